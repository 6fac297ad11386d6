package com.intellij.platform.split.connection.impl.protocol.frames

/**
 * Lets this package use the frame types without importing the transport package.
 */
typealias AckFrame = com.intellij.platform.split.connection.transport.channel.frame.AckFrame

typealias FrameCodec = com.intellij.platform.split.connection.transport.channel.frame.FrameCodec
