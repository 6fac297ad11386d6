// Stand-in for the host platform's object that can be opened in an editor or view.
package com.intellij.pom

interface Navigatable {
  fun navigate(requestFocus: Boolean)
}
