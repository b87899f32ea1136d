/*
 * Gives a new, empty MutableLiveData<Int> on each call, with no starting value.
 */
package ir.zalnodor.freedom.viewmodel

import androidx.lifecycle.MutableLiveData

internal object UpdateListActionProvider : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> = MutableLiveData()
}
