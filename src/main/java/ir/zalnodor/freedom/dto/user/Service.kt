package ir.zalnodor.freedom.dto.user

/**
 * A user's service; the price reply and the links reply fill only their own fields.
 */
data class Service(
    val vsp: String? = null,
    val totalTraffic: Double = 0.0,
    val remainingTraffic: Double = 0.0,
    val remainingDays: Int = 0,
    val price: Long = 0,
    val links: List<String>? = null,
    val subscription: String? = null,
    val trackId: String? = null
)
