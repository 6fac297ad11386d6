// Stands in for the host platform's protocol model LuxLayoutSource: which side lays out a remote panel.
package com.jetbrains.rd.ide.model

enum class LuxLayoutSource { Backend, Frontend }
