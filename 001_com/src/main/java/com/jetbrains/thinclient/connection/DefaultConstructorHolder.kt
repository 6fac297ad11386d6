/*
 * Holds an internal class whose private constructor prevents outside instantiation.
 */
package com.jetbrains.thinclient.connection

internal class DefaultConstructorHolder private constructor()
