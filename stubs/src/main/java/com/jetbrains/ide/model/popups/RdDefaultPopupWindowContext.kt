// Stands in for the host platform's protocol model RdDefaultPopupWindowContext.
package com.jetbrains.ide.model.popups

class RdDefaultPopupWindowContext
