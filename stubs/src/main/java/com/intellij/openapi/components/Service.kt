// Stand-in for the host platform's mark of a light service.
package com.intellij.openapi.components

@Target(AnnotationTarget.CLASS)
annotation class Service
