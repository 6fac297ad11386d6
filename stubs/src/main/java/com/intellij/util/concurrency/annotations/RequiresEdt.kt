// Stand-in for the host platform's annotation of code that runs on the UI thread.
package com.intellij.util.concurrency.annotations

@Retention(AnnotationRetention.BINARY)
annotation class RequiresEdt
