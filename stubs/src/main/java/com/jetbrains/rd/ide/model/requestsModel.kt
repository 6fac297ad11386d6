// Stand-in for the host platform's protocol model requestsModel.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.IProtocol

val IProtocol.requestsModel: RdRequestsModel get() = getOrCreateExtension(RdRequestsModel::class.java) { RdRequestsModel() }
