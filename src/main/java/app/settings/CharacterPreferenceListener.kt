/*
 * Validates and summarizes changes to the multi-select character preference. A new set is accepted
 * only when it is non-empty, and the summary is redrawn from either the new set or the currently
 * stored one.
 */
package app.settings

import androidx.preference.MultiSelectListPreference
import androidx.preference.Preference
import com.privovel.hangman.R

class CharacterPreferenceListener(
    private val preference: MultiSelectListPreference,
    private val fragment: SettingsFragment,
    color: Int, private val entries: List<String>, private val entryValues: List<String>, defaultValues: Set<String>?
) : Preference.OnPreferenceChangeListener {

    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        newValue as Set<String>

        // An empty selection is rejected; the summary falls back to the stored selection
        val isValid = newValue.isNotEmpty()

        val values: Set<String> =
            (if (newValue.isEmpty()) {
                this.preference.preferenceManager.sharedPreferences!!.getStringSet(
                    fragment.getString(R.string.settings_key_character),
                    entryValues.toSet()
                )
            }
            else {
                newValue
            })
            ?: entryValues.toSet()

        fragment.updateCharacterSummary(
            this.preference,
            values
        )

        // Returning false keeps the preference library from storing the empty set.
        return isValid
    }
}
