package com.intellij.platform.split.connection.transport.channel.frame

/** Another frame came where a frame of the [expected] class was awaited. */
class SuspensionException(val expected: Class<out Frame>, val frame: Frame) :
  Exception("Expected ${expected.simpleName}, received $frame")
