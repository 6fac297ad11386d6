/*
 * Shows an action as a toolbar-style button built from an icon label, a status label and a host
 * label laid out left to right, and runs that action when it is clicked. The constructor copies
 * the Presentation's text, icon and status into the child labels, and a property-change listener
 * keeps them in step afterwards. Mouse events update rollover and pressed flags; getPopState turns
 * these into a button state, and painting, the background colour and click handling all read that
 * state. The property names and one place name are compared against strings that decryptString
 * builds from tables the companion object fills when the class loads.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter.ui

import com.intellij.icons.AllIcons
import com.intellij.ide.DataManager
import com.intellij.ide.HelpTooltip
import com.intellij.ide.ui.UISettings
import com.intellij.internal.statistic.collectors.fus.ui.persistence.ToolbarClicksCollector
import com.intellij.openapi.actionSystem.ActionButtonComponent
import com.intellij.openapi.actionSystem.ActionToolbar
import com.intellij.openapi.actionSystem.ActionUiKind
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.actionSystem.ex.ActionButtonLook
import com.intellij.openapi.actionSystem.ex.ActionManagerEx
import com.intellij.openapi.wm.impl.customFrameDecorations.header.toolbar.getHeaderBackgroundColor
import com.intellij.ui.ExperimentalUI
import com.intellij.ui.JBColor
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.accessibility.ScreenReader
import com.jetbrains.thinclient.unattendedHost.controlCenter.StatusLabelUpdate
import com.jetbrains.thinclient.unattendedHost.controlCenter.UnattendedHostMenuLabelAction
import java.awt.AWTEvent
import java.awt.Color
import java.awt.Dimension
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.Insets
import java.awt.Rectangle
import java.awt.RenderingHints
import java.awt.event.MouseEvent
import java.awt.geom.RoundRectangle2D
import javax.swing.BorderFactory
import javax.swing.BoxLayout
import javax.swing.Icon
import javax.swing.JPanel

/**
 * Acts as an ActionButtonComponent, so toolbar painting helpers can ask it for its pop state; the
 * action, place and presentation are set once in the constructor and never replaced.
 */
class HostLabelDropdown(private val action: AnAction, private val place: String, private val presentation: Presentation) : JPanel(),
    ActionButtonComponent {
    /**
     * True while hostLabel is a child of this panel; updateShowState compares against it so that
     * add and remove only happen when the value changes, and backgroundColor returns null while it
     * is false and the panel is neither hovered nor pressed.
     */
    private var _shouldShow = true
    internal val newUiBorders: Insets = JBUI.CurrentTheme.MainToolbar.Dropdown.borderInsets()

    private val iconLabel = HostLabelDropdownIconLabelClosure(this, AllIcons.Debugger.Console)
    private val hostLabel = HostLabelDropdownHostLabelClosure(this)
    /**
     * A child that handles mouse events receives them instead of this panel, so the status label
     * passes each event on to fixHoveringOnMainToolbar to keep the panel's rollover state correct
     * while the pointer is over the label.
     */
    private val statusLabel = object : StatusLabel() {
        override fun processMouseEvent(e: MouseEvent) {
            super.processMouseEvent(e)
            fixHoveringOnMainToolbar(e)
        }
    }
    /**
     * Only the old UI uses this look, both for painting and in updateUI; paintComponent
     * dereferences it with !! on that path.
     */
    private val look: ActionButtonLook? = ActionButtonLook.SYSTEM_LOOK

    /**
     * Set by MOUSE_ENTERED and MOUSE_EXITED, and read together with myMouseDown by getPopState.
     */
    private var myRollover = false
    private var myMouseDown = false

    init {
        layout = BoxLayout(this, BoxLayout.X_AXIS)
        isOpaque = false
        border = BorderFactory.createEmptyBorder()
        if (ExperimentalUI.isNewUI()) border = JBUI.Borders.emptyTop(3)
        background = JBColor.PanelBackground
        // The panel can only take focus while a screen reader is active, so the SELECTED state in
        // getPopState is reachable only then.
        isFocusable = ScreenReader.isActive()
        // Turns on mouse-event delivery to processMouseEvent even when no MouseListener is
        // registered; clicks depend on this.
        enableEvents(AWTEvent.MOUSE_EVENT_MASK)

        presentation.text?.let {
            text = it
        }
        iconLabel.setIcon(presentation.icon)

        // Initialize status label
        val statusUpdate = presentation.getClientProperty(UnattendedHostMenuLabelAction.STATUS_KEY)
        // When the presentation carries no status yet, the status label keeps whatever state it
        // was created with.
        if (statusUpdate != null) {
            val (kind, message) = statusUpdate
            statusLabel.updateStatus(kind, message)
        }

        // Fields that are not handled are ignored. A text or icon value of the wrong type leaves
        // the current value unchanged, a non-String tooltip clears the tooltip, and a status
        // change is matched by the key's toString form.
        presentation.addPropertyChangeListener { evt ->
            val key = 122677076788467L.toInt()
            if (evt.propertyName == decryptString(74054550 + 30065, -74054550 - 6805, key)) {
                text = evt.newValue as? String ?: return@addPropertyChangeListener
            } else if (evt.propertyName == decryptString(74054550 + 30064, -74054550 - 22345, key)) {
                tooltipText = evt.newValue as? String ?: null
            } else if (evt.propertyName == decryptString(74054550 + 30063, 74054550 + 21298, key)) {
                iconLabel.icon = evt.newValue as? Icon ?: return@addPropertyChangeListener
            } else if (evt.propertyName == UnattendedHostMenuLabelAction.STATUS_KEY.toString()) {
                val statusUpdate = evt.newValue as? StatusLabelUpdate
                if (statusUpdate != null) {
                    val (kind, message) = statusUpdate
                    statusLabel.updateStatus(kind, message)
                }
            }
        }

        // At this point no mouse event has arrived yet, so the state is usually NORMAL and, with
        // _shouldShow still true, the header background colour for that state is used.
        background = backgroundColor

        // hostLabel is added last, so updateShowState can add it back with a plain add and still
        // keep the icon, status, host order.
        add(iconLabel)
        add(statusLabel)
        add(hostLabel)
    }

    /**
     * Reads and writes hostLabel's text directly; the panel stores no copy of its own.
     */
    private var text: String
        get() {
            return hostLabel.text
        }
        set(value) {
            hostLabel.text = value
        }

    /**
     * Writes go through updateToolTipText, which picks between a HelpTooltip and a plain Swing
     * tooltip.
     */
    private var tooltipText: String?
        get() = hostLabel.toolTipText
        set(value) {
            updateToolTipText(value)
        }

    /**
     * Forwards a child's mouse event to this panel's handler only when the panel sits in the one
     * place named by the decoded constant; in any other place the event stays with the child.
     */
    internal fun fixHoveringOnMainToolbar(e: MouseEvent) {
        if (place != decryptString(-1570349670 + 48462, -1570349670 + 55677, 89534458556182L.toInt())) return
        processMouseEvent(e)
    }

    /**
     * Adds or removes the host label from the layout without touching its text, so hiding it and
     * showing it again restores the same label. Calling this twice with the same value does
     * nothing the second time.
     */
    fun updateShowState(shouldShow: Boolean) {
        if (shouldShow) {
            if (!_shouldShow) {
                add(hostLabel)
            }
        } else {
            if (_shouldShow) {
                remove(hostLabel)
            }
        }

        _shouldShow = shouldShow
    }

    /**
     * New UI draws a rounded hover shape itself; old UI hands painting to the system button look.
     */
    override fun paintComponent(g: Graphics) {
        if (ExperimentalUI.isNewUI()) paintBackgroundNewUi(g)
        else look!!.paintBackground(g, this)
    }

    /**
     * Draws nothing in the NORMAL state or when no colour is available. Otherwise it fills the
     * whole component with a rounded rectangle using the theme's hover arc.
     */
    private fun paintBackgroundNewUi(g: Graphics) {
        if (getPopState() == ActionButtonComponent.NORMAL) return
        val rec = Rectangle(size)
        val color = backgroundColor ?: return
        // Works on a copy of the Graphics so the rendering hints and colour do not leak into later
        // painting; the copy is disposed in finally even if filling fails.
        val gg = g.create() as Graphics2D
        try {
            gg.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
            gg.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE)
            val arc = JBUI.CurrentTheme.MainToolbar.Button.hoverArc().float
            gg.color = color
            gg.fill(RoundRectangle2D.Float(rec.x.toFloat(), rec.y.toFloat(), rec.width.toFloat(), rec.height.toFloat(), arc, arc))
        } finally {
            gg.dispose()
        }
    }

    override fun updateUI() {
        if (ExperimentalUI.isNewUI()) {
            super.updateUI()
        } else {
            look?.updateUI()
        }
    }


    /**
     * When IDE help tooltips are turned off, the plain Swing tooltip is used. Otherwise any
     * HelpTooltip already installed is removed first, and a new one is installed only for a
     * non-empty description, so null or "" leaves no tooltip.
     */
    private fun updateToolTipText(description: String?) {
        if (!UISettings.isIdeHelpTooltipEnabled()) {
            setToolTipText(description)
            return
        }
        HelpTooltip.dispose(this)
        if (!description.isNullOrEmpty()) {
            HelpTooltip().setDescription(description).installOn(this)
        }
    }


    /**
     * Returns true for a press or release the button should ignore: any event with the meta flag
     * set, or any button other than the primary one.
     */
    private fun checkSkipPressForEvent(e: MouseEvent): Boolean {
        if (e.isMetaDown) {
            return true
        }

        return if (e.button != MouseEvent.BUTTON1) {
            true
        } else false
    }

    /**
     * Checks isEnabled after building the event. performWithActionCallbacks wraps actionPerformed
     * with the action manager's callbacks; only when it reports the action as performed does the
     * method record the click statistic and ask the enclosing toolbar, if any, to refresh its
     * actions.
     */
    private fun performAction(e: MouseEvent) {
        val context = DataManager.getInstance().getDataContext(this)
        val event = AnActionEvent.createEvent(context, presentation, place, ActionUiKind.TOOLBAR, e)
        if (!isEnabled) {
            return
        }

        val result = (event.actionManager as ActionManagerEx).performWithActionCallbacks(
            action, event
        ) { actionPerformed(event) }
        if (!result.isPerformed) {
            return
        }

        if (event.inputEvent is MouseEvent) { // Records only mouse clicks.
            ToolbarClicksCollector.record(action, place, e, event.dataContext)
        }
        val toolbar = ActionToolbar.findToolbarBy(this)
        toolbar?.updateActionsAsync()
    }

    /**
     * Hides any open help tooltip before running the action, so it does not stay on screen over
     * whatever the action opens.
     */
    private fun actionPerformed(event: AnActionEvent) {
        HelpTooltip.hide(this)
        action.actionPerformed(event)
    }

    /**
     * super runs first so registered listeners can consume the event, which stops this handler.
     * Example: press inside the button, drag out, then release; MOUSE_EXITED clears myRollover, so
     * the release clears myMouseDown but does not run the action.
     */
    override fun processMouseEvent(e: MouseEvent) {
        super.processMouseEvent(e)
        if (e.isConsumed) return
        val skip = checkSkipPressForEvent(e)
        when (e.id) {
            MouseEvent.MOUSE_ENTERED -> {
                myRollover = true
                repaint()
            }

            MouseEvent.MOUSE_EXITED -> {
                myRollover = false
                repaint()
            }

            MouseEvent.MOUSE_PRESSED ->
                if (!skip && isEnabled) {
                    myMouseDown = true
                    repaint()
                }

            MouseEvent.MOUSE_RELEASED -> {
                if (!skip && isEnabled) {
                    myMouseDown = false
                    if (myRollover) {
                        performAction(e)
                    }
                    repaint()
                }
            }

            else -> {}
        }
    }

    /**
     * Width comes from the box layout of the children; height is pinned to the toolbar's default
     * minimum button height, whatever the labels ask for.
     */
    override fun getPreferredSize(): Dimension {
        return Dimension(super.getPreferredSize().width, ActionToolbar.DEFAULT_MINIMUM_BUTTON_SIZE.height)
    }

    /**
     * Hovered and enabled gives PUSHED while the mouse is down and POPPED otherwise. Without
     * hover, or when disabled, it gives SELECTED if the panel owns focus and NORMAL if not.
     */
    override fun getPopState(): Int = if (myRollover && isEnabled) {
        if (myMouseDown) ActionButtonComponent.PUSHED else ActionButtonComponent.POPPED
    } else {
        if (this.isFocusOwner) ActionButtonComponent.SELECTED else ActionButtonComponent.NORMAL
    }

    /**
     * Hovered or pressed uses a theme colour looked up by a decoded key, falling back to the
     * foreground colour. Otherwise it is null while the host label is hidden, and in the remaining
     * cases the header background for the current state.
     */
    private val backgroundColor: Color?
        get() {
            when (getPopState()) {
                ActionButtonComponent.POPPED, ActionButtonComponent.PUSHED -> return JBColor.namedColor(
                    decryptString(773968350 + 61639, 773968350 + 54494, 41986826254166L.toInt()), JBColor.foreground()
                )
            }
            if (!_shouldShow) return null
            return getHeaderBackgroundColor(this, getPopState());
        }

    private companion object {
        private val encryptedStrings: Array<String?>
        private val decryptedStrings: Array<String?>

        // Unpacks the encrypted string constants of this class.
        init {
            // Room for 15 decoded constants, filled in order as chunks are read.
            val strings = arrayOfNulls<String>(15)
            var count = 0
            var blob = ""
            var chunkLength = 6
            var mask = 86
            var position = -1
            var secondBlob = false
            // Each pass reads one chunk of chunkLength characters starting after position and XORs
            // character j with mask xor a key that repeats every 7 characters; for the first blob
            // at j = 0 that value is 86 xor 32 = 118. The character after a chunk gives the next
            // chunk's length. When the first blob runs out, the loop moves on to the second blob
            // with length 11 and mask 62, and it stops after that.
            while (true) {
                position++
                val chars = blob.substring(position, position + chunkLength).toCharArray()
                var j = 0
                do {
                    val charKey = when (j % 7) {
                        0 -> 32
                        1 -> 57
                        2 -> 88
                        3 -> 14
                        4 -> 14
                        5 -> 64
                        else -> 16
                    }
                    chars[j] = (chars[j].code xor (mask xor charKey)).toChar()
                    j++
                } while (j < chars.size)
                strings[count++] = String(chars).intern()
                position += chunkLength
                if (position < blob.length) {
                    chunkLength = blob[position].code
                    continue
                }
                if (secondBlob) break
                secondBlob = true
                blob = ""
                chunkLength = 11
                mask = 62
                position = -1
            }
            encryptedStrings = strings
            // Decoded values are cached here lazily, one slot per index in encryptedStrings.
            decryptedStrings = arrayOfNulls(15)
        }

        // Decrypts and caches one of the encrypted string constants.
        private fun decryptString(indexCode: Int, maskCode: Int, key: Int): String {
            // The slot index is indexCode XOR key XOR a fixed constant, cut to 16 bits; each call
            // site passes its own pair of numbers.
            val index = (indexCode xor key xor 0xfffff5f8.toInt()) and 0xffff
            if (decryptedStrings[index] == null) {
                val chars = encryptedStrings[index]!!.toCharArray()
                // The starting offset comes from a lookup table keyed by the low byte of the
                // stored string's first character; bytes outside 0 to 254 use 1.
                val base = when (chars[0].code and 0xff) {
                    0 -> 169; 1 -> 6; 2 -> 29; 3 -> 12; 4 -> 240; 5 -> 191; 6 -> 47; 7 -> 198; 8 -> 233; 9 -> 83
                    10 -> 227; 11 -> 118; 12 -> 81; 13 -> 245; 14 -> 51; 15 -> 143; 16 -> 147; 17 -> 160; 18 -> 8; 19 -> 148
                    20 -> 28; 21 -> 215; 22 -> 102; 23 -> 201; 24 -> 69; 25 -> 82; 26 -> 199; 27 -> 222; 28 -> 50; 29 -> 26
                    30 -> 141; 31 -> 121; 32 -> 184; 33 -> 70; 34 -> 170; 35 -> 15; 36 -> 158; 37 -> 5; 38 -> 125; 39 -> 192
                    40 -> 180; 41 -> 205; 42 -> 0; 43 -> 250; 44 -> 107; 45 -> 35; 46 -> 19; 47 -> 27; 48 -> 144; 49 -> 93
                    50 -> 154; 51 -> 104; 52 -> 157; 53 -> 10; 54 -> 14; 55 -> 42; 56 -> 229; 57 -> 59; 58 -> 251; 59 -> 188
                    60 -> 39; 61 -> 74; 62 -> 34; 63 -> 94; 64 -> 181; 65 -> 249; 66 -> 2; 67 -> 53; 68 -> 225; 69 -> 224
                    70 -> 206; 71 -> 217; 72 -> 109; 73 -> 72; 74 -> 232; 75 -> 108; 76 -> 62; 77 -> 106; 78 -> 254; 79 -> 110
                    80 -> 13; 81 -> 105; 82 -> 135; 83 -> 7; 84 -> 173; 85 -> 248; 86 -> 159; 87 -> 66; 88 -> 22; 89 -> 11
                    90 -> 114; 91 -> 247; 92 -> 127; 93 -> 207; 94 -> 167; 95 -> 137; 96 -> 196; 97 -> 84; 98 -> 44; 99 -> 123
                    100 -> 97; 101 -> 187; 102 -> 171; 103 -> 152; 104 -> 242; 105 -> 46; 106 -> 73; 107 -> 238; 108 -> 195; 109 -> 100
                    110 -> 80; 111 -> 156; 112 -> 37; 113 -> 164; 114 -> 129; 115 -> 99; 116 -> 41; 117 -> 23; 118 -> 150; 119 -> 183
                    120 -> 24; 121 -> 90; 122 -> 204; 123 -> 140; 124 -> 117; 125 -> 186; 126 -> 234; 127 -> 91; 128 -> 130; 129 -> 230
                    130 -> 112; 131 -> 65; 132 -> 43; 133 -> 218; 134 -> 162; 135 -> 189; 136 -> 200; 137 -> 116; 138 -> 231; 139 -> 77
                    140 -> 219; 141 -> 60; 142 -> 85; 143 -> 244; 144 -> 113; 145 -> 241; 146 -> 64; 147 -> 209; 148 -> 211; 149 -> 139
                    150 -> 163; 151 -> 20; 152 -> 68; 153 -> 153; 154 -> 213; 155 -> 246; 156 -> 194; 157 -> 132; 158 -> 32; 159 -> 52
                    160 -> 243; 161 -> 67; 162 -> 56; 163 -> 61; 164 -> 212; 165 -> 177; 166 -> 236; 167 -> 165; 168 -> 255; 169 -> 161
                    170 -> 58; 171 -> 124; 172 -> 120; 173 -> 78; 174 -> 149; 175 -> 208; 176 -> 176; 177 -> 48; 178 -> 216; 179 -> 3
                    180 -> 71; 181 -> 179; 182 -> 221; 183 -> 168; 184 -> 174; 185 -> 16; 186 -> 172; 187 -> 178; 188 -> 223; 189 -> 119
                    190 -> 86; 191 -> 76; 192 -> 57; 193 -> 18; 194 -> 45; 195 -> 17; 196 -> 79; 197 -> 210; 198 -> 103; 199 -> 89
                    200 -> 49; 201 -> 166; 202 -> 122; 203 -> 87; 204 -> 151; 205 -> 134; 206 -> 111; 207 -> 96; 208 -> 193; 209 -> 197
                    210 -> 146; 211 -> 126; 212 -> 131; 213 -> 235; 214 -> 226; 215 -> 31; 216 -> 88; 217 -> 38; 218 -> 214; 219 -> 33
                    220 -> 63; 221 -> 237; 222 -> 30; 223 -> 75; 224 -> 92; 225 -> 253; 226 -> 133; 227 -> 98; 228 -> 21; 229 -> 202
                    230 -> 175; 231 -> 95; 232 -> 138; 233 -> 115; 234 -> 203; 235 -> 185; 236 -> 145; 237 -> 182; 238 -> 9; 239 -> 155
                    240 -> 40; 241 -> 101; 242 -> 54; 243 -> 128; 244 -> 239; 245 -> 55; 246 -> 228; 247 -> 190; 248 -> 142; 249 -> 36
                    250 -> 252; 251 -> 25; 252 -> 220; 253 -> 136; 254 -> 4
                    else -> 1
                }
                val mask = maskCode xor key
                // Each byte of the mask has the table offset subtracted and wraps modulo 256; for
                // example, a low byte of 10 with an offset of 29 gives -19, which becomes 237.
                var evenMask = (mask and 0xff) - base
                if (evenMask < 0) {
                    evenMask += 256
                }
                var oddMask = ((mask and 0xffff) ushr 8) - base
                if (oddMask < 0) {
                    oddMask += 256
                }
                // Even and odd positions keep separate running masks. After each character is
                // decoded, its mask is rotated right by 3 within 8 bits and XORed with the decoded
                // character, so every character depends on the ones decoded before it at the same
                // parity.
                for (j in chars.indices) {
                    if (j % 2 == 0) {
                        chars[j] = (chars[j].code xor evenMask).toChar()
                        evenMask = (((evenMask ushr 3) or (evenMask shl 5)) xor chars[j].code) and 0xff
                    } else {
                        chars[j] = (chars[j].code xor oddMask).toChar()
                        oddMask = (((oddMask ushr 3) or (oddMask shl 5)) xor chars[j].code) and 0xff
                    }
                }
                // Cached and interned, so later calls with the same index return the stored string
                // without decoding it again.
                decryptedStrings[index] = String(chars).intern()
            }
            return decryptedStrings[index]!!
        }
    }
}
