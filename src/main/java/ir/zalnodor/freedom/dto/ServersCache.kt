/*
 * Pairs a stored server's guid with its config, one entry per row of the server list.
 */
package ir.zalnodor.freedom.dto

data class ServersCache(val guid: String, val profile: ServerConfig)
