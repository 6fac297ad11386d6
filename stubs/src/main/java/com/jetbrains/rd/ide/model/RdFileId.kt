// Stand-in for the host platform's protocol id of a file.
package com.jetbrains.rd.ide.model

data class RdFileId(val value: Int)
