// Stand-in for the host platform's protocol model JbaAuthDataModel.
package com.jetbrains.rd.ide.model

data class JbaAuthDataModel(val jbaUser: JbaUserModel?, val idToken: String?)
