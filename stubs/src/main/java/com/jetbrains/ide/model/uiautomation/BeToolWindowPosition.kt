// Stand-in for the host platform's protocol model BeToolWindowPosition.
package com.jetbrains.ide.model.uiautomation

enum class BeToolWindowPosition { Left, Right, Bottom, Top }
