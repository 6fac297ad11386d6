package com.jetbrains.thinclient.document.requests

import com.jetbrains.rd.ide.model.RdSaveAllRequest
import com.jetbrains.rdclient.requests.FrontendSimpleRequest

class FrontendSaveAllRequest : FrontendSimpleRequest() {
  override fun createModel(): RdSaveAllRequest =
    RdSaveAllRequest()

  companion object {
    private val debugText = decode("", 100, intArrayOf(105, 18, 101, 10, 29, 91, 85))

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
