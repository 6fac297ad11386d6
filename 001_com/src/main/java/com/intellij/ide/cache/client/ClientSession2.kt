package com.intellij.ide.cache.client

/** A product's licensing client, the one of the licensing packages. */
typealias ClientSession2 = com.intellij.ide.coroutines.cache.ClientSession2
