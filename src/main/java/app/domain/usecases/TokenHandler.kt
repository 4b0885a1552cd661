/*
 * Exposes the user repository as a public property and declares no functions.
 */
package app.domain.usecases

import app.repository.UserRepository

class TokenHandler(
    val repositoryUser: UserRepository
)
