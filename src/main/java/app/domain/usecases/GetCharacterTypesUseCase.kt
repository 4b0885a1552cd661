/*
 * Holds the settings repository in a public field and defines no operations.
 */
package app.domain.usecases

import app.repository.SettingsRepository

class GetCharacterTypesUseCase(
    @JvmField val repositorySettings: SettingsRepository
)
