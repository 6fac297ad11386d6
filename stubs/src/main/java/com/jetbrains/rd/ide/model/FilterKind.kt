// Stand-in for the host platform's protocol model FilterKind.
package com.jetbrains.rd.ide.model

enum class FilterKind { StackTrace, Console, All }
