// Stands in for the host platform's protocol model BeTitledBorder.
package com.jetbrains.ide.model.uiautomation

class BeTitledBorder(val title: String, val indent: Int, val margin: BeMargin) : BeBorder()
