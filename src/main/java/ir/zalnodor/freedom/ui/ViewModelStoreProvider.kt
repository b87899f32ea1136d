/*
 * Function object that returns the activity's ViewModelStore, reading it again on every
 * invocation.
 */
package ir.zalnodor.freedom.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
