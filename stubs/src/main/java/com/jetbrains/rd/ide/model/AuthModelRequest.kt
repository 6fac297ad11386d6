// Stand-in for the host platform's protocol model of an authentication request from the backend.
package com.jetbrains.rd.ide.model

class AuthModelRequest(val providerId: String, val request: String)
