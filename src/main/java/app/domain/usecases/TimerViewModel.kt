package app.domain.usecases

import app.repository.UserRepository

class TimerViewModel(
    val useCase: UserRepository
)
