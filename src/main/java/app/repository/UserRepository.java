package app.repository;

import app.model.SaveState;
import app.model.User;

import h.Pair;
import h.Result;
import h.Unit;
import h.p.Continuation;

import java.util.List;

/**
 * getUserById, register, searchUsers and login complete through a Continuation. selectUser,
 * validateLogin and getCurrentUser return directly.
 */
public interface UserRepository {
    Object getUserById(int userId, Continuation<? super Result<User>> continuation);

    void selectUser(int userId);

    Pair<User, Boolean> validateLogin(String username);

    User getCurrentUser();

    Object register(String token, Continuation<? super Unit> continuation);

    Object searchUsers(String query, Continuation<? super Result<? extends List<User>>> continuation);

    Object login(String username, String password, Continuation<? super Result<? extends SaveState>> continuation);
}
