// Stand-in for the host platform's document held in memory.
package com.intellij.openapi.editor.impl

import com.intellij.openapi.editor.Document

/**
 * acceptSlashR is ignored; the platform's DocumentImpl fails on '\r' when it is false.
 */
class DocumentImpl(override val text: String, acceptSlashR: Boolean) : Document {
  private val lineStarts: List<Int> = listOf(0) + text.indices.filter { text[it] == '\n' }.map { it + 1 }.filter { it < text.length }

  var isWritable: Boolean = true
    private set

  override val modificationStamp: Long get() = 0

  val lineCount: Int get() = lineStarts.size

  fun setReadOnly(readOnly: Boolean) {
    isWritable = !readOnly
  }

  fun getLineStartOffset(line: Int): Int = lineStarts[line]

  fun getLineEndOffsetWithEol(line: Int): Int = lineStarts.getOrElse(line + 1) { text.length }

  fun getLineEndOffset(line: Int): Int = getLineEndOffsetWithEol(line).let { if (it > lineStarts[line] && text[it - 1] == '\n') it - 1 else it }
}
