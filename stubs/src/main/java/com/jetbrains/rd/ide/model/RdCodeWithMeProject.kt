// Stand-in for the host platform's protocol model of a shared project.
package com.jetbrains.rd.ide.model

class RdCodeWithMeProject(val id: Int, val name: String)
