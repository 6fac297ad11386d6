package com.jetbrains.thinclient.comms

/**
 * The window that shows a guest how its connection to a session goes.
 */
interface ConnectionProgressWindow
