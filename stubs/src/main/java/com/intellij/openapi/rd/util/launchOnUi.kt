// Stand-in for the host platform's launch of a coroutine on the UI thread for a lifetime.
package com.intellij.openapi.rd.util

import com.intellij.openapi.application.EDT
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun Lifetime.launchOnUi(action: suspend () -> Unit): Job = coroutineScope.launch(Dispatchers.EDT) { action() }
