/*
 * Each call builds a new MutableLiveData with no value set.
 */
package ir.zalnodor.freedom.viewmodel

import androidx.lifecycle.MutableLiveData

internal object IsRunningProvider : () -> MutableLiveData<Boolean> {
    override fun invoke() = MutableLiveData<Boolean>()
}
