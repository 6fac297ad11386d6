// Stands in for the host platform's protocol model LxLuxWindowRef.
package com.jetbrains.rd.ide.model

class LxLuxWindowRef(val id: Int) : LxWindowRef()
