// Stand-in for the host platform's annotation naming the file a persistent state is saved in.
package com.intellij.openapi.components

@Retention(AnnotationRetention.RUNTIME)
annotation class Storage(val value: String)
