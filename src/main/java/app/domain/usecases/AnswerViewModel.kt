package app.domain.usecases

import app.repository.CategoryLookup

class AnswerViewModel(
    @JvmField val repositorySettings: CategoryLookup
) {
    /**
     * The same settings under the name HomeViewModel reads them by.
     */
    @JvmField val preferences = repositorySettings
}
