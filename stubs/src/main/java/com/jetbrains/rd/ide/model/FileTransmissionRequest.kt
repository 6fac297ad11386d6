// Stand-in for the host platform's protocol model FileTransmissionRequest.
package com.jetbrains.rd.ide.model

data class FileTransmissionRequest(val name: String, val uuid: java.util.UUID)
