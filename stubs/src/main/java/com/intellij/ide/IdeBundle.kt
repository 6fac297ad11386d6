// Stand-in for the host platform's IDE message bundle: the stand-in has no texts and answers the key.
package com.intellij.ide

object IdeBundle {
  @JvmStatic
  fun message(key: String, vararg params: Any?): String = key
}
