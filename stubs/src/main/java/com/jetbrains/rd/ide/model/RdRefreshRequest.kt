// Stand-in for the host platform's protocol model of a refresh request.
package com.jetbrains.rd.ide.model

class RdRefreshRequest : RdRequest()
