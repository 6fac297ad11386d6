// Stands in for the host platform's protocol model BeEmptyBorder.
package com.jetbrains.ide.model.uiautomation

class BeEmptyBorder : BeBorder()
