// Stands in for the host platform's protocol model of a control's border.
package com.jetbrains.ide.model.uiautomation

open class BeBorder
