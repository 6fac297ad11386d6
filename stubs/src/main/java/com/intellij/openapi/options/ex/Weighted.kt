// Stand-in for the host platform's order of settings pages: heavier first.
package com.intellij.openapi.options.ex

interface Weighted {
  fun getWeight(): Int
}
