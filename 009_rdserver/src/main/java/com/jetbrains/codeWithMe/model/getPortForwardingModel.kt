package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol

/**
 * Created on first call and kept in the protocol, so later calls get the same model.
 */
fun getPortForwardingModel(protocol: IProtocol): PortForwardingModel = protocol.getOrCreateExtension(PortForwardingModel::class.java) { PortForwardingModel() }
