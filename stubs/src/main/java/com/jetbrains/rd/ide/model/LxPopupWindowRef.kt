// Stands in for the host platform's protocol model LxPopupWindowRef.
package com.jetbrains.rd.ide.model

class LxPopupWindowRef(val id: Int) : LxWindowRef()
