// Stand-in for the host platform's protocol model LoginResultModel.
package com.jetbrains.rd.ide.model

data class LoginResultModel(val user: JbaUserModel?, val error: String?)
