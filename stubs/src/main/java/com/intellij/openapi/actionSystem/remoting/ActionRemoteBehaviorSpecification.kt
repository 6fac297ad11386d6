// Stand-in for the host platform's action that tells which side it runs on.
package com.intellij.openapi.actionSystem.remoting

interface ActionRemoteBehaviorSpecification {
  val behavior: ActionRemoteBehavior?
}
