package app.domain.usecases

import app.repository.CategoryLookup

class GetKeyboardTypeUseCase(
    private val repositorySettings: CategoryLookup
) {
    /**
     * key is the settings key's string resource id.
     */
    operator fun invoke (key: Int): Int =
        repositorySettings.getKeyboardType(key)
}
