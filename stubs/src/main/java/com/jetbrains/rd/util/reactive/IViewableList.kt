// Stand-in for the host platform's protocol-layer list whose changes are told to its listeners.
package com.jetbrains.rd.util.reactive

interface IViewableList<T : Any> : List<T>
