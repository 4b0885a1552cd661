package app.domain.usecases

import app.repository.GameRepository

class WordViewModel(
    val useCase: GameRepository
)
