package com.jetbrains.thinclient.projectView

import com.intellij.openapi.project.Project
import com.intellij.ui.tree.AsyncTreeModel
import com.intellij.ui.treeStructure.Tree

/** The tree of a backend project view in a frontend project. */
class ThinClientProjectViewTree(val project: Project, model: AsyncTreeModel) : Tree(model)
