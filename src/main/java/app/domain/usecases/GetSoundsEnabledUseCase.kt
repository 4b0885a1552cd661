package app.domain.usecases

import app.repository.SettingsRepository

class GetSoundsEnabledUseCase(
    private val repositorySettings: SettingsRepository
) {
    /**
     * key is the settings key's string resource id.
     */
    operator fun invoke (key: Int): Boolean =
        repositorySettings.isSoundsEnabled(key)
}
