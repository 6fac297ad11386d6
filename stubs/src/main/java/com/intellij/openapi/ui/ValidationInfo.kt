// Stand-in for the host platform's failed validation of a form input.
package com.intellij.openapi.ui

class ValidationInfo(val message: String)
