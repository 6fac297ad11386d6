package com.intellij.platform.split.connection.control.api

/** A control of a connection, with values to read. */
interface ConnectionControl
