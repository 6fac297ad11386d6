// Stand-in for the host platform's protocol model of a resource response: the body is read chunk by chunk.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdCall

class RdCefResponse(val status: Int, val errorCode: Int, val statusText: String, val mimeType: String, val headers: List<RdCefHeader>,
                    val length: Int, val redirectUrl: String) {
  /** The next chunk of the body, of at most the given size; shorter at its end. */
  val nextDataChunk: RdCall<Int, ByteArray> = RdCall()
}
