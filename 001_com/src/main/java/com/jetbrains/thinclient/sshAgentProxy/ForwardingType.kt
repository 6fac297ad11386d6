package com.jetbrains.thinclient.sshAgentProxy

/**
 * Which source serves the backend's agent requests, per ConnectionParams.
 */
enum class ForwardingType { LocalAgent, SpecifiedKey }
