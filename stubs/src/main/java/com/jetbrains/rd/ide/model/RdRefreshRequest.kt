// Stand-in for the host platform's protocol model RdRefreshRequest.
package com.jetbrains.rd.ide.model

class RdRefreshRequest
