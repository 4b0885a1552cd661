/*
 * Exposes the user repository as a property and defines no operations.
 */
package app.domain.usecases

import app.repository.UserRepository

class PutUserScore(
    val repositoryUser: UserRepository
)
