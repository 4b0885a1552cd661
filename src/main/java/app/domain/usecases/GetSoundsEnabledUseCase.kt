package app.domain.usecases

import app.repository.CategoryLookup

class GetSoundsEnabledUseCase(
    private val repositorySettings: CategoryLookup
) {
    /**
     * key is the settings key's string resource id.
     */
    operator fun invoke (key: Int): Boolean =
        repositorySettings.isSoundsEnabled(key)
}
