// Stand-in for the host platform's usage found by a search.
package com.intellij.usages

interface Usage {
  val presentation: UsagePresentation
}
