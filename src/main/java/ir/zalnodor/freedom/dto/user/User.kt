/*
 * The signed-in user, stored whole with its latest service and any pending payment.
 */
package ir.zalnodor.freedom.dto.user

data class User(
    val username: String? = null,
    val phone: String? = null,
    val code: String? = null,
    val token: String? = null,
    val service: Service? = null,
    val payment: Payment? = null,
    val field7: String? = null,
    val field8: String? = null
)
