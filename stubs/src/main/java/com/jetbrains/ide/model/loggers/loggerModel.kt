// Stands in for the host platform's protocol model loggerModel.
package com.jetbrains.ide.model.loggers

import com.jetbrains.rd.framework.IProtocol

val IProtocol.loggerModel: LoggerModel get() = getOrCreateExtension(LoggerModel::class.java) { LoggerModel() }
