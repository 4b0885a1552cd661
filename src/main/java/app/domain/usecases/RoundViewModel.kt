package app.domain.usecases

import app.repository.GameRepository

class RoundViewModel(
    val useCase: GameRepository
)
