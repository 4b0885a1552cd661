package app.invite

interface TokenProvider {
    /**
     * The messaging token saved with the user's name, or null when it can't be had.
     */
    suspend fun getToken(): String?
}
