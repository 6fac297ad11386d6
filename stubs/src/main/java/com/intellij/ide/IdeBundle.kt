// Stand-in for the host platform's bundle of IDE messages: the stand-in has no texts and shows the key.
package com.intellij.ide

object IdeBundle {
  @JvmStatic
  fun message(key: String, vararg params: Any?): String = key
}
