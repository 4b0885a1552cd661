package app.domain.usecases

import app.repository.CategoryLookup

class AnswerViewModel(
    @JvmField val repositorySettings: CategoryLookup
)
