/*
 * Turns a remote Lx input or window event into an AWT event for a target window and dispatches it
 * through the IDE event queue. Before dispatch, each event kind gets its own step: window events
 * may update the toolkit's focused-window peer, mouse events update the mouse-info peer and can
 * refresh the cursor, and some input method events first select the previous character. The
 * strings used for logging, a registry key and error messages are not written out literally. They
 * come from a table filled when the object is initialised, and each one is decoded on first use
 * and then cached by slot.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")
package com.jetbrains.rdserver.lux.util

import com.intellij.codeWithMe.ClientId
import com.intellij.ide.IdeEventQueue
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.editor.impl.EditorComponentImpl
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.wm.IdeFocusManager
import com.intellij.openapi.wm.impl.FocusManagerImpl
import com.intellij.platform.impl.toolkit.IdeMouseInfoPeer
import com.intellij.platform.impl.toolkit.IdeToolkit
import com.intellij.util.application
import com.jetbrains.rd.ide.model.LxEvent
import com.jetbrains.rd.ide.model.LxIdeFrameRef
import com.jetbrains.rd.ide.model.LxInputMethodEvent
import com.jetbrains.rd.ide.model.LxKeyEvent
import com.jetbrains.rd.ide.model.LxLuxWindowRef
import com.jetbrains.rd.ide.model.LxMouseEventBase
import com.jetbrains.rd.ide.model.LxNonLuxWindowRef
import com.jetbrains.rd.ide.model.LxPopupWindowRef
import com.jetbrains.rd.ide.model.LxWindowEvent
import com.jetbrains.rd.platform.codeWithMe.lux.util.fromLx
import com.jetbrains.rdserver.lux.awt.peer.LuxWindowPeer
import com.jetbrains.rdserver.lux.services.LuxHostService
import com.jetbrains.rdserver.ui.popup.BackendBeAbstractPopup
import com.jetbrains.rdserver.unattendedHost.getControllerSessionOrNull
import java.awt.AWTEvent
import java.awt.Component
import java.awt.Window
import java.awt.event.MouseEvent
import java.awt.event.WindowEvent
import javax.swing.text.JTextComponent
import sun.awt.AWTAccessor

internal object UnattendedHostEventHelper {
  // String table, unpacked from two encoded segments when the object is initialized
  private val stringTable: Array<String?> = arrayOfNulls<String>(14).also { table ->
    val count = decodeSegment("", 7, 54, table, 0)
    decodeSegment("", 20, 64, table, count)
  }
  /**
   * Indexed in parallel with stringTable; a null entry means that slot has not been decoded yet.
   */
  private val stringCache: Array<String?> = arrayOfNulls(14)

  private val logger = Logger.getInstance(UnattendedHostEventHelper::class.java)

  /**
   * Returns null without dispatching anything when conversion yields null. refEvent is passed only
   * to mouse conversion. The returned event has already been dispatched.
   */
  fun convertAndDispatchLxEvent(session: ClientAppSession, lxEvent: LxEvent, target: Window, refEvent: MouseEvent? = null): AWTEvent? {
    val awtEvent = convertLxEvent(session.clientId, lxEvent, target, refEvent) ?: return null

    // The trace check keeps the message from being built when tracing is off.
    if (logger.isTraceEnabled) logger.trace(decryptString(-1150189665, 1150206528, 1150212829) + lxEvent + decryptString(-1150189672, -1150212065, 1150212829) + awtEvent)

    when (awtEvent) {
      is WindowEvent -> {
        if (FocusManagerImpl.FOCUS_REQUESTS_LOG.isDebugEnabled) FocusManagerImpl.FOCUS_REQUESTS_LOG.debug(decryptString(-1150189670, 1150200966, 1150212829) + awtEvent, null)
        // When this registry flag is on, the focus peer is left alone and the window event is only
        // dispatched.
        if (!Registry.`is`(decryptString(-1150189669, 1150197828, 1150212829))) {
          if (awtEvent.id == WindowEvent.WINDOW_GAINED_FOCUS) {
            // The peer is updated before the event is dispatched, so during dispatch it already
            // reports the new focused window.
            IdeToolkit.getInstance().keyboardFocusManagerPeer.setCurrentFocusedWindow(awtEvent.window)
          }
          else if (awtEvent.id == WindowEvent.WINDOW_LOST_FOCUS) {
            // On focus loss the peer is cleared rather than set to another window.
            IdeToolkit.getInstance().keyboardFocusManagerPeer.setCurrentFocusedWindow(null)
          }
        }
      }
      is MouseEvent    -> {
        // The mouse-info peer sees the event before the IDE queue does.
        IdeMouseInfoPeer.processMouseEvent(awtEvent, target)
        if (awtEvent.id == java.awt.event.MouseEvent.MOUSE_EXITED) {
          @Suppress("USELESS_CAST")
          val peer = AWTAccessor.getComponentAccessor().getPeer(target as Component) as LuxWindowPeer
          peer.updateCursorImmediately()
        }
      }
      else -> {
        // The selection is made before dispatch, so the event's source component already holds it
        // when the input method event is handled.
        if (lxEvent is LxInputMethodEvent) if (lxEvent.selectPreviousCharacter) {
          selectPreviousCharacter(awtEvent.source)
        }
      }
    }

    IdeEventQueue.getInstance().dispatchEvent(awtEvent)
    return awtEvent
  }

  /**
   * Handles editor components and Swing text components; any other source is ignored. With the
   * caret at 5, the range 4..5 is selected. At 0 there is nothing before the caret, so nothing
   * changes.
   */
  private fun selectPreviousCharacter(editorComponent: Any) {
    if (editorComponent is EditorComponentImpl) {
      val editor = editorComponent.editor
      val caretOffset = editor.caretModel.offset
      if (caretOffset > 0) {
        editor.selectionModel.setSelection(caretOffset - 1, caretOffset)
      }
    }
    else if (editorComponent is JTextComponent) {
      val caretPosition = editorComponent.caret.dot
      if (caretPosition > 0) {
        editorComponent.select(caretPosition - 1, caretPosition)
      }
    }
  }

  private val hostService
    get() = LuxHostService.getInstance()

  /**
   * Checks the event types in order, and any other LxEvent ends in error, which throws
   * IllegalStateException. For window events the lambda resolves the referenced window. A null
   * reference gives null. Frame and non-Lux references map to the last focused IDE window. Lux
   * references map to the adapter's window, or null if there is no adapter. Popup references are
   * looked up through the controller session.
   */
  private fun convertLxEvent(clientId: ClientId, e: LxEvent, target: Window, refEvent: MouseEvent?): AWTEvent? {
    if (e is LxKeyEvent) return e.fromLx(clientId, target)
    if (e is LxMouseEventBase) return e.fromLx(clientId, target, false, refEvent)
    if (e is LxInputMethodEvent) return e.fromLx(clientId, target)
    if (e is LxWindowEvent) return e.fromLx(clientId, target) {
      if (it == null) return@fromLx null
      else when (it) {
        is LxIdeFrameRef, is LxNonLuxWindowRef -> IdeFocusManager.getGlobalInstance().lastFocusedIdeWindow
        is LxLuxWindowRef -> hostService.getAdapter(it.id)?.window
        is LxPopupWindowRef -> {
          val popupWindow = application.getControllerSessionOrNull()?.let { session ->
            BackendBeAbstractPopup.getPopupWindow(it.id, session)
          }
          // A popup that cannot be found is logged as a warning, and null is passed on instead of
          // throwing.
          if (popupWindow != null) {
            popupWindow
          }
          else {
            logger.warn(decryptString(512275555, -512283127, -512290520) + it.id + decryptString(512275554, 512275433, -512290520))
            popupWindow
          }
        }
        else -> error(decryptString(512275557, 512280521, -512290520) + it)
      }
    } as AWTEvent?
    error(decryptString(-1456942445, 1456961710, 1456961499) + e)
  }

  // Unpacks length-prefixed chunks of an encoded segment into the table, returns the next free slot
  private fun decodeSegment(segment: String, firstLength: Int, mask: Int, table: Array<String?>, start: Int): Int {
    // count is the next table slot to write. The segment is read as chunks: the first chunk's
    // length comes from firstLength, and each later chunk's length is the char that follows the
    // previous chunk.
    var count = start
    var chunkLength = firstLength
    // Starting at -1 lets the increment at the top of the loop land on 0 for the first chunk. On
    // later passes the same increment steps past the length char.
    var index = -1
    while (true) {
      index++
      val chars = segment.substring(index, index + chunkLength).toCharArray()
      for (k in chars.indices) {
        // The per-position key repeats every 7 chars, and the mask changes it for the whole call.
        val key = when (k % 7) {
          0 -> 61
          1 -> 114
          2 -> 98
          3 -> 91
          4 -> 7
          5 -> 53
          else -> 121
        }
        chars[k] = (chars[k].code xor (mask xor key)).toChar()
      }
      // Interned, so equal decoded strings share one instance.
      table[count++] = String(chars).intern()
      index += chunkLength
      // Returns the next free slot, which the second call in the initialiser uses as its start.
      if (index >= segment.length) return count
      // The char right after a chunk is read as a number and becomes the next chunk's length.
      chunkLength = segment[index].code
    }
  }

  // Decodes a string of the table on first use and caches it
  private fun decryptString(code: Int, key: Int, seed: Int): String {
    // Only the low 16 bits are kept, so the result must fall inside the 14-slot table or indexing
    // throws.
    val slot = (code xor seed xor 0xffffa541.toInt()) and 0xffff
    if (stringCache[slot] == null) {
      // The !! throws NullPointerException if the table never filled this slot.
      val chars = stringTable[slot]!!.toCharArray()
      // The offset is chosen by the low byte of the first char, before any decoding. Only byte 255
      // reaches the else branch.
      val offset = when (chars[0].code and 0xff) {
        0 -> 135; 1 -> 109; 2 -> 169; 3 -> 119; 4 -> 82; 5 -> 124; 6 -> 164; 7 -> 96; 8 -> 66; 9 -> 206
        10 -> 83; 11 -> 45; 12 -> 136; 13 -> 10; 14 -> 61; 15 -> 156; 16 -> 174; 17 -> 253; 18 -> 181; 19 -> 242
        20 -> 193; 21 -> 106; 22 -> 113; 23 -> 81; 24 -> 87; 25 -> 145; 26 -> 215; 27 -> 250; 28 -> 72; 29 -> 244
        30 -> 12; 31 -> 103; 32 -> 122; 33 -> 84; 34 -> 23; 35 -> 2; 36 -> 192; 37 -> 21; 38 -> 148; 39 -> 70
        40 -> 149; 41 -> 1; 42 -> 75; 43 -> 17; 44 -> 30; 45 -> 107; 46 -> 227; 47 -> 129; 48 -> 141; 49 -> 57
        50 -> 163; 51 -> 128; 52 -> 36; 53 -> 56; 54 -> 60; 55 -> 46; 56 -> 49; 57 -> 184; 58 -> 131; 59 -> 182
        60 -> 132; 61 -> 101; 62 -> 76; 63 -> 9; 64 -> 167; 65 -> 188; 66 -> 16; 67 -> 140; 68 -> 218; 69 -> 189
        70 -> 153; 71 -> 62; 72 -> 130; 73 -> 48; 74 -> 202; 75 -> 232; 76 -> 209; 77 -> 54; 78 -> 116; 79 -> 78
        80 -> 15; 81 -> 92; 82 -> 31; 83 -> 112; 84 -> 43; 85 -> 33; 86 -> 125; 87 -> 249; 88 -> 111; 89 -> 118
        90 -> 241; 91 -> 18; 92 -> 205; 93 -> 68; 94 -> 171; 95 -> 185; 96 -> 126; 97 -> 162; 98 -> 196; 99 -> 20
        100 -> 155; 101 -> 208; 102 -> 213; 103 -> 28; 104 -> 187; 105 -> 144; 106 -> 51; 107 -> 3; 108 -> 226; 109 -> 217
        110 -> 88; 111 -> 161; 112 -> 183; 113 -> 237; 114 -> 19; 115 -> 198; 116 -> 91; 117 -> 199; 118 -> 105; 119 -> 243
        120 -> 120; 121 -> 175; 122 -> 25; 123 -> 13; 124 -> 157; 125 -> 204; 126 -> 216; 127 -> 102; 128 -> 147; 129 -> 180
        130 -> 160; 131 -> 58; 132 -> 247; 133 -> 172; 134 -> 236; 135 -> 29; 136 -> 152; 137 -> 229; 138 -> 34; 139 -> 186
        140 -> 212; 141 -> 219; 142 -> 201; 143 -> 86; 144 -> 0; 145 -> 233; 146 -> 59; 147 -> 134; 148 -> 14; 149 -> 64
        150 -> 77; 151 -> 235; 152 -> 245; 153 -> 230; 154 -> 179; 155 -> 223; 156 -> 166; 157 -> 127; 158 -> 151; 159 -> 254
        160 -> 44; 161 -> 138; 162 -> 211; 163 -> 231; 164 -> 133; 165 -> 79; 166 -> 67; 167 -> 52; 168 -> 117; 169 -> 69
        170 -> 22; 171 -> 55; 172 -> 32; 173 -> 143; 174 -> 6; 175 -> 104; 176 -> 47; 177 -> 191; 178 -> 234; 179 -> 194
        180 -> 65; 181 -> 63; 182 -> 98; 183 -> 71; 184 -> 39; 185 -> 238; 186 -> 108; 187 -> 165; 188 -> 176; 189 -> 94
        190 -> 85; 191 -> 158; 192 -> 255; 193 -> 246; 194 -> 220; 195 -> 73; 196 -> 97; 197 -> 240; 198 -> 114; 199 -> 100
        200 -> 53; 201 -> 221; 202 -> 95; 203 -> 150; 204 -> 93; 205 -> 142; 206 -> 8; 207 -> 251; 208 -> 137; 209 -> 115
        210 -> 159; 211 -> 210; 212 -> 224; 213 -> 252; 214 -> 190; 215 -> 42; 216 -> 203; 217 -> 195; 218 -> 248; 219 -> 110
        220 -> 50; 221 -> 214; 222 -> 139; 223 -> 225; 224 -> 168; 225 -> 99; 226 -> 222; 227 -> 38; 228 -> 89; 229 -> 24
        230 -> 4; 231 -> 26; 232 -> 146; 233 -> 154; 234 -> 123; 235 -> 27; 236 -> 228; 237 -> 173; 238 -> 40; 239 -> 80
        240 -> 5; 241 -> 90; 242 -> 197; 243 -> 11; 244 -> 7; 245 -> 41; 246 -> 207; 247 -> 170; 248 -> 200; 249 -> 35
        250 -> 74; 251 -> 178; 252 -> 177; 253 -> 37; 254 -> 239
        else -> 121
      }
      // Bits 0-7 of the mixed value seed the key for even positions, and bits 8-15 seed the key
      // for odd positions.
      val mixed = key xor seed
      var evenKey = (mixed and 0xff) - offset
      // Wraps the key back into 0..255. For example, 10 - 30 = -20 becomes 236.
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - offset
      if (oddKey < 0) {
        oddKey += 256
      }
      // The two key streams alternate by position, and each advances only on its own positions.
      for (k in chars.indices) {
        if (k % 2 == 0) {
          chars[k] = (chars[k].code xor evenKey).toChar()
          // chars[k] has already been decoded here, so the next key depends on the decoded char.
          // The rotation is right by 3 within 8 bits: 0x81 becomes 0x10 | 0x20 = 0x30 before the
          // xor.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[k].code) and 0xff
        }
        else {
          chars[k] = (chars[k].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[k].code) and 0xff
        }
      }
      // Later calls with the same slot return this cached string and skip decoding.
      stringCache[slot] = String(chars).intern()
    }
    return stringCache[slot]!!
  }
}
