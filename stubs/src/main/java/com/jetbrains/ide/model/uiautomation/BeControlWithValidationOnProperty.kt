// Stands in for the host platform's protocol model of a control that shows a validation result.
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.Property

open class BeControlWithValidationOnProperty : BeControl() {
  val validationResult: Property<ValidationResult> = Property(ValidationResult(ValidationStates.validationPassed))
  val validationStyle: Property<ValidationStyle> = Property(ValidationStyle.Border)
}
