/*
 * Shows a modal dialog that asks for a username and passes it to UsernameViewModel as a
 * UsernameEntered event. Results come back through two streams observed with the activity as
 * owner: view state carries an error message, and effects signal submitting or saved. On save the
 * dialog closes and hands the trimmed name to onSave.
 */
package app.username

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.privovel.hangman.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UsernameDialog(
    private val activity: AppCompatActivity,
    private val onSave: ((username: String) -> Unit)?
) : Dialog(activity), KoinComponent {

    /**
     * Resolved through Koin on first use.
     */
    private val viewModel by inject<UsernameViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested before setContentView, since a window feature must be set before content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_input)
        setCanceledOnTouchOutside(false)

        // The observers follow the activity's lifecycle, and go when the dialog is dismissed.
        setOnDismissListener {
            viewModel.stateHolder.removeObservers(activity)
            viewModel.effects.removeObservers(activity)
        }
        viewModel.stateHolder.observe(activity) { viewState ->
            findViewById<TextView>(R.id.txtError).text = viewState.errorResId?.let { id ->
                findViewById<TextView>(R.id.btnOk).isEnabled = true
                activity.getString(id)
            } ?: ""
        }

        viewModel.effects.observe(activity) {
            when (it) {
                is UsernameEffect.Submitting -> {
                    // Disabling while submitting stops repeated taps from sending more events.
                    findViewById<TextView>(R.id.btnOk).isEnabled = false
                }

                is UsernameEffect.Saved -> {
                    dismiss()
                    // The field text is read after dismissing, trimmed as it was saved.
                    onSave?.invoke(findViewById<EditText>(R.id.edtUsername).text.toString().trim())
                }
            }
        }

        findViewById<TextView>(R.id.btnOk)
            .setOnClickListener {
                val input = findViewById<EditText>(R.id.edtUsername).text.toString().trim()
                viewModel.handleEvent(
                    UsernameEvent.UsernameEntered(input)
                )
            }
    }
}
