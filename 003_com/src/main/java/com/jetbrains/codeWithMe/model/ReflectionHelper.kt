package com.jetbrains.codeWithMe.model

/** Another name under which the obfuscated files call [ReflectionBridge]. */
typealias ReflectionHelper = ReflectionBridge
