/*
 * Maps a Swing component onto its BeControl model: visibility, enabled state, focus, tooltip,
 * border (as a titled border or a margin), size constraints and label text with its mnemonic. It
 * also sends synthetic clicks to components and decides whether a component sits in a modal or
 * modal-like window. A string table is unpacked once into encodedStrings when the object is
 * created. decodeString turns entries into text on first use and caches them in decodedStrings;
 * processMnemonic and isComponentInModalWindowLikeContext read their text through it.
 */
package com.jetbrains.rdserver.ui.converters.utils

import com.intellij.codeInsight.codeVision.ui.popup.layouter.center
import com.intellij.ide.IdeEventQueue
import com.intellij.openapi.actionSystem.ActionToolbar
import com.intellij.openapi.editor.impl.EditorComponentImpl
import com.intellij.ui.ClickListener
import com.intellij.ui.border.IdeaTitledBorder
import com.intellij.ui.border.NamedBorder
import com.intellij.util.ui.JBInsets
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.UIUtil
import com.jetbrains.codeWithMe.model.ReflectionBridge as ReflectiveCalls
import com.jetbrains.ide.model.uiautomation.BeAbstractText
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.ide.model.uiautomation.BeMargin
import com.jetbrains.ide.model.uiautomation.BeRichText
import com.jetbrains.ide.model.uiautomation.BeTitledBorder
import com.jetbrains.ide.model.uiautomation.ControlVisibility
import com.jetbrains.rd.ui.bedsl.dsl.util.BeMarginsBuilder
import com.jetbrains.rd.ui.bedsl.dsl.withBorder
import com.jetbrains.rd.ui.bedsl.dsl.withMargin
import com.jetbrains.rd.ui.bedsl.dsl.withMaxSize
import com.jetbrains.rd.ui.bedsl.dsl.withMinSize
import com.jetbrains.rd.ui.bedsl.dsl.withPreferredSize
import com.jetbrains.rd.ui.bedsl.util.BeUtil
import com.jetbrains.rdserver.options.BackendRemoteSettingsHost
import com.jetbrains.rdserver.toRichText
import com.jetbrains.rdserver.ui.converters.BeConversionContext
import org.jetbrains.annotations.Nls
import java.awt.Color
import java.awt.Component
import java.awt.Dialog
import java.awt.Dimension
import java.awt.Insets
import java.awt.Point
import java.awt.Rectangle
import java.awt.Window
import java.awt.event.InputEvent
import java.awt.event.MouseEvent
import java.lang.reflect.InvocationTargetException
import javax.swing.JComponent
import javax.swing.JTree
import javax.swing.RootPaneContainer
import javax.swing.SwingUtilities
import javax.swing.plaf.UIResource

object ComponentConverterUtil {
  // Packed string table: each part is split into length-prefixed chunks that are XOR-masked.
  private val encodedStrings: Array<String?> = unpackStringTable()
  /**
   * Cache parallel to encodedStrings and indexed by the same slot; a slot stays null until
   * decodeString first produces its text.
   */
  private val decodedStrings = arrayOfNulls<String>(20)

  /**
   * Both unpackStrings calls write into one 20-slot array, and the second starts at the count the
   * first returns, so its strings follow the first call's strings in consecutive slots.
   */
  private fun unpackStringTable(): Array<String?> {
    val strings = arrayOfNulls<String>(20)
    val count = unpackStrings("", 6, 20, strings, 0)
    unpackStrings("", 33, 47, strings, count)
    return strings
  }

  /**
   * Walks packed chunk by chunk and writes each unmasked chunk into target starting at start,
   * returning the index after the last slot written. Every character is XOR-ed with key combined
   * with a mask chosen by its position in the chunk modulo 7, so the mask pattern restarts with
   * each chunk.
   */
  private fun unpackStrings(packed: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
    var count = start
    var offset = 0
    var length = firstLength
    while (true) {
      val chars = packed.substring(offset, offset + length).toCharArray()
      for (index in chars.indices) {
        val mask = when (index % 7) { 0 -> 54; 1 -> 95; 2 -> 94; 3 -> 63; 4 -> 48; 5 -> 56; else -> 84 }
        chars[index] = (chars[index].code xor (key xor mask)).toChar()
      }
      // Interning makes equal decoded strings share one instance.
      target[count++] = String(chars).intern()
      offset += length
      if (offset >= packed.length) return count
      // The next chunk length is stored in the character before the chunk
      length = packed[offset].code
      // Skips the length character so the next substring starts at the chunk's own data.
      offset++
    }
  }

  /**
   * Returns the string for a slot, derived from selector and salt; the slot must be 0 to 19 and
   * already unpacked, or the array access or the !! fails. A cached value is returned for its slot
   * whatever seed is passed.
   */
  private fun decodeString(selector: Int, seed: Int, salt: Int): String {
    val slot = (selector xor salt xor 0xfffffc98.toInt()) and 0xffff
    decodedStrings[slot]?.let { return it }
    val chars = encodedStrings[slot]!!.toCharArray()
    // The low byte of the first encoded character selects a shift from this table, which both
    // running keys subtract.
    val shift = when (chars[0].code and 0xff) {
      0 -> 200; 1 -> 164; 2 -> 146; 3 -> 169; 4 -> 241; 5 -> 121; 6 -> 42; 7 -> 18; 8 -> 142; 9 -> 56
      10 -> 185; 11 -> 176; 12 -> 173; 13 -> 52; 14 -> 76; 15 -> 253; 16 -> 110; 17 -> 134; 18 -> 238; 19 -> 215
      20 -> 203; 21 -> 214; 22 -> 226; 23 -> 27; 24 -> 100; 25 -> 67; 26 -> 120; 27 -> 165; 28 -> 160; 29 -> 229
      30 -> 195; 31 -> 14; 32 -> 107; 33 -> 84; 34 -> 19; 35 -> 97; 36 -> 143; 37 -> 55; 38 -> 1; 39 -> 188
      40 -> 104; 41 -> 148; 42 -> 73; 43 -> 106; 44 -> 254; 45 -> 133; 46 -> 17; 47 -> 61; 48 -> 129; 49 -> 158
      50 -> 37; 51 -> 157; 52 -> 151; 53 -> 206; 54 -> 186; 55 -> 181; 56 -> 36; 57 -> 66; 58 -> 213; 59 -> 65
      60 -> 234; 61 -> 125; 62 -> 16; 63 -> 122; 64 -> 83; 65 -> 139; 66 -> 135; 67 -> 78; 68 -> 74; 69 -> 150
      70 -> 136; 71 -> 102; 72 -> 15; 73 -> 152; 74 -> 232; 75 -> 202; 76 -> 124; 77 -> 95; 78 -> 13; 79 -> 180
      80 -> 147; 81 -> 119; 82 -> 198; 83 -> 12; 84 -> 237; 85 -> 189; 86 -> 209; 87 -> 86; 88 -> 212; 89 -> 75
      90 -> 114; 91 -> 187; 92 -> 174; 93 -> 82; 94 -> 255; 95 -> 178; 96 -> 69; 97 -> 64; 98 -> 251; 99 -> 29
      100 -> 111; 101 -> 98; 102 -> 54; 103 -> 230; 104 -> 58; 105 -> 243; 106 -> 77; 107 -> 71; 108 -> 31; 109 -> 144
      110 -> 171; 111 -> 46; 112 -> 190; 113 -> 220; 114 -> 252; 115 -> 242; 116 -> 239; 117 -> 201; 118 -> 208; 119 -> 112
      120 -> 70; 121 -> 22; 122 -> 118; 123 -> 23; 124 -> 247; 125 -> 131; 126 -> 109; 127 -> 2; 128 -> 116; 129 -> 32
      130 -> 103; 131 -> 193; 132 -> 130; 133 -> 233; 134 -> 205; 135 -> 161; 136 -> 210; 137 -> 156; 138 -> 94; 139 -> 25
      140 -> 30; 141 -> 141; 142 -> 140; 143 -> 113; 144 -> 63; 145 -> 7; 146 -> 53; 147 -> 132; 148 -> 62; 149 -> 3
      150 -> 45; 151 -> 90; 152 -> 204; 153 -> 91; 154 -> 196; 155 -> 138; 156 -> 38; 157 -> 245; 158 -> 8; 159 -> 123
      160 -> 115; 161 -> 218; 162 -> 57; 163 -> 44; 164 -> 182; 165 -> 224; 166 -> 127; 167 -> 26; 168 -> 177; 169 -> 72
      170 -> 244; 171 -> 35; 172 -> 34; 173 -> 191; 174 -> 194; 175 -> 48; 176 -> 149; 177 -> 51; 178 -> 216; 179 -> 235
      180 -> 222; 181 -> 39; 182 -> 49; 183 -> 80; 184 -> 225; 185 -> 168; 186 -> 126; 187 -> 175; 188 -> 236; 189 -> 93
      190 -> 166; 191 -> 159; 192 -> 5; 193 -> 108; 194 -> 4; 195 -> 163; 196 -> 145; 197 -> 40; 198 -> 246; 199 -> 28
      200 -> 117; 201 -> 219; 202 -> 231; 203 -> 179; 204 -> 167; 205 -> 199; 206 -> 248; 207 -> 88; 208 -> 221; 209 -> 184
      210 -> 99; 211 -> 41; 212 -> 96; 213 -> 68; 214 -> 9; 215 -> 6; 216 -> 250; 217 -> 92; 218 -> 211; 219 -> 227
      220 -> 50; 221 -> 197; 222 -> 60; 223 -> 10; 224 -> 33; 225 -> 59; 226 -> 217; 227 -> 0; 228 -> 47; 229 -> 21
      230 -> 79; 231 -> 240; 232 -> 162; 233 -> 249; 234 -> 154; 235 -> 24; 236 -> 172; 237 -> 153; 238 -> 128; 239 -> 85
      240 -> 228; 241 -> 81; 242 -> 20; 243 -> 89; 244 -> 207; 245 -> 170; 246 -> 155; 247 -> 223; 248 -> 43; 249 -> 105
      250 -> 87; 251 -> 137; 252 -> 11; 253 -> 101; 254 -> 192
      else -> 183
    }
    val mixed = seed xor salt
    // Keys wrap into 0..255; for example, a low byte of 10 and a shift of 30 give -20, which
    // becomes 236.
    var evenKey = (mixed and 0xff) - shift
    if (evenKey < 0) evenKey += 256
    var oddKey = ((mixed and 0xffff) ushr 8) - shift
    if (oddKey < 0) oddKey += 256
    for (index in chars.indices) {
      if (index % 2 == 0) {
        chars[index] = (chars[index].code xor evenKey).toChar()
        // Rotates the 8-bit key right by 3 and then mixes in the decoded character, so each even
        // position depends on the even positions before it; for example, key 1 rotates to 32
        // before the XOR.
        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[index].code) and 0xff
      }
      else {
        chars[index] = (chars[index].code xor oddKey).toChar()
        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[index].code) and 0xff
      }
    }
    val decoded = String(chars).intern()
    // Later calls for this slot return the cached string without decoding it again.
    decodedStrings[slot] = decoded
    return decoded
  }

  /**
   * Copies the component's current visibility, enabled, focusable and tooltip state into the
   * control; invisibleState chooses which ControlVisibility stands for a hidden component.
   */
  fun BeControl.initDefaultProperties(
    component: JComponent,
    invisibleState: ControlVisibility = ControlVisibility.Hidden
  ) {
    visible.set(component.getControlVisibility(invisibleState))
    enabled.set(component.isEnabled)
    focusable.set(component.isFocusable)
    tooltip.set(component.toolTipText)
  }

  /**
   * Reads only the component's own isVisible flag, so a visible child of a hidden parent still
   * maps to Visible.
   */
  fun Component.getControlVisibility(invisibleState: ControlVisibility = ControlVisibility.Hidden): ControlVisibility {
    return if (!isVisible) {
      invisibleState
    }
    else ControlVisibility.Visible
  }

  /**
   * Converts the component's border into a titled border or a margin of the control.
   */
  fun BeControl.withBorder(component: JComponent, conversionContext: BeConversionContext): BeControl {
    // Returns the control unchanged for components whose borders are excluded in this context.
    if (component.doNotConvertBorder(conversionContext)) return this

    val border = component.border ?: return this

    return if (border is IdeaTitledBorder) {
      // The outside insets go through toBeMargin without descaling, unlike the margins built by
      // withMargin(Insets).
      withBorder(BeTitledBorder(border.title, border.insideInsets.left, border.outsideInsets.toBeMargin()))
    }
    else if (border is NamedBorder) {
      when (border.name) {
        // Status bar widget borders, both text and icon, add nothing, so the control comes back as
        // is.
        JBUI.CurrentTheme.StatusBar.Widget.borderName(), JBUI.CurrentTheme.StatusBar.Widget.iconBorderName() -> this
        else -> withMargin(border.getBorderInsets(component))
      }
    }
    else {
      // Any other border becomes a margin from its insets; all-zero insets leave the control
      // unchanged.
      val borderInsets = border.getBorderInsets(component)
      withMargin(borderInsets)
    }
  }

  /**
   * Toolbar and editor borders are never converted. A JTree's border is skipped only in
   * SCROLL_PANE context, and any other component's only when it is hidden in TREE_GRID context.
   */
  private fun Component.doNotConvertBorder(conversionContext: BeConversionContext): Boolean = when (this) {
    is ActionToolbar -> {
      true
    }
    is EditorComponentImpl -> {
      true
    }
    is JTree -> {
      conversionContext == BeConversionContext.SCROLL_PANE
    }
    else -> {
      !isVisible && conversionContext == BeConversionContext.TREE_GRID
    }
  }

  /**
   * Copies explicitly set, non-empty size constraints of the component for popup and tree grid contexts.
   */
  fun BeControl.withSizeConstraints(component: JComponent, conversionContext: BeConversionContext): BeControl {
    // Both sides must be positive, so a 0x20 size counts as empty and is not copied.
    fun Dimension.isNotEmpty(): Boolean = width > 0 && height > 0

    // Only POPUP and TREE_GRID contexts take size constraints; all others return the control as
    // is.
    if (conversionContext.shouldConvertSizeConstraints().not()) return this
    var control = this
    // A size is copied only when it was set explicitly, so computed sizes stay out of the model;
    // each with* result becomes the receiver of the next call.
    if (component.isPreferredSizeSet && component.preferredSize.isNotEmpty()) {
      control = control.withPreferredSize(component.preferredSize.width, component.preferredSize.height)
    }
    if (component.isMaximumSizeSet && component.maximumSize.isNotEmpty()) {
      control = control.withMaxSize(component.maximumSize.width, component.maximumSize.height)
    }
    if (component.isMinimumSizeSet && component.minimumSize.isNotEmpty()) {
      control = control.withMinSize(component.minimumSize.width, component.minimumSize.height)
    }
    return control
  }

  private fun BeConversionContext.shouldConvertSizeConstraints(): Boolean = when (this) {
    BeConversionContext.POPUP -> true
    BeConversionContext.TREE_GRID -> true
    else -> false
  }

  /**
   * Passes the insets as left, top, right, bottom without any descaling.
   */
  fun Insets.toBeMargin(): BeMargin {
    return BeMarginsBuilder.margin(left, top, right, bottom)
  }

  fun Insets.isEmpty(): Boolean {
    return left == 0 && top == 0 && right == 0 && bottom == 0
  }

  fun BeControl.withMargin(insets: Insets): BeControl {
    if (insets.isEmpty()) return this
    // JBInsets values are descaled through BeUtil.descale before forming the margin, while plain
    // Insets are taken as they are.
    val margin = if (insets is JBInsets) {
      BeMarginsBuilder.margin(
        BeUtil.descale(insets.left),
        BeUtil.descale(insets.top),
        BeUtil.descale(insets.right),
        BeUtil.descale(insets.bottom))
    }
    else {
      BeMarginsBuilder.margin(insets.left, insets.top, insets.right, insets.bottom)
    }
    // The argument is a BeMargin, so this call resolves to the imported bedsl withMargin rather
    // than to this function.
    return withMargin(margin)
  }

  fun String.toBeLabel(): BeLabel {
    val label = BeLabel(false)
    label.text.set(this)
    return label
  }

  /**
   * Rich text gets the foreground only when it is not a look-and-feel default. Labels get plain
   * text, and any other BeAbstractText gets only the shortcut index that processMnemonic sets.
   */
  internal fun BeAbstractText.setTextFrom(@Nls text: String?, currentForeground: Color? = null, mnemonicIndex: Int = -1) {
    val newText = processMnemonic(text, mnemonicIndex)
    when (this) {
      is BeRichText -> {
        this.text.set(newText.toRichText(currentForeground.getCustomForeground()))
      }
      is BeLabel -> {
        this.text.set(newText)
      }
    }
  }

  /**
   * Null text is treated as empty. For text with the prefix checked below, the method returns
   * before setting shortcutIndex, so the previous index stays.
   */
  private fun BeAbstractText.processMnemonic(@Nls text: String?, mnemonicIndex: Int): String {
    val newText = text.orEmpty()
    // Text starting with this prefix is returned unchanged
    if (newText.startsWith(decodeString(765517945, 765501667, 105548055780593L.toInt()), true)) {
      return newText
    }
    // An explicit index of 0 or more is used as given, and the text is kept. With the default -1,
    // UIUtil finds the index in the text and strips the mnemonic marker.
    val idx = if (mnemonicIndex >= 0) mnemonicIndex else UIUtil.getDisplayMnemonicIndex(newText)
    val text = if (mnemonicIndex >= 0) newText else UIUtil.removeMnemonic(newText)
    shortcutIndex.set(idx)
    return text
  }

  /**
   * UIResource colors are the ones installed by the look and feel, so they map to null and only
   * explicitly set colors pass through.
   */
  internal fun Color?.getCustomForeground(): Color? {
    return if (this is UIResource) {
      null
    }
    else this
  }

  /**
   * Prefers a non-empty controlId, then the string form of dataId, and falls back to an empty
   * string when neither is present.
   */
  internal fun BeControl.getControlOrDataId(): String {
    return controlId.value.ifEmpty {
      dataId.valueOrNull?.toString() ?: ""
    }
  }

  internal fun JComponent.sendSyntheticClick(clickCount: Int, bounds: Rectangle?) {
    // With no bounds the click lands at (0, 0) in component coordinates; otherwise it lands at the
    // center of bounds.
    val pos = bounds?.center ?: Point()

    // The event time is obtained through a reflective call
    val arguments = ReflectiveCalls.arguments()
    val timeMethod = ReflectiveCalls.lookupMethod(9039449386869991290L, 99094417014009L)
    val eventTime = try {
      // Unwrapping InvocationTargetException makes callers see the exception thrown by the invoked
      // method itself.
      timeMethod.invoke(null, *arguments) as Long
    }
    catch (e: InvocationTargetException) {
      throw e.targetException
    }
    // The event is a left-button press with the given click count at the chosen point.
    val syntheticEvent = ClickListener.SyntheticClickEvent(this, eventTime, InputEvent.BUTTON1_DOWN_MASK, pos.x, pos.y, clickCount, false, MouseEvent.BUTTON1)
    IdeEventQueue.getInstance().dispatchEvent(syntheticEvent)
  }

  internal fun isComponentInModalWindowLikeContext(component: Component?): Boolean {
    if (component == null) return false
    // A component outside any window is never treated as modal.
    val parentWindow = SwingUtilities.getWindowAncestor(component) ?: return false
    if (isWindowOrItsAncestorModal(parentWindow)) return true
    // A settings host window counts as modal-like even though it is not modal.
    val isSettingHost = (parentWindow as? RootPaneContainer)?.rootPane
      ?.getClientProperty(BackendRemoteSettingsHost.SETTINGS_HOST_WINDOW_KEY) == true
    if (isSettingHost) return true
    // A window whose root pane carries this client property counts as modal-like as well.
    val hasMarkerProperty = (parentWindow as? RootPaneContainer)?.rootPane
      ?.getClientProperty(decodeString(1258429182, -1258426741, 129900027438708L.toInt())) != null
    return hasMarkerProperty
  }

  /**
   * @return whether the window is modal, or if it has a parent window that is modal.
   */
  internal fun isWindowOrItsAncestorModal(window: Window): Boolean {
    if (window is Dialog && window.isModal) {
      return true
    }
    // Follows the owner chain upward, so a non-modal dialog owned by a modal dialog counts as
    // modal; the chain ends with false at a window that has no owner.
    return window.owner?.let { isWindowOrItsAncestorModal(it) } ?: false
  }
}
