package com.intellij.ide.coroutines

import kotlinx.coroutines.CompletableDeferred
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Test
import java.util.function.Function
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

class DeferredInvokerTest {
  @Test
  fun `the awaited value goes to the function through the bridge, which knows no member`() {
    // Stays null until completion is resumed, so the non-null assertion below fails if the invoker
    // never finishes.
    var outcome: Result<Any?>? = null
    val completion = Continuation<Any?>(EmptyCoroutineContext) { outcome = it }
    DeferredInvoker(Function<Any?, Any?> { it }, CompletableDeferred("licence"), completion).resumeWith(Result.success(Unit))
    // The lookup failure reaches completion as a failed result and is not thrown from resumeWith.
    assertInstanceOf(NoSuchMethodException::class.java, outcome!!.exceptionOrNull())
  }
}
