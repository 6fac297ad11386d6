// Stands in for the host platform's protocol model LxWindowRef: a reference to a window on the client.
package com.jetbrains.rd.ide.model

abstract class LxWindowRef
