/*
 * Holds a private user repository, and the class body declares no functions.
 */
package app.domain.usecases

import app.repository.UserRepository

class ResultViewModel(
    private val repositoryUser: UserRepository
)
