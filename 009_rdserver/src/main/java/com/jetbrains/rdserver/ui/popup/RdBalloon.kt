/*
 * Shows a balloon for a client session by publishing a BeBalloon model into the session's shared
 * beBalloons map rather than drawing Swing windows. show() checks its guards, notifies listeners,
 * registers the content with a ShowingContainer, converts content and settings into the model, and
 * sets a position context from the tracker. It then subscribes to the model's hide result and to
 * map removals, and publishes the entry. Every close path ends in hideAndDispose, which terminates
 * the nested lifetime that owns those subscriptions, notifies listeners, removes the map entry and
 * disposes. Only the first close has any effect.
 */
package com.jetbrains.rdserver.ui.popup

import com.intellij.ide.DataManager
import com.intellij.ide.ui.ShowingContainer
import com.intellij.notification.impl.NotificationsManagerImpl
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.editor.ex.EditorGutterComponentEx
import com.intellij.openapi.editor.impl.EditorComponentImpl
import com.intellij.openapi.editor.impl.EditorImpl
import com.intellij.openapi.rd.defineNestedLifetime
import com.intellij.openapi.ui.popup.Balloon
import com.intellij.openapi.ui.popup.BalloonListener
import com.intellij.openapi.ui.popup.JBPopupListener
import com.intellij.openapi.ui.popup.LightweightWindowEvent
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.wm.impl.status.InfoAndProgressPanel
import com.intellij.ui.awt.RelativePoint
import com.intellij.ui.popup.PopupFactoryImpl
import com.intellij.util.ui.PositionTracker
import com.jetbrains.ide.model.uiautomation.BeBehaviorControl
import com.jetbrains.rd.ide.model.BeBalloon
import com.jetbrains.rd.ide.model.BeEditorAnchor
import com.jetbrains.rd.ide.model.BePopupPositionEditorAnchorContext
import com.jetbrains.rd.ide.model.BePopupPositionEditorContext
import com.jetbrains.rd.ide.model.BePopupPositionEditorGutterContext
import com.jetbrains.rd.platform.util.project
import com.jetbrains.rd.ui.bedsl.util.BeUtil
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rd.util.reactive.AddRemove
import com.jetbrains.rdserver.editors.BackendEditorHost
import com.jetbrains.rdserver.ui.BeBackendContextProvider
import com.jetbrains.rdserver.ui.converters.BeConversionContext
import com.jetbrains.rdserver.ui.converters.TrackOptions
import com.jetbrains.rdserver.ui.converters.toBeModel
import com.jetbrains.rdserver.ui.popup.settings.RdBalloonSettings

import java.awt.Dimension
import java.awt.Point
import java.awt.Rectangle
import java.awt.event.ActionListener
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicInteger

import javax.swing.JComponent
import javax.swing.JLayeredPane

class RdBalloon(private val session: ClientAppSession, private val settings: RdBalloonSettings) : Balloon {

  companion object {
    /**
     * Filled once by the init block with 31 entries, and indexed only through decodeString.
     */
    private val encodedStrings: Array<String?>
    /**
     * Lazy cache parallel to encodedStrings: a slot is decoded on first request and reused
     * afterwards, with no synchronization around the fill.
     */
    private val decodedStrings: Array<String?>

    // Builds the table of encoded strings from the packed string blobs
    init {
      val strings = arrayOfNulls<String>(31)
      var count = 0
      var blob = ""
      var blobLength = blob.length
      // Walk state: length of the current chunk, start offset (pre-decremented because the loop
      // increments first), XOR key for this blob, and whether the second blob is being read.
      var chunkLength = 7
      var offset = -1
      var xorKey = 37
      var secondBlob = false
      while (true) {
        offset++
        val chars = blob.substring(offset, offset + chunkLength).toCharArray()
        var j = 0
        do {
          // The per-position mask repeats every 7 characters and is combined with the blob's
          // xorKey before XOR-ing each character.
          val mask = when (j % 7) {
            0 -> 56
            1 -> 80
            2 -> 52
            3 -> 51
            4 -> 95
            5 -> 63
            else -> 39
          }
          chars[j] = (chars[j].code xor (xorKey xor mask)).toChar()
          j++
        } while (j < chars.size)
        strings[count++] = String(chars).intern()
        offset += chunkLength
        // The character just after a chunk gives the next chunk's length. With chunkLength 7 from
        // offset 0, characters 0..6 are read and offset becomes 7. blob[7] then gives the next
        // length, and the loop's increment moves the start to 8.
        if (offset < blobLength) {
          chunkLength = blob[offset].code
          continue
        }
        // When the first blob is exhausted, the walk restarts on the second blob with its own
        // initial length and key. Exhausting the second one ends the loop.
        if (secondBlob) break
        blob = ""
        blobLength = blob.length
        chunkLength = 28
        offset = -1
        xorKey = 7
        secondBlob = true
      }
      encodedStrings = strings
      decodedStrings = arrayOfNulls(31)
    }

    private val logger = logger<RdBalloon>()

    /**
     * Shared by all instances, so each RdBalloon gets a distinct map key; incrementAndGet makes
     * the first id 1.
     */
    private val idCounter = AtomicInteger()

    // Decodes an entry of the encoded string table and caches the result
    private fun decodeString(id: Int, key: Int, seed: Int): String {
      // The masked index must land in 0..30, the size of both tables, or the array access throws.
      val index = (id xor seed xor 0x36ea) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        // The shift is chosen by the low byte of the entry's first character; bytes outside 0..254
        // fall to 155.
        val shift = when (chars[0].code and 0xff) {
          0 -> 208; 1 -> 18; 2 -> 149; 3 -> 110; 4 -> 134; 5 -> 196; 6 -> 44; 7 -> 104
          8 -> 167; 9 -> 239; 10 -> 94; 11 -> 86; 12 -> 50; 13 -> 96; 14 -> 160; 15 -> 112
          16 -> 101; 17 -> 138; 18 -> 119; 19 -> 157; 20 -> 212; 21 -> 181; 22 -> 21; 23 -> 87
          24 -> 195; 25 -> 172; 26 -> 190; 27 -> 145; 28 -> 238; 29 -> 37; 30 -> 33; 31 -> 202
          32 -> 46; 33 -> 48; 34 -> 186; 35 -> 143; 36 -> 151; 37 -> 144; 38 -> 16; 39 -> 8
          40 -> 29; 41 -> 252; 42 -> 193; 43 -> 70; 44 -> 165; 45 -> 113; 46 -> 102; 47 -> 58
          48 -> 140; 49 -> 243; 50 -> 10; 51 -> 25; 52 -> 0; 53 -> 107; 54 -> 30; 55 -> 200
          56 -> 116; 57 -> 171; 58 -> 64; 59 -> 42; 60 -> 177; 61 -> 67; 62 -> 194; 63 -> 56
          64 -> 81; 65 -> 152; 66 -> 245; 67 -> 38; 68 -> 127; 69 -> 150; 70 -> 221; 71 -> 52
          72 -> 153; 73 -> 207; 74 -> 28; 75 -> 91; 76 -> 59; 77 -> 235; 78 -> 7; 79 -> 233
          80 -> 45; 81 -> 223; 82 -> 105; 83 -> 111; 84 -> 136; 85 -> 71; 86 -> 41; 87 -> 162
          88 -> 197; 89 -> 22; 90 -> 141; 91 -> 230; 92 -> 39; 93 -> 224; 94 -> 78; 95 -> 98
          96 -> 76; 97 -> 203; 98 -> 90; 99 -> 118; 100 -> 174; 101 -> 232; 102 -> 35; 103 -> 179
          104 -> 100; 105 -> 20; 106 -> 139; 107 -> 226; 108 -> 82; 109 -> 11; 110 -> 137; 111 -> 210
          112 -> 17; 113 -> 148; 114 -> 40; 115 -> 5; 116 -> 178; 117 -> 173; 118 -> 62; 119 -> 4
          120 -> 128; 121 -> 215; 122 -> 57; 123 -> 54; 124 -> 237; 125 -> 254; 126 -> 126; 127 -> 80
          128 -> 163; 129 -> 251; 130 -> 12; 131 -> 206; 132 -> 229; 133 -> 188; 134 -> 23; 135 -> 217
          136 -> 1; 137 -> 241; 138 -> 159; 139 -> 55; 140 -> 222; 141 -> 122; 142 -> 175; 143 -> 31
          144 -> 246; 145 -> 79; 146 -> 156; 147 -> 220; 148 -> 147; 149 -> 34; 150 -> 27; 151 -> 198
          152 -> 117; 153 -> 192; 154 -> 24; 155 -> 77; 156 -> 154; 157 -> 253; 158 -> 2; 159 -> 26
          160 -> 146; 161 -> 114; 162 -> 84; 163 -> 184; 164 -> 166; 165 -> 85; 166 -> 72; 167 -> 249
          168 -> 60; 169 -> 225; 170 -> 68; 171 -> 123; 172 -> 204; 173 -> 129; 174 -> 88; 175 -> 213
          176 -> 164; 177 -> 36; 178 -> 250; 179 -> 120; 180 -> 133; 181 -> 53; 182 -> 234; 183 -> 51
          184 -> 228; 185 -> 61; 186 -> 214; 187 -> 255; 188 -> 66; 189 -> 65; 190 -> 121; 191 -> 132
          192 -> 74; 193 -> 236; 194 -> 109; 195 -> 135; 196 -> 142; 197 -> 73; 198 -> 180; 199 -> 158
          200 -> 199; 201 -> 191; 202 -> 185; 203 -> 69; 204 -> 9; 205 -> 43; 206 -> 189; 207 -> 231
          208 -> 89; 209 -> 187; 210 -> 115; 211 -> 124; 212 -> 19; 213 -> 201; 214 -> 83; 215 -> 131
          216 -> 169; 217 -> 216; 218 -> 218; 219 -> 15; 220 -> 240; 221 -> 106; 222 -> 49; 223 -> 219
          224 -> 205; 225 -> 14; 226 -> 99; 227 -> 75; 228 -> 161; 229 -> 244; 230 -> 108; 231 -> 248
          232 -> 103; 233 -> 95; 234 -> 32; 235 -> 183; 236 -> 227; 237 -> 182; 238 -> 209; 239 -> 93
          240 -> 247; 241 -> 13; 242 -> 47; 243 -> 211; 244 -> 130; 245 -> 6; 246 -> 3; 247 -> 176
          248 -> 63; 249 -> 92; 250 -> 168; 251 -> 170; 252 -> 242; 253 -> 125; 254 -> 97
          else -> 155
        }
        // Separate keys for even and odd positions come from the low and high bytes of key xor
        // seed, each reduced by shift and wrapped into 0..255. For example, a low byte of 10 with
        // shift 20 gives -10 + 256 = 246.
        val base = key xor seed
        var evenKey = (base and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((base and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // After each character is decoded, the key for its parity is rotated right by 3 within 8
        // bits and XOR-ed with the decoded character, so every output depends on the earlier ones
        // at the same parity.
        for (j in chars.indices) {
          if (j % 2 == 0) {
            chars[j] = (chars[j].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
          }
          else {
            chars[j] = (chars[j].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
          }
        }
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }

  /**
   * Session-wide map of balloon models keyed by balloonRdMapId; other balloons' entries share it.
   */
  private val beBalloons = BackendPopupModelHost.getInstance(session).uiModel.beBalloons

  /**
   * Nested in the popup host's lifetime, so it also ends when the host's lifetime ends. It scopes
   * the converted content model and both subscriptions made in show().
   */
  private val lifetimeDefinition = BackendPopupModelHost.getInstance(session).defineNestedLifetime()
  private val lifetime = lifetimeDefinition.lifetime

  private val balloonRdMapId = idCounter.incrementAndGet()
  /**
   * Null until show() builds the model, so revalidate before showing does nothing.
   */
  private var balloonBeModel: BeBalloon? = null

  /**
   * A set ignores duplicate listeners; copy-on-write iteration lets a listener add others while
   * events are being fired.
   */
  private val myPopupListeners: MutableCollection<JBPopupListener> = CopyOnWriteArraySet()
  private var myOnClickListener: ActionListener? = null
  /**
   * True from a successful show() until hideAndDispose; makes a second show() a no-op.
   */
  private var isShown: Boolean = false

  private var showingContainer: ShowingContainer? = null

  override fun show(target: RelativePoint?, preferredPosition: Balloon.Position?) {
    show(PositionTracker.Static(target), preferredPosition)
  }

  override fun show(pane: JLayeredPane?) {
    // A null pane throws here; the balloon is anchored at the pane's top-left corner, positioned
    // above.
    show(RelativePoint(pane!!, Point(0, 0)), Balloon.Position.above)
  }

  override fun showInCenterOf(component: JComponent?) {
    val size = component!!.size
    // Anchors at the component's centre, e.g. (100, 40) for a 200x80 component.
    show(RelativePoint(component, Point(size.width / 2, size.height / 2)), Balloon.Position.above)
  }

  override fun show(tracker: PositionTracker<Balloon>?, preferredPosition: Balloon.Position?) {
    logger.trace(decodeString(-1171503660 - 19451, 1171503660 + 47243, 53703099535153L.toInt()))
    // Balloons marked as fake or as notification balloons are never published, and neither is one
    // already shown.
    if (settings.content.getClientProperty(InfoAndProgressPanel.FAKE_BALLOON) != null) {
      logger.trace(decodeString(-1171503660 - 19452, 1171503660 + 18924, 53703099535153L.toInt()))
      return
    }

    if (settings.content.getClientProperty(NotificationsManagerImpl.NOTIFICATION_BALLOON_FLAG) != null) {
      logger.trace(decodeString(-1171503660 - 19445, -1171503660 - 19294, 53703099535153L.toInt()))
      return
    }

    if (isShown) {
      logger.trace(decodeString(-1171503660 - 19446, 1171503660 + 48669, 53703099535153L.toInt()))
      return
    }

    // Only an existing but hidden component stops the show; a null tracker or null component
    // passes this check.
    if (tracker?.component?.isVisible == false) {
      logger.trace(decodeString(-1171503660 - 19447, 1171503660 + 23304, 53703099535153L.toInt()))
      return
    }

    // Listeners get beforeShown before any state changes or model conversion, so a listener sees
    // the balloon unshown.
    fireBeforeShown()

    isShown = true

    // Project comes from the data context of the tracker's component and is null when there is no
    // component.
    val project = tracker?.component?.let { DataManager.getInstance().getDataContext(it).project }
    showingContainer = ShowingContainer.getInstance(project)
    showingContainer?.add(settings.content)

    // Content is converted under this balloon's lifetime, so the converted model is released when
    // the balloon closes.
    val beBalloon = BeBalloon(BeBehaviorControl(settings.content.toBeModel(TrackOptions(session, context = BeConversionContext.POPUP), lifetime)), settings.toBeModel())

    // The position context is set before the model enters the map, so it is present in the first
    // published state.
    enrichContext(beBalloon, tracker, preferredPosition)

    balloonBeModel = beBalloon

    // A hide result reported through the model closes the balloon with that result as the ok flag.
    beBalloon.hideWithResult.advise(lifetime) {
      if (logger.isTraceEnabled) logger.trace(decodeString(2018346930 - 11314, 2018346930 - 22093, 19969321299325L.toInt()) + it)
      hideAndDispose(it)
    }

    // Subscribed before this balloon's own insertion, so its Add, and every other balloon's add or
    // remove, also arrives here. Only the Remove of this balloon's own id closes it.
    beBalloons.adviseAddRemove(lifetime) { op, rdMapId, _ ->
      if (logger.isTraceEnabled) logger.trace(decodeString(-1864601820 + 1206, 1864601820 + 21542, 103214789444906L.toInt()) + op + decodeString(-1864601820 + 1207, 1864601820 + 21469, 103214789444906L.toInt()) + rdMapId)

      if (rdMapId == balloonRdMapId && op == AddRemove.Remove) {
        if (logger.isTraceEnabled) logger.trace(decodeString(-1864601820 + 1208, 1864601820 + 24559, 103214789444906L.toInt()) + rdMapId)
        hideAndDispose(false)
      }
      else logger.trace(decodeString(-1864601820 + 1209, 1864601820 - 9, 103214789444906L.toInt()))
    }

    if (logger.isTraceEnabled) logger.trace(decodeString(-1171503660 - 19457, 1171503660 + 48905, 53703099535153L.toInt()) + balloonRdMapId + decodeString(-1171503660 - 19458, 1171503660 + 33394, 53703099535153L.toInt()))

    // Published first, then a layout update is fired on the model already in the map.
    beBalloons[balloonRdMapId] = beBalloon
    beBalloon.updateLayout.fire(Unit)

    balloonListener.balloonShown(this)
  }

  /**
   * Re-read on each access from the application message bus's synchronous publisher.
   */
  private val balloonListener: BalloonListener
    get() = ApplicationManager.getApplication().messageBus
      .syncPublisher(BalloonListener.TOPIC)

  private fun enrichContext(beBalloon: BeBalloon, tracker: PositionTracker<Balloon>?, preferredPosition: Balloon.Position?) {
    // With no tracker, or no location from it, the balloon is published without any position
    // context.
    val point = tracker?.recalculateLocation(this) ?: return

    val bePosition = BeUtil.toBePosition(preferredPosition)

    // A static tracker has no component of its own, so the component is taken from the stored
    // point.
    val originalComponent = if (tracker is PositionTracker.Static<*>) point.originalComponent else tracker.component

    if (originalComponent is EditorComponentImpl) {
      // The point context is requested without a position; an editor context found this way is
      // used as is.
      val context = BeBackendContextProvider.getPointContext(session, point, null)

      if (context !is BePopupPositionEditorContext) {

        val editor = originalComponent.editor
        // Without a text control id for this session, no context is set and the balloon is
        // published unpositioned.
        val id = BackendEditorHost.textControlIdForSession(editor, session) ?: return

        // If the editor carries an anchor position, it is converted from visual to logical
        // coordinates and sent as an anchor. Otherwise only the editor and preferred position are
        // sent.
        val context = editor.getUserData(PopupFactoryImpl.ANCHOR_POPUP_POSITION)?.let {
          val visualPosition = it
          val logicalPosition = editor.visualToLogicalPosition(visualPosition)
          BePopupPositionEditorAnchorContext(BeEditorAnchor(logicalPosition.line, logicalPosition.column, logicalPosition.leansForward), id, bePosition)
        } ?: BePopupPositionEditorContext(id, bePosition)

        beBalloon.context.set(context)
      }
      else {
        beBalloon.context.set(context)
      }
    }
    else if (originalComponent is EditorGutterComponentEx) {
      // Gutter balloons need an EditorImpl. The anchor is the logical line under the original
      // point.
      val editor = originalComponent.editor as? EditorImpl ?: return

      val id = BackendEditorHost.textControlIdForSession(editor, session) ?: return

      val context = BePopupPositionEditorGutterContext(editor.xyToLogicalPosition(point.originalPoint).line, textControlId = id, position = bePosition)
      beBalloon.context.set(context)
    }
    else {
      val context = BeBackendContextProvider.getPointContext(session, point, position = bePosition)
      // A null context leaves the property unset rather than clearing it.
      if (context != null) beBalloon.context.set(context)
    }
  }

  /**
   * Size and bounds are not tracked locally: preferred size is always zero and setBounds ignores
   * its argument.
   */
  override fun getPreferredSize(): Dimension = Dimension(0, 0)

  override fun setBounds(bounds: Rectangle?) {
  }

  override fun addListener(listener: JBPopupListener) {
    myPopupListeners.add(listener)
  }

  private fun fireBeforeShown() {
    // Each listener receives its own event object.
    myPopupListeners.forEach { it.beforeShown(LightweightWindowEvent(this)) }
  }

  private fun fireOnClosed(isOk: Boolean) {
    myPopupListeners.forEach { it.onClosed(LightweightWindowEvent(this, isOk)) }
  }

  override fun hide() {
    logger.trace(decodeString(852610350 + 16436, 852610350 + 18406, 37702075562885L.toInt()))
    // Plain hide closes with ok set to false.
    hideAndDispose(false)
  }

  override fun hide(ok: Boolean) {
    logger.trace(decodeString(1067171940 - 7863, 1067171940 + 8595, 35481791993673L.toInt()) + ok + decodeString(1067171940 - 7864, 1067171940 - 11995, 35481791993673L.toInt()))
    hideAndDispose(ok)
  }

  private fun hideAndDispose(isOk: Boolean) {
    logger.trace(decodeString(-336944942, -336931073, 59429125527080L.toInt()) + isOk + "")

    // Makes closing idempotent: after the first call terminates the lifetime, later calls,
    // including the re-entry from Disposer.dispose, return here.
    if (lifetimeDefinition.isNotAlive) {
      logger.trace(decodeString(-336944941, 336927795, 59429125527080L.toInt()))
      return
    }

    logger.trace(decodeString(-336944944, 336941732, 59429125527080L.toInt()))
    isShown = false

    if (showingContainer != null) {
      showingContainer!!.remove(settings.content)
    }

    logger.trace(decodeString(-336944943, -336952309, 59429125527080L.toInt()))

    // Terminating first ends the map subscription, so the removal below cannot call back into this
    // method. It also ends the hide-result subscription and the converted content model.
    lifetimeDefinition.terminate()

    fireOnClosed(isOk)

    logger.trace(decodeString(-336944938, -336930565, 59429125527080L.toInt()) + balloonRdMapId + decodeString(-336944937, 336952306, 59429125527080L.toInt()))

    beBalloons.remove(balloonRdMapId)

    // Disposer.dispose calls dispose(), which re-enters hideAndDispose and stops at the lifetime
    // check.
    Disposer.dispose(this)
  }

  override fun setAnimationEnabled(enabled: Boolean) {
  }

  /**
   * True only between a successful show and the close.
   */
  override fun wasFadedIn(): Boolean {
    return isShown
  }

  override fun wasFadedOut(): Boolean {
    // Once true it stays true; it is also true after the host lifetime ends, and false for a
    // balloon never shown and never closed.
    return !lifetime.isAlive
  }

  override fun isDisposed(): Boolean {
    return !lifetime.isAlive
  }

  override fun setTitle(title: String?) {
    // The title lives in settings, which are converted only inside show(), so it affects later
    // shows only.
    settings.title = title
  }

  override fun dispose() {
    hideAndDispose(false)
  }

  override fun revalidate() {
    // Only a layout update is requested; neither revalidate overload recomputes the position
    // context, and the tracker argument is not used.
    balloonBeModel?.updateLayout?.fire(Unit)
  }

  override fun revalidate(tracker: PositionTracker<Balloon>) {
    balloonBeModel?.updateLayout?.fire(Unit)
  }

  fun setOnClickListener(onClickListener: ActionListener?) {
    myOnClickListener = onClickListener
  }
}
