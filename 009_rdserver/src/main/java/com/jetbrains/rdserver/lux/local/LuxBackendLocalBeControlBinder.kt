/*
 * Decides which Swing components in a Lux-hosted window are turned into backend control models,
 * then binds each accepted one. The accept step comes first and admits consoles, editors, web
 * browser panels and components marked as well suited, with extra checks for consoles and editors.
 * The bind step then converts the component with the window's session, suppresses its own painting
 * for the binding lifetime and reports the host component. A companion object keeps the log
 * message texts encoded and decodes them on first use.
 */
package com.jetbrains.rdserver.lux.local

import com.intellij.execution.console.LanguageConsoleImpl
import com.intellij.execution.impl.ConsoleViewImpl
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.editor.EditorKind
import com.intellij.openapi.editor.impl.EditorComponentImpl
import com.intellij.openapi.editor.impl.EditorImpl
import com.intellij.ui.RemoteTransferUIManager
import com.intellij.ui.jcef.JBCefBrowser
import com.jetbrains.rd.ide.model.LxLocalBeControl
import com.jetbrains.rd.platform.util.TreeTraverse
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.lux.adapter.LuxComponentAdapter
import com.jetbrains.rdserver.options.BackendRemoteSettingsHost
import com.jetbrains.rdserver.ui.converters.BeConversionContext
import com.jetbrains.rdserver.ui.converters.TrackOptions
import com.jetbrains.rdserver.ui.converters.toBeModel
import java.awt.Component
import java.awt.Dialog
import java.awt.Window
import javax.swing.JComponent
import javax.swing.JScrollPane
import javax.swing.RootPaneContainer

/**
 * Implements the binder contract in two stages: accept filters candidates during the component
 * walk, and bind runs only for accepted components.
 */
class LuxBackendLocalBeControlBinder : LuxBackendLocalBinder {
  companion object {
    // Per-position masks applied to each packed chunk of the string table
    private val segmentMask = intArrayOf(69, 78, 39, 117, 122, 46, 112)

    // Substitution of the first encoded char, used to derive the decoding keys
    private val keySubstitution = intArrayOf(
      30, 75, 103, 41, 134, 37, 97, 55, 95, 186,
      237, 150, 236, 215, 212, 27, 22, 18, 114, 78,
      104, 93, 227, 158, 169, 90, 84, 62, 196, 28,
      142, 8, 160, 44, 80, 73, 148, 190, 164, 14,
      92, 161, 71, 168, 12, 141, 250, 207, 109, 13,
      23, 193, 54, 144, 119, 147, 89, 211, 1, 118,
      105, 32, 60, 69, 192, 242, 59, 187, 38, 112,
      111, 146, 202, 45, 106, 245, 195, 6, 252, 124,
      34, 99, 166, 210, 127, 200, 120, 241, 53, 176,
      130, 51, 57, 138, 218, 205, 221, 81, 87, 247,
      125, 46, 240, 86, 228, 11, 49, 15, 52, 171,
      128, 197, 136, 135, 65, 102, 40, 216, 16, 7,
      67, 117, 61, 88, 77, 162, 43, 153, 189, 173,
      121, 140, 50, 174, 194, 234, 21, 156, 33, 39,
      145, 113, 108, 182, 203, 133, 180, 132, 64, 126,
      233, 246, 179, 249, 68, 226, 110, 35, 177, 235,
      115, 63, 209, 248, 5, 253, 76, 17, 79, 151,
      42, 154, 137, 232, 255, 96, 184, 244, 157, 129,
      163, 231, 29, 25, 26, 85, 222, 217, 123, 66,
      181, 9, 251, 201, 83, 19, 122, 155, 4, 223,
      185, 172, 149, 10, 24, 70, 225, 116, 139, 2,
      107, 198, 220, 100, 254, 219, 72, 94, 20, 131,
      143, 101, 204, 159, 239, 243, 48, 58, 208, 178,
      170, 56, 31, 214, 98, 91, 175, 238, 213, 167,
      206, 0, 3, 183, 165, 188, 36, 230, 191, 224,
      74, 82, 199, 229, 47, 152
    )

    /**
     * Companion properties initialise in source order, so both integer tables above must stay
     * declared before this line, or the unpacking would read them before they are set.
     */
    private val encryptedStrings: Array<String?> = unpackStrings()
    /**
     * Cache of decoded texts, using the same slot index as the encoded table; a null entry means
     * that slot is not decoded yet.
     */
    private val decodedStrings = arrayOfNulls<String>(15)

    private val logger = Logger.getInstance(LuxBackendLocalBeControlBinder::class.java)

    /**
     * The second segment starts at the index returned by the first, so the two segments fill one
     * contiguous table.
     */
    private fun unpackStrings(): Array<String?> {
      val table = arrayOfNulls<String>(15)
      val count = unpackSegment("", 14, 36, table, 0)
      unpackSegment("", 2, 11, table, count)
      return table
    }

    // A segment is a run of chunks; every chunk after the first is prefixed by its length
    private fun unpackSegment(packed: String, firstLength: Int, key: Int, table: Array<String?>, start: Int): Int {
      var count = start
      var length = firstLength
      var pos = 0
      while (true) {
        // The mask index i % 7 restarts at each chunk, so the same character gives different
        // output at different positions within a chunk.
        val chars = packed.substring(pos, pos + length).toCharArray()
        for (i in chars.indices) {
          chars[i] = (chars[i].code xor (key xor segmentMask[i % 7])).toChar()
        }
        table[count++] = String(chars).intern()
        pos += length
        // The loop ends only once the position reaches the end of the packed text; otherwise the
        // next char's code gives the length of the next chunk.
        if (pos >= packed.length) return count
        length = packed[pos].code
        pos++
      }
    }

    // Strings are kept encoded and decoded on first use
    private fun decodeString(id: Int, seed: Int, key: Int): String {
      // The low 16 bits of id xor key xor the constant pick the table slot, so each call site must
      // pass a matching triple to get a valid slot.
      val slot = (id xor key xor 0x4e10) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        // Only the low byte of the first encoded char indexes the substitution table, so the index
        // always falls in 0..255.
        val shift = keySubstitution[chars[0].code and 0xff]
        val mixed = seed xor key
        // The key is kept in 0..255 by adding 256 after a negative subtraction; for example, a low
        // byte of 10 with a shift of 30 gives -20, then 236.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) oddKey += 256
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // The key rotates right by 3 within 8 bits and is then xored with the char just
            // decoded, so each output char affects the key for the next char of the same parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }

  /**
   * Diff editors are always rejected. Other editors are accepted only when not forbidden, not in a
   * settings host window, not under any modal window and not inside a scroll pane.
   */
  private fun shouldAcceptEditor(editorComponent: EditorComponentImpl, adapter: LuxComponentAdapter): Boolean {
    val editorImpl = editorComponent.editor
    if (RemoteTransferUIManager.isBeControlizationForbiddenInLux(editorImpl)) return false
    if (editorImpl.editorKind != EditorKind.DIFF) {
      val window = adapter.window as? RootPaneContainer
      val rootPane = window?.rootPane
      val isInHostedWindow = rootPane?.getClientProperty(BackendRemoteSettingsHost.SETTINGS_HOST_WINDOW_KEY) == true
      if (isInHostedWindow) return false
      if (isWindowOrItsAncestorModal(adapter.window)) return false
      // Editors placed inside a scroll pane are not rendered as be-controls
      if (!isInsideScrollPane(editorComponent.editor.component)) return true
    }
    return false
  }

  private fun shouldAcceptComponent(component: JComponent): Boolean = !RemoteTransferUIManager.isBeControlizationForbiddenInLux(component)

  private fun isInsideScrollPane(component: Component): Boolean {
    return TreeTraverse.pathToRoot(component) { it.parent }.any { it is JScrollPane }
  }

  /**
   * The when takes the first matching branch. A console or editor that fails its check falls
   * through to DO_NOT_ACCEPT instead of trying later branches.
   */
  override fun accept(component: JComponent, adapter: LuxComponentAdapter): LuxBackendLocalBinder.AcceptBehavior {
    when {
      RemoteTransferUIManager.isWellBeControlizable(component) -> return LuxBackendLocalBinder.AcceptBehavior.ACCEPT_SKIP_SUBTREE
      component is ConsoleViewImpl -> {
        if (shouldAcceptComponent(component)) return LuxBackendLocalBinder.AcceptBehavior.ACCEPT_SKIP_SUBTREE
      }
      component is EditorComponentImpl -> {
        if (shouldAcceptEditor(component, adapter)) return LuxBackendLocalBinder.AcceptBehavior.ACCEPT_SKIP_SUBTREE
      }
      component is JBCefBrowser.MyPanel -> return LuxBackendLocalBinder.AcceptBehavior.ACCEPT_SKIP_SUBTREE
    }
    return LuxBackendLocalBinder.AcceptBehavior.DO_NOT_ACCEPT
  }

  override fun bind(lifetime: Lifetime, component: JComponent, adapter: LuxComponentAdapter): LuxBackendLocalBinder.BindingInfo? {
    // Without a session nothing is converted; an error is logged with the adapter and null is
    // returned.
    val session = adapter.session ?: run {
      logger.error(decodeString(1051117087, -1051125021, 111919308900360L.toInt()) + adapter)
      return null
    }
    val control = toBeModel(
      component,
      TrackOptions(session, conversionContext = BeConversionContext.LUX),
      lifetime
    )
    // Painting is suppressed only after the model has been built from the component.
    suppressPainting(component, lifetime)
    val hostComponent = getHostComponent(component)
    return LuxBackendLocalBinder.BindingInfo(LxLocalBeControl(control), hostComponent)
  }

  /**
   * Editors obtained from consoles are cast to EditorImpl, and that cast throws if the editor is
   * another implementation. Components that are not painted quickly only get a warning, and their
   * painting is left as is.
   */
  private fun suppressPainting(component: JComponent, lifetime: Lifetime) = when {
      component is EditorComponentImpl -> suppressEditorPainting(component.editor, lifetime)
      component is LanguageConsoleImpl -> {
        suppressEditorPainting(component.editor as EditorImpl, lifetime)
        suppressEditorPainting(component.consoleEditor as EditorImpl, lifetime)
      }
      component is ConsoleViewImpl -> suppressEditorPainting(component.editor as EditorImpl, lifetime)
      component is JBCefBrowser.MyPanel -> Unit
      !RemoteTransferUIManager.isPaintedQuickly(component) -> {
        logger.warn(decodeString(-1586863323, -1586880281, 91103259405630L.toInt()) + component)
      }
      else -> Unit
    }

  private fun suppressEditorPainting(editor: EditorImpl, lifetime: Lifetime) {
    // Painting is turned off now and turned back on when the lifetime ends, so each suppression is
    // paired with its restore.
    lifetime.bracketIfAlive({
      editor.suppressPainting(true)
    }, {
      editor.suppressPainting(false)
    })
  }

  /**
   * For an editor, the returned host is its scroll pane rather than the editor component itself.
   */
  private fun getHostComponent(component: JComponent) = when (component) {
    is EditorComponentImpl -> component.editor.scrollPane
    else -> component
  }

  /**
   * Walks up the owner chain, so a non-modal window owned by a modal dialog counts as modal; a
   * window with no owner ends the walk with false.
   */
  private fun isWindowOrItsAncestorModal(window: Window): Boolean =
    (window is Dialog && window.isModal)
    || window.owner?.let { isWindowOrItsAncestorModal(it) } ?: false

}
