// Stand-in for the host platform's protocol model of a request for a backend file.
package com.jetbrains.rd.ide.model

class FileTransmissionRequest(val path: String)
