// Stands in for the host platform's protocol model BeScrollSettings.
package com.jetbrains.ide.model.uiautomation

enum class BeScrollSettings { NONE, AUTOSCROLL_TO_SELECTION }
