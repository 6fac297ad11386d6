// Stands in for the host platform's protocol model ValidationStyle.
package com.jetbrains.ide.model.uiautomation

enum class ValidationStyle { Border, InnerBorder }
