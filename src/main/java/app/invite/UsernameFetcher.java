package app.invite;

import kotlin.coroutines.Continuation;

public interface UsernameFetcher {
    /**
     * Suspend function: returns the username or a suspension marker, resuming through the
     * continuation.
     */
    Object fetchUsername(Continuation<? super String> continuation);
}
