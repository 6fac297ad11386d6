// Stand-in for the host platform's target that selects a file in a view.
package com.intellij.ide

interface SelectInTarget {
  fun selectIn(context: SelectInContext, requestFocus: Boolean) {}
}
