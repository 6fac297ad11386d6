package com.jetbrains.thinclient.cef

import com.jetbrains.rd.ide.model.RdCefHeader
import com.jetbrains.rd.ide.model.RdCefRequest
import org.cef.network.CefRequest

/** The request as the backend receives it. */
internal fun CefRequest.toModel(): RdCefRequest {
  // Keeps the order CEF gives; a repeated header name keeps only one value.
  val headers = LinkedHashMap<String, String>().also { getHeaderMap(it) }
  return RdCefRequest(url, method, headers.map { (name, value) -> RdCefHeader(name, value) })
}
