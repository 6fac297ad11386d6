// Stand-in for the host platform's protocol model of a node of a backend project view.
package com.jetbrains.rd.ide.model

class RdProjectViewNode(val id: Int, val name: String, val path: String?)
