// Stand-in for the host platform's protocol-layer kind of change of a collection.
package com.jetbrains.rd.util.reactive

enum class AddRemove { Add, Remove }
