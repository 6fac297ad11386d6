// Stand-in for the host platform's protocol model of a save-all request.
package com.jetbrains.rd.ide.model

class RdSaveAllRequest : RdRequest()
