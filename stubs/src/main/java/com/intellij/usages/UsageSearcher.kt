// Stand-in for the host platform's search that hands each usage it finds to a processor until one says stop.
package com.intellij.usages

fun interface UsageSearcher {
  fun generate(processor: (Usage) -> Boolean)
}
