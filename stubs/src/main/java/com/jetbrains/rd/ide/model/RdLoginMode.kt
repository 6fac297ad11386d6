// Stand-in for the host platform's protocol model RdLoginMode.
package com.jetbrains.rd.ide.model

enum class RdLoginMode { AUTH, BROWSER }
