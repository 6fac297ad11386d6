// Stands in for the host platform's protocol model LxDrawCommand: what a draw operation draws.
package com.jetbrains.rd.ide.model

abstract class LxDrawCommand
