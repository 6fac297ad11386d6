// Stand-in for the host platform's protocol model of a backend-defined control; the stand-in's control is a label.
package com.jetbrains.ide.model.uiautomation

open class BeControl(val text: String)
