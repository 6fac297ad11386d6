// Stand-in for the host platform's protocol model BeToolWindowState.
package com.jetbrains.ide.model.uiautomation

enum class BeToolWindowState { Hidden, Shown, Active }
