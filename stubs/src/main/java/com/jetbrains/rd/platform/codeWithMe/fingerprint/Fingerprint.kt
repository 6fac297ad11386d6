// Stand-in for the host platform's fingerprint of a session as it is stored.
package com.jetbrains.rd.platform.codeWithMe.fingerprint

open class Fingerprint(val fingerprint: String)
