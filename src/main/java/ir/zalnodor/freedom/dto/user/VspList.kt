/*
 * Gson data class that maps the JSON key vspList to a list of strings, empty when absent.
 */
package ir.zalnodor.freedom.dto.user

import com.google.gson.annotations.SerializedName

data class VspList(
    @SerializedName("vspList") val vspList: List<String> = ArrayList()
)
