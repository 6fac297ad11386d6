// Stand-in for the host platform's generator of names not given before.
package com.intellij.util.text

class UniqueNameGenerator {
  private val names = HashSet<String>()

  fun generateUniqueName(name: String): String = synchronized(names) {
    generateSequence(1) { it + 1 }.map { if (it == 1) name else "$name$it" }.first { names.add(it) }
  }
}
