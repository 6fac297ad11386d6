// Stand-in for the host platform's protocol: the models of a connection, made on first use.
package com.jetbrains.rd.framework

import com.jetbrains.rd.framework.base.RdExtBase

open class IProtocol : RdExtBase()
