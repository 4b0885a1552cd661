package com.privovel.hangman.presentation.settings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.privovel.hangman.R

/**
 * Hosts SettingsFragment (named in the layout); the preferences need no view model.
 */
class SettingsActivity : AppCompatActivity(R.layout.activity_settings) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Before super.onCreate: the theme gives the fragment its layout with btnHome.
        setTheme(R.style.SettingsTheme)
        super.onCreate(savedInstanceState)
    }
}
