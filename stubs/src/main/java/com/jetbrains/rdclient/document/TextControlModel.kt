// Stand-in for the host platform's protocol model of an editor's text control.
package com.jetbrains.rdclient.document

import com.jetbrains.rd.ide.model.CrumbSession
import com.jetbrains.rd.util.reactive.Property

class TextControlModel {
  val crumbsSession: Property<CrumbSession?> = Property(null)
}
