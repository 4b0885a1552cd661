/*
 * Gets a view model from Koin by the activity's name, casts it to the subclass's type, and from
 * onCreate passes each state and effect it emits to the subclass's handlers.
 */
package app.mvi

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

abstract class ViewModelActivity<VM : BaseViewModel<*, *, *>>(
    val name: String,
    layoutRes: Int
) : AppCompatActivity(layoutRes) {
    // The view model is registered in Koin under the activity's name
    private val baseViewModel: BaseViewModel<*, *, *> by viewModel(named(name))

    @Suppress("UNCHECKED_CAST")
    val viewModel: VM
        get() = baseViewModel as VM

    abstract fun handleState(state: ViewState)
    abstract fun handleEffect(effect: BaseAction)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this activity's lifecycle, so handlers run only while it is started.
        viewModel.stateHolder.observe(this, Observer { handleState(it) })
        viewModel.effects.observe(this, Observer { handleEffect(it) })
    }
}
