// Stand-in for the host platform's settings page with a marker text next to its name.
package com.intellij.openapi.options.newEditor

interface ConfigurableMarkerProvider {
  fun getMarkerText(): String?
  fun setMarkerText(text: String?)
}
