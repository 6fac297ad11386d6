// Stands in for the host platform's protocol model LxIdeFrameRef.
package com.jetbrains.rd.ide.model

class LxIdeFrameRef : LxWindowRef()
