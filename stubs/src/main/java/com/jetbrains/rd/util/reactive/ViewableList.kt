// Stand-in for the host platform's protocol-layer list whose changes are told to its listeners.
package com.jetbrains.rd.util.reactive

import java.util.concurrent.CopyOnWriteArrayList

open class ViewableList<T : Any>(private val list: MutableList<T> = CopyOnWriteArrayList()) : IViewableList<T>, MutableList<T> by list
