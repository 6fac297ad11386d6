// Stands in for the host platform's protocol model LxDrawOperation: one drawing step of a remote panel.
package com.jetbrains.rd.ide.model

class LxDrawOperation(val command: LxDrawCommand)
