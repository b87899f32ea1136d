/*
 * The body and reply of the payment calls; url is opened, and paid gates the purchase.
 */
package ir.zalnodor.freedom.dto.user

data class Payment(
    val vsp: String? = null,
    val traffic: Int = 0,
    val amount: Long = 0,
    val trackId: String? = null,
    val url: String? = null,
    val paid: Boolean = false
)
