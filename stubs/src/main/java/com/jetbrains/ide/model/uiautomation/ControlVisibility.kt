// Stands in for the host platform's protocol model ControlVisibility.
package com.jetbrains.ide.model.uiautomation

enum class ControlVisibility { Visible, Hidden, Collapsed }
