// Stands in for the host platform's protocol model ValidationStates.
package com.jetbrains.ide.model.uiautomation

enum class ValidationStates { validationPassed, validationWarning, validationError }
