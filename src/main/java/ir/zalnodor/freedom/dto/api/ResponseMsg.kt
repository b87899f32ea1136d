/*
 * A server reply holding one text, read from its JSON "message" field.
 */
package ir.zalnodor.freedom.dto.api

import com.google.gson.annotations.SerializedName

data class ResponseMsg(@SerializedName("message") val message: String)
