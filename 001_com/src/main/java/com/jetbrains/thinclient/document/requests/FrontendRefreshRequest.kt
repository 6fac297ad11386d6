package com.jetbrains.thinclient.document.requests

import com.jetbrains.rd.ide.model.RdRefreshRequest
import com.jetbrains.rd.ide.model.RdRequest
import com.jetbrains.rdclient.requests.FrontendSimpleRequest

class FrontendRefreshRequest : FrontendSimpleRequest() {
  override fun createModel(): RdRequest =
    RdRefreshRequest()

  companion object {
    private val debugText = decode("", 11, intArrayOf(72, 108, 106, 91, 114, 69, 55))

    // the debug text is stored encoded; each char is xored with the seed and a rotating key
    private fun decode(encoded: String, seed: Int, keys: IntArray): String {
      val chars = encoded.toCharArray()
      for (i in chars.indices) {
        chars[i] = (chars[i].code xor (seed xor keys[i % keys.size])).toChar()
      }
      return String(chars).intern()
    }
  }

  override fun debugDescription(): String =
    debugText
}
