// Stand-in for the host platform's modality states: the stand-in has no modal dialogs, so every state is the same.
package com.intellij.openapi.application

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ModalityState private constructor() {
  companion object {
    private val ANY = ModalityState()

    @JvmStatic
    fun any(): ModalityState = ANY

    @JvmStatic
    fun nonModal(): ModalityState = ANY

    @JvmStatic
    fun current(): ModalityState = ANY
  }

  fun accepts(state: ModalityState): Boolean = true
}

fun ModalityState.asContextElement(): CoroutineContext = EmptyCoroutineContext
