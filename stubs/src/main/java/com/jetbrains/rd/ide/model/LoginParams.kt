// Stand-in for the host platform's protocol model LoginParams.
package com.jetbrains.rd.ide.model

data class LoginParams(val loginMode: RdLoginMode, val authProviderId: String?)
