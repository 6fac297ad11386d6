// Stands in for the host platform's protocol model of how a balloon on the client looks and hides.
package com.jetbrains.rd.ide.model

data class BeBalloonSettings(val title: String?, val hideOnClickOutside: Boolean, val hideOnKeyOutside: Boolean)
