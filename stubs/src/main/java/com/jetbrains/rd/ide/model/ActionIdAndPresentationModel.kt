// Stand-in for the host platform's protocol model ActionIdAndPresentationModel.
package com.jetbrains.rd.ide.model

data class ActionIdAndPresentationModel(val id: String, val presentation: PresentationModel)
