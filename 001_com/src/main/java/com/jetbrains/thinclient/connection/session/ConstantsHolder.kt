/*
 * Declares a class with only a private constructor, so nothing outside the class can create an
 * instance.
 */
package com.jetbrains.thinclient.connection.session

class ConstantsHolder private constructor()
