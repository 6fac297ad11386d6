package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.ProjectModel

/**
 * Created on first read and kept as the model's extension, so later reads get the same model.
 */
val ProjectModel.projectViewModel: ProjectViewModel get() = getOrCreateExtension(ProjectViewModel::class.java) { ProjectViewModel() }
