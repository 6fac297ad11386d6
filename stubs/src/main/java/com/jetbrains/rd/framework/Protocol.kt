// Stand-in for the host platform's protocol: one instance of each model, made on first use.
package com.jetbrains.rd.framework

import com.jetbrains.rd.util.lifetime.Lifetime

class Protocol(name: String, lifetime: Lifetime) : IProtocol(name, lifetime)
