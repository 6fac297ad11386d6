// Stand-in for the host platform's document: the text of a file.
package com.intellij.openapi.editor

interface Document {
  val text: String
  val modificationStamp: Long
}
