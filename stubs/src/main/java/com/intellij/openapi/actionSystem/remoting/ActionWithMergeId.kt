// Stand-in for the host platform's action that the frontend merges with its own action of the same id.
package com.intellij.openapi.actionSystem.remoting

interface ActionWithMergeId {
  val mergeId: String?
}
