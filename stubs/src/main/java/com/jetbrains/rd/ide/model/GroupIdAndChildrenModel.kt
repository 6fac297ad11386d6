// Stand-in for the host platform's protocol model GroupIdAndChildrenModel.
package com.jetbrains.rd.ide.model

data class GroupIdAndChildrenModel(val id: String, val children: List<ActionRegistrationModel>)
