// Stand-in for the host platform's view of the usages a search finds.
package com.intellij.usages

interface UsageView {
  fun appendUsage(usage: Usage)
}
