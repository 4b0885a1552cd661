/*
 * Builds the settings screen in code from three preferences: a keyboard layout list, a sound
 * switch and a multi-select of characters. The character preference reads its stored selection up
 * front to fill its summary. Later changes go to CharacterPreferenceListener, which calls back
 * into updateCharacterSummary. onViewCreated wires the home button to close the hosting activity.
 */
package app.settings

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.preference.ListPreference
import androidx.preference.MultiSelectListPreference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.privovel.hangman.R

class SettingsFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val context = preferenceManager.context
        val screen = preferenceManager.createPreferenceScreen(context)

        // One color tints every preference icon.
        val themeColor = requireContext().getColor(R.color.colorPrimary)

        val keyboardEntries = listOf(
            getString(R.string.settings_keyboard_qwerty),
            getString(R.string.settings_keyboard_alphabet)
        )
        // Stored values for the keyboard entries, matched by position: "0" is the first label and
        // "1" the second.
        val keyboardLayouts = listOf(
            "0",
            "1"
        )

        val keyboardPreference = ListPreference(context).apply {
            key = getString(R.string.settings_key_keyboard)
            title = getString(R.string.settings_title_keyboard)
            icon = requireContext().getDrawable(R.drawable.ic_settings_keyboard)?.apply {
                setTint(themeColor)
            }
            entries = keyboardEntries.toTypedArray()
            entryValues = keyboardLayouts.toTypedArray()
            setDefaultValue("0")
            // The summary shows the label of the chosen value, so this preference needs no manual
            // summary update.
            summaryProvider = ListPreference.SimpleSummaryProvider.getInstance()
        }
        screen.addPreference(keyboardPreference)

        val soundPreference = SwitchPreferenceCompat(context).apply {
            key = getString(R.string.settings_key_sounds)
            title = getString(R.string.settings_title_sounds)
            icon = requireContext().getDrawable(R.drawable.ic_settings_sounds)?.apply {
                setTint(themeColor)
            }
            setDefaultValue(true)
        }
        screen.addPreference(soundPreference)

        val characterEntries = listOf(
            getString(R.string.settings_character_hangman),
            getString(R.string.settings_character_balloons),
            getString(R.string.settings_character_flower)
        )
        val characterValues = listOf(
            "0", // Hangman
            "1", // Balloons
            "2"  // Flowers
        )

        // Read before the preference exists; with nothing stored this is all three values, so
        // every character starts selected.
        val selectedItems = preferenceManager.sharedPreferences!!.getStringSet(getString(R.string.settings_key_character), characterValues.toSet())

        val characterPreference = MultiSelectListPreference(context).apply {
            key = getString(R.string.settings_key_character)
            title = getString(R.string.settings_title_character)
            icon = requireContext().getDrawable(R.drawable.ic_settings_character)?.apply {
                setTint(themeColor)
            }
            entries = characterEntries.toTypedArray()
            entryValues = characterValues.toTypedArray()
            setDefaultValue(characterValues.toSet())
            onPreferenceChangeListener = CharacterPreferenceListener(
                this,
                this@SettingsFragment,
                themeColor,
                characterEntries,
                characterValues,
                selectedItems
            )
        }

        // The listener only runs on later changes, so the first summary is set here.
        selectedItems?.let { updateCharacterSummary(characterPreference, it) }
        screen.addPreference(characterPreference)

        // Assigning the screen is what displays the preferences built above.
        preferenceScreen = screen
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.btnHome)
            .setOnClickListener {
                activity?.finish()
            }
    }

    fun updateCharacterSummary(preference: MultiSelectListPreference, value: Set<String>) {
        // Each value is looked up by its last position in entryValues and replaced by the entry
        // label at that index, in the set's iteration order; for example {"2", "0"} gives the
        // flower label, then the hangman label. Every value must be one of entryValues.
        preference.summary = value.joinToString(", ") { item ->
            preference.entries[preference.entryValues?.indexOfLast { it == item }
                ?: -1]
        }
    }

    companion object {
    }
}
