// Stand-in for the host platform's protocol model AsyncActionGroupExpandResponse.
package com.jetbrains.rd.ide.model

data class AsyncActionGroupExpandResponse(val children: List<ActionRegistrationModel>,
                                          val presentations: List<ActionIdAndPresentationModel> = emptyList(),
                                          val groups: List<GroupIdAndChildrenModel> = emptyList(),
                                          val inlineActions: List<GroupIdAndChildrenModel> = emptyList()) {
  constructor(presentations: List<ActionIdAndPresentationModel>, groups: List<GroupIdAndChildrenModel>,
              inlineActions: List<GroupIdAndChildrenModel>) : this(emptyList(), presentations, groups, inlineActions)
}
