/*
 * Gives a new, empty MutableLiveData<String> on each call, with no starting value.
 */
package ir.zalnodor.freedom.viewmodel

import androidx.lifecycle.MutableLiveData

internal object UpdateOtpActionProvider : () -> MutableLiveData<String> {
    override fun invoke(): MutableLiveData<String> = MutableLiveData()
}
