package com.jetbrains.codeWithMe.connection

/** The lobby's answer to a guest's connection request. */
class ConnectResponse
