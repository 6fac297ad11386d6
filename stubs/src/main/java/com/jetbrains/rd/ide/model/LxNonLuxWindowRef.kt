// Stands in for the host platform's protocol model LxNonLuxWindowRef.
package com.jetbrains.rd.ide.model

class LxNonLuxWindowRef : LxWindowRef()
