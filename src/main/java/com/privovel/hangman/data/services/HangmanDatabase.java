/*
 * Declares the abstract Room database that hands out the category, word and game DAOs, one getter
 * for each.
 */
package com.privovel.hangman.data.services;

import app.cache.word.CategoryDao;
import app.cache.word.GameDao;
import app.cache.word.WordDao;

import androidx.room.RoomDatabase;

public abstract class HangmanDatabase extends RoomDatabase {
    public abstract CategoryDao getCategoryDao();
    public abstract WordDao getWordDao();
    public abstract GameDao getGameDao();
}
