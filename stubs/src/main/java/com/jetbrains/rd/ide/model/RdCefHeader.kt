// Stand-in for the host platform's protocol model of an HTTP header.
package com.jetbrains.rd.ide.model

class RdCefHeader(val name: String, val value: String)
