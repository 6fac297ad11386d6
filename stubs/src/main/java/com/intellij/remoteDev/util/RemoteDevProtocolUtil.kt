// Stand-in for the host platform's remote-development links: the parameters as the query of a URL.
package com.intellij.remoteDev.util

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

object RemoteDevProtocolUtil {
  fun createHttpUrl(params: Map<String, String>): String = "http://${params["host"]}/remote-dev?" + query(params)

  fun createGatewayUrl(params: Map<String, String>): String = "remote-dev://connect?" + query(params)

  private fun query(params: Map<String, String>): String =
    params.entries.joinToString("&") { (key, value) -> key + "=" + URLEncoder.encode(value, StandardCharsets.UTF_8) }
}
