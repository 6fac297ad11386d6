// Stand-in for the host platform's protocol model jbaInfoModel.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.IProtocol

val IProtocol.jbaInfoModel: JbaInfoModel get() = getOrCreateExtension(JbaInfoModel::class.java) { JbaInfoModel() }
