// Stand-in for the host platform's side that an action runs on in the split IDE.
package com.intellij.openapi.actionSystem.remoting

enum class ActionRemoteBehavior { FrontendOnly, FrontendThenBackend, BackendOnly }
