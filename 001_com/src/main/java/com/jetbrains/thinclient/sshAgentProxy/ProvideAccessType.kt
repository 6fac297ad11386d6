package com.jetbrains.thinclient.sshAgentProxy

/**
 * How long a granted access lasts: the session, or one request.
 */
enum class ProvideAccessType { AllowForSession, AllowForThisRequest }
