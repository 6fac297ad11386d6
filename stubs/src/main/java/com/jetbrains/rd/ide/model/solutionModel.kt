// Stand-in for the host platform's protocol model solutionModel.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.IProtocol

val IProtocol.solutionModel: SolutionModel get() = getOrCreateExtension(SolutionModel::class.java) { SolutionModel() }
