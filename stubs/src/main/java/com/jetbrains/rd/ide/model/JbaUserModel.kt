// Stand-in for the host platform's protocol model JbaUserModel.
package com.jetbrains.rd.ide.model

data class JbaUserModel(val id: String, val loginName: String, val email: String?, val presentableName: String?)
