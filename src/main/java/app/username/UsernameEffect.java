/*
 * One-off effects of the username flow, Saved and Submitting, each with a shared INSTANCE. Neither
 * overrides equals, so they compare by identity.
 */
package app.username;

import app.mvi.BaseAction;

public abstract class UsernameEffect implements BaseAction {
    public UsernameEffect() {
    }
    public static final class Saved extends UsernameEffect {
        public static final Saved INSTANCE = new Saved();
        public Saved() {
            super();
        }
    }

    public static final class Submitting extends UsernameEffect {
        public static final Submitting INSTANCE = new Submitting();
        public Submitting() {
            super();
        }
    }
}
