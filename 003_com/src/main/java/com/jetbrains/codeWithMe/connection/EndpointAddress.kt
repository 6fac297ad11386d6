package com.jetbrains.codeWithMe.connection

/** An address at which one side of a connection is found. */
class EndpointAddress
