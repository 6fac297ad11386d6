// Stand-in for the host platform's presentation of a usage.
package com.intellij.usages

interface UsagePresentation {
  val plainText: String
}
