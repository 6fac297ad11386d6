// Stand-in for the host platform's protocol-layer property that may start without a value.
package com.jetbrains.rd.util.reactive

class OptProperty<T : Any>(initial: T) : Property<T>(initial)
