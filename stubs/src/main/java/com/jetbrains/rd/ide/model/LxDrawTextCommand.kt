// Stands in for the host platform's protocol model LxDrawTextCommand: a text drawn at its baseline point.
package com.jetbrains.rd.ide.model

class LxDrawTextCommand(val text: String, val x: Int, val y: Int) : LxDrawCommand()
