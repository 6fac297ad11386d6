// Stands in for the host platform's protocol model BeActionMenu: a context menu shown on the client.
package com.jetbrains.rd.ide.model

data class BeActionMenu(val actionGroup: ActionRegistrationModel, val content: AsyncActionGroupExpandResponse, val place: String,
                        val positionContext: BePopupPositionContext)
