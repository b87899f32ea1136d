/*
 * A subscription's remarks and URL; doConfigService stores the service's own one under SUB_ID.
 */
package ir.zalnodor.freedom.dto

data class SubscriptionItem(val remarks: String = "", val url: String = "")
