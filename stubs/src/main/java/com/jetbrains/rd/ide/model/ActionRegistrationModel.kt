// Stand-in for the host platform's protocol model ActionRegistrationModel.
package com.jetbrains.rd.ide.model

data class ActionRegistrationModel(val id: String, val presentation: PresentationModel?)
