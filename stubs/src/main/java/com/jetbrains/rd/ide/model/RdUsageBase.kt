// Stand-in for the host platform's protocol model RdUsageBase.
package com.jetbrains.rd.ide.model

open class RdUsageBase(val text: String)
