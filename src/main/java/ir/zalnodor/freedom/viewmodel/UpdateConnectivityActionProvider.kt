/*
 * Gives a new, empty MutableLiveData<Boolean> on each call, with no starting value.
 */
package ir.zalnodor.freedom.viewmodel

import androidx.lifecycle.MutableLiveData

internal object UpdateConnectivityActionProvider : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> = MutableLiveData()
}
