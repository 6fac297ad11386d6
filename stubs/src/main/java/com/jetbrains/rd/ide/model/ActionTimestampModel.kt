// Stand-in for the host platform's protocol model ActionTimestampModel.
package com.jetbrains.rd.ide.model

open class ActionTimestampModel(val stamp: Int)
