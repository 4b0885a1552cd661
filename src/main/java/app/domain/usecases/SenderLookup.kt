/*
 * Exposes the user repository as a public property and declares no functions.
 */
package app.domain.usecases

import app.repository.UserRepository

class SenderLookup(
    val repositoryUser: UserRepository
)
