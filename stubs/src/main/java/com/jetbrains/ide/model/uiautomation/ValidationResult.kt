// Stands in for the host platform's protocol model ValidationResult.
package com.jetbrains.ide.model.uiautomation

data class ValidationResult(val state: ValidationStates)
