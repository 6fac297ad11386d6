// Stand-in for the host platform's protocol model of the answer to an authentication request.
package com.jetbrains.rd.ide.model

class AuthModelResponse(val data: String?)
