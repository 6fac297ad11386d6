/*
 * Declares a class with no members whose private constructor blocks outside instantiation.
 */
package com.intellij.platform.split.connection.coroutine

class ConnectionUtils private constructor() {
}
