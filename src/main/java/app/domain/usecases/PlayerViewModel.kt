package app.domain.usecases

import app.repository.UserRepository

class PlayerViewModel(
    val useCase: UserRepository
)
