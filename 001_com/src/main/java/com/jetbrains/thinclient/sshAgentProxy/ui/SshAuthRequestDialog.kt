/*
 * Builds the dialog that asks the user how to answer an SSH agent request from another process,
 * using DialogBuilder with a UI DSL panel. The panel shows the requester's pid and executable and
 * offers a choice between the local agent and a specified key file. It also offers a
 * ProvideAccessType choice and a link that shows or hides the process tree or command line. Fields
 * are bound to authDialogState and its connectionParams, but values are written back only when
 * applyChangesToState runs DialogPanel.apply. One AtomicProperty, commandLineVisible, drives both
 * the link text and the visibility of the command-line pane. All visible text comes from
 * PlatformFrontendSplitBundle keys that decodeString reads from the companion's string table,
 * which the companion init fills before first use.
 */
package com.jetbrains.thinclient.sshAgentProxy.ui

import com.intellij.icons.AllIcons
import com.intellij.openapi.observable.properties.AtomicProperty
import com.intellij.openapi.ui.DialogBuilder
import com.intellij.openapi.ui.DialogPanel
import com.intellij.openapi.ui.ValidationInfo
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.dsl.builder.AlignX
import com.intellij.ui.dsl.builder.RightGap
import com.intellij.ui.dsl.builder.TopGap
import com.intellij.ui.dsl.builder.bindItem
import com.intellij.ui.dsl.builder.bindText
import com.intellij.ui.dsl.builder.panel
import com.intellij.ui.dsl.builder.selected
import com.intellij.ui.dsl.builder.toMutableProperty
import com.intellij.ui.dsl.builder.toNullableProperty
import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.sshAgentProxy.ForwardingType
import com.jetbrains.thinclient.sshAgentProxy.ProvideAccessType
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import java.awt.BorderLayout
import java.awt.Dimension
import java.nio.file.Path
import javax.swing.JPanel
import javax.swing.JScrollPane
import javax.swing.JTextArea
import javax.swing.SwingUtilities
import kotlin.io.path.exists
import kotlin.reflect.KMutableProperty0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The dialog edits authDialogState only through applyChangesToState, which is the sole caller of
 * dialogPanel.apply in this class. The coroutineScope is used only to launch the key-path
 * background task.
 */
class SshAuthRequestDialog(
    private val coroutineScope: CoroutineScope,
    private val authDialogState: AuthDialogState,
    requesterProcess: SshRequesterProcessInfo,
) : DialogBuilder() {
    /**
     * Starts false, so the command-line pane is hidden and the link shows its collapsed text.
     * Listeners are attached to it in createAuthRequestPanel, one for the link text and one for
     * the scroll pane.
     */
    private val commandLineVisible = AtomicProperty(false)
    /**
     * The center panel is a wrapper JPanel, so the DSL panel is kept here separately. It is needed
     * to apply the bindings and to run validationOnApply.
     */
    private val dialogPanel: DialogPanel

    init {
        // The first element is the BorderLayout wrapper that becomes the center panel. The second
        // is the DSL panel that holds the bindings.
        val (panel, dialogPanel) = createAuthRequestPanel(authDialogState, requesterProcess)
        this.dialogPanel = dialogPanel

        setCenterPanel(panel)

        // Cancel and OK get their labels from bundle keys. The actions themselves keep
        // DialogBuilder's default behavior.
        addCancelAction().apply {
            setText(PlatformFrontendSplitBundle.message(decodeString(-1901825700 - -21613, -1901825700 - -(-32260).toChar().code, 113887254616002L.toInt())))
        }

        addOkAction().apply {
            setText(PlatformFrontendSplitBundle.message(decodeString(-1901825700 - -21618, 1901825700 - 4630, 113887254616002L.toInt())))
        }

        setTitle(PlatformFrontendSplitBundle.message(decodeString(-1901825700 - -21619, -1901825700 - -30307, 113887254616002L.toInt())))
    }

    /**
     * Copies every bound control value into the state objects and runs the validationOnApply
     * checks. The key-path check decides whether to validate by reading forwardingType from the
     * state, not from the radio buttons.
     */
    fun applyChangesToState() = dialogPanel.apply()

    /**
     * Returns the wrapper, which holds the DSL panel and the command-line scroll pane, together
     * with the DSL panel. Callers need the wrapper for layout and the DSL panel for apply.
     */
    private fun createAuthRequestPanel(authDialogState: AuthDialogState, requesterProcess: SshRequesterProcessInfo):
            Pair<JPanel, DialogPanel> {
        val panel = panel {
            row {
                label(
                    PlatformFrontendSplitBundle.message(
                        decodeString(813158280 + (-3557).toChar().code, -813158280 + -(-7608).toChar().code, 136080930575268L.toInt()),
                    )
                )
            }

            // The pid and executable rows are built inside the spacing configuration supplied by
            // the closure object. Each row pairs a comment-style caption with a plain label.
            panel {
                customizeSpacingConfiguration(SshAuthRequestDialogCreateAuthRequestPanelPanelSpacingConfigurationClosure1x2x1()) {
                    row {
                        comment(PlatformFrontendSplitBundle.message(decodeString(-1309389300 - -20016, 1309389300 - 28536, 72053680721447L.toInt()))).gap(RightGap.SMALL)
                        label(requesterProcess.pid.toString())
                    }
                    row {
                        comment(PlatformFrontendSplitBundle.message(decodeString(-339471300 - 3850, -339471300 - -13347, 23124443387694L.toInt()))).gap(RightGap.SMALL)
                        label(requesterProcess.executable.toString())
                    }
                }
            }

            // The group has an empty title. Each radio button carries a ForwardingType value, and
            // the group is bound to the state after the block, at the bind call below.
            val buttonsGroup = buttonsGroup("") {
                row {
                    radioButton(PlatformFrontendSplitBundle.message(decodeString(745264020 + 16515, 745264020 + 15706, 130755239069193L.toInt())), ForwardingType.LocalAgent)
                        .gap(RightGap.SMALL)
                    icon(AllIcons.General.ContextHelp).applyToComponent {
                        toolTipText = PlatformFrontendSplitBundle.message(decodeString(-1670880360 - -(-11085).toChar().code, -1670749290 + -(-5084).toChar().code, 85054908197466L.toInt()))
                    }
                }

                row {
                    val radio =
                        radioButton(
                            PlatformFrontendSplitBundle.message(decodeString(1587257700 + (-2081).toChar().code, -1587388770 - -(-3032).toChar().code, 140589872139089L.toInt())),
                            ForwardingType.SpecifiedKey
                        )
                            .gap(RightGap.SMALL)
                    // Typing in the key path field selects the SpecifiedKey radio through
                    // onChanged, so an edited path always goes with the key option.
                    val uploadKeyPathField =
                        textFieldWithBrowseButton(PlatformFrontendSplitBundle.message(decodeString(1587257700 + (-2082).toChar().code, 1587257700 + (-8370).toChar().code, 140589872139089L.toInt())))
                            .align(AlignX.FILL)
                            .onChanged { radio.selected(true) }
                            .validationOnApply {
                                // The path is checked only when the state says SpecifiedKey.
                                // Returning null for the local agent means any text in the field
                                // is accepted.
                                if (authDialogState.connectionParams.forwardingType == ForwardingType.SpecifiedKey) {
                                    validateKeyPathInput(it.text, authDialogState.connectionParams.autodetectedKeyPath)
                                } else {
                                    null
                                }
                            }
                            .bindText(SshAuthRequestDialogCreateAuthRequestPanelPanelKeyTextFieldClosure1x3x2x3(authDialogState.connectionParams) as KMutableProperty0<String>)

                    // Runs on Dispatchers.IO with the state and the key field. It belongs to the
                    // dialog's coroutineScope, so it is cancelled with that scope and not when the
                    // dialog closes.
                    coroutineScope.launch(Dispatchers.IO, block = SshAuthRequestDialogCreateAuthRequestPanelPanelClosure1x3x2x1(authDialogState, uploadKeyPathField))
                }
            }
            // Binds the selected radio button to connectionParams.forwardingType. The class
            // argument tells the group the type of the radio values.
            buttonsGroup.bind(
                (SshAuthRequestDialogCreateAuthRequestPanelPanelClosure1x4(authDialogState.connectionParams) as KMutableProperty0<ForwardingType>).toMutableProperty(),
                ForwardingType::class.java
            )

            // The combo lists every ProvideAccessType entry in declaration order. It is bound
            // through a nullable property, as bindItem expects.
            row(PlatformFrontendSplitBundle.message(decodeString(-1307554320 - -8108, 1307554320 + 2944, 128970585522073L.toInt()))) {
                comboBox(ProvideAccessType.entries)
                    .align(AlignX.FILL)
                    .bindItem((SshAuthRequestDialogCreateAuthRequestPanelPanelClosure1x5x1(authDialogState) as KMutableProperty0<ProvideAccessType>).toNullableProperty())
            }.topGap(TopGap.SMALL)

            // Each click flips commandLineVisible. The afterChange listener then rewrites the link
            // text, so the text always follows the property.
            row {
                link(getLinkText()) {
                    commandLineVisible.set(!commandLineVisible.get())
                }.applyToComponent {
                    commandLineVisible.afterChange { text = getLinkText() }
                }
            }
        }

        // The DSL panel and the scroll pane are placed with BorderLayout constraint strings taken
        // from decodeString.
        val cpw = JPanel(BorderLayout()).apply {
            add(panel, decodeString(-1553834850 - -(-15822).toChar().code, -1553834850 - -(-5218).toChar().code, 34769314041054L.toInt()))

            // The process tree is shown when it is present; otherwise the text falls back to the
            // full command line.
            val textNotScrollable = requesterProcess.processTree ?: requesterProcess.fullCommandLine
            val textArea = JTextArea(textNotScrollable).apply {
                // A command line wraps at word boundaries and gets no horizontal scrollbar. A
                // process tree keeps its line layout and scrolls horizontally when needed.
                lineWrap = requesterProcess.processTree == null
                wrapStyleWord = requesterProcess.processTree == null
                // Five rows set the area's preferred height. The text is read-only.
                rows = 5
                isEditable = false
            }
            val scrollPane = ScrollPaneFactory.createScrollPane(textArea, true).apply {
                // The pane starts with the property's current value, which is false, so it is
                // hidden at first.
                isVisible = commandLineVisible.get()
            }
            // Every later toggle goes through toggleScrollPane with the new value, which also
            // resizes the window.
            commandLineVisible.afterChange { toggleScrollPane(scrollPane, it) }
            scrollPane.horizontalScrollBarPolicy = if (requesterProcess.processTree == null) {
                JScrollPane.HORIZONTAL_SCROLLBAR_NEVER
            } else {
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED
            }
            scrollPane.verticalScrollBarPolicy = JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED

            add(scrollPane, decodeString(-1553834850 - -(-15808).toChar().code, 1553834850 - (-4046).toChar().code, 34769314041054L.toInt()))

            // The width is at least 450 pixels. A height of -1 leaves the height unconstrained.
            minimumSize = Dimension(450, -1)
        }
        return Pair(cpw, panel)
    }

    /**
     * An empty field is accepted when the auto-detected key path exists; otherwise the entered path has to exist.
     */
    private fun validateKeyPathInput(text: String, autoDetectedKeyPath: String?): ValidationInfo? {
        // An empty field passes only when an auto-detected path is given and exists on disk. For
        // example, a blank field with an existing detected key returns null.
        if (text.isEmpty() && autoDetectedKeyPath != null && Path.of(autoDetectedKeyPath).exists()) {
            return null
        }
        // Otherwise the typed text itself must name an existing path. For example, a file that
        // does not exist yields a ValidationInfo with the bundle's error message.
        val exists = Path.of(text).exists()
        return if (exists) {
            null
        } else {
            ValidationInfo(PlatformFrontendSplitBundle.message(decodeString(494133900 - 12996, 494133900 - 22576, 3590098550219L.toInt())))
        }
    }

    private fun getLinkText(): String {
        // The explicit comparison with false is the same as negating get.
        return if (commandLineVisible.get() == false) {
            PlatformFrontendSplitBundle.message(decodeString(378005880 + 21359, -378005880 + -(-29425).toChar().code, 120142742154958L.toInt()))
        } else {
            PlatformFrontendSplitBundle.message(decodeString(378005880 + 21358, 378005880 + 12350, 120142742154958L.toInt()))
        }
    }

    /**
     * Toggles the visibility of a scroll pane within a window.
     * If the window is shown, the scroll pane's visibility is updated, both are revalidated and the window height
     * is set to its preferred height.
     */
    private fun toggleScrollPane(scrollPane: JScrollPane, visible: Boolean) {
        // This is null until the panel is inside a window.
        val window = SwingUtilities.windowForComponent(scrollPane)
        if (window == null || !window.isShowing) {
            return // do not change visibility if the window is not shown
        }

        scrollPane.isVisible = visible
        scrollPane.revalidate()

        // The window keeps its width but takes its preferred height again, so it grows or shrinks
        // by the pane's height.
        window.revalidate()
        window.setSize(window.width, window.preferredSize.height)
    }

    companion object {
        /**
         * Both arrays have 35 slots. encodedStrings is filled once in init, while decodedStrings
         * starts empty and fills lazily in decodeString.
         */
        private val encodedStrings: Array<String?>
        private val decodedStrings: Array<String?>

        // Builds the encoded string table from two blocks of length-prefixed segments.
        init {
            // The table is read from two blocks. Each block is a run of segments, and every
            // segment after the first is preceded by one char that gives its length.
            val strings = arrayOfNulls<String>(35)
            var count = 0
            var data = ""
            var dataLength = data.length
            // The first block starts with a fixed segment length and its own xor key. The position
            // starts at -1 because the loop increments it before reading.
            var segmentLength = 14
            var position = -1
            var xorKey = 13
            var lastBlock = false
            while (true) {
                position++
                val chars = data.substring(position, position + segmentLength).toCharArray()
                var j = 0
                do {
                    // The per-character mask repeats every 7 positions. It is xored with the block
                    // key, and that result is xored into the char.
                    val mask = when (j % 7) { 0 -> 90; 1 -> 27; 2 -> 105; 3 -> 105; 4 -> 10; 5 -> 51; else -> 123 }
                    chars[j] = (chars[j].code xor (xorKey xor mask)).toChar()
                    j++
                } while (j < chars.size)
                strings[count++] = String(chars).intern()
                position += segmentLength
                // While the block still has data, the char at position is the length of the next
                // segment. The position++ at the loop top then skips that length char.
                if (position < dataLength) {
                    segmentLength = data[position].code
                    continue
                }
                // After the first block the loop switches to the second block with a new key and
                // length. After the second block it ends.
                if (lastBlock) {
                    break
                }
                // the second block is read with its own key
                data = ""
                dataLength = data.length
                segmentLength = 57
                position = -1
                xorKey = 49
                lastBlock = true
            }
            encodedStrings = strings
            decodedStrings = arrayOfNulls(35)
        }

        // Decodes an entry of the string table once and caches the result.
        private fun decodeString(id: Int, mask: Int, key: Int): String {
            // The slot is the low 16 bits of id xor key xor a constant. It has to land in 0..34,
            // or the array access throws.
            val slot = (id xor key xor 0xffffd208.toInt()) and 0xffff
            if (decodedStrings[slot] == null) {
                val chars = encodedStrings[slot]!!.toCharArray()
                // The offset is looked up from the low byte of the first encoded char in a fixed
                // 256-entry table, with else covering the last value.
                val offset = when (chars[0].code and 0xff) {
                    0 -> 199; 1 -> 60; 2 -> 165; 3 -> 22; 4 -> 68; 5 -> 56; 6 -> 208; 7 -> 44
                    8 -> 173; 9 -> 126; 10 -> 162; 11 -> 163; 12 -> 174; 13 -> 232; 14 -> 255; 15 -> 175
                    16 -> 186; 17 -> 217; 18 -> 92; 19 -> 206; 20 -> 116; 21 -> 89; 22 -> 10; 23 -> 87
                    24 -> 140; 25 -> 27; 26 -> 110; 27 -> 248; 28 -> 120; 29 -> 227; 30 -> 242; 31 -> 73
                    32 -> 241; 33 -> 104; 34 -> 145; 35 -> 93; 36 -> 52; 37 -> 34; 38 -> 146; 39 -> 32
                    40 -> 102; 41 -> 135; 42 -> 21; 43 -> 131; 44 -> 18; 45 -> 65; 46 -> 61; 47 -> 196
                    48 -> 47; 49 -> 238; 50 -> 251; 51 -> 84; 52 -> 144; 53 -> 247; 54 -> 41; 55 -> 8
                    56 -> 26; 57 -> 156; 58 -> 29; 59 -> 171; 60 -> 23; 61 -> 134; 62 -> 181; 63 -> 19
                    64 -> 225; 65 -> 245; 66 -> 229; 67 -> 63; 68 -> 246; 69 -> 46; 70 -> 178; 71 -> 200
                    72 -> 74; 73 -> 99; 74 -> 158; 75 -> 148; 76 -> 177; 77 -> 239; 78 -> 176; 79 -> 223
                    80 -> 233; 81 -> 17; 82 -> 75; 83 -> 243; 84 -> 24; 85 -> 119; 86 -> 62; 87 -> 88
                    88 -> 184; 89 -> 153; 90 -> 194; 91 -> 117; 92 -> 78; 93 -> 114; 94 -> 106; 95 -> 216
                    96 -> 240; 97 -> 198; 98 -> 244; 99 -> 94; 100 -> 224; 101 -> 215; 102 -> 45; 103 -> 149
                    104 -> 51; 105 -> 11; 106 -> 168; 107 -> 139; 108 -> 212; 109 -> 202; 110 -> 81; 111 -> 12
                    112 -> 37; 113 -> 157; 114 -> 82; 115 -> 154; 116 -> 35; 117 -> 16; 118 -> 36; 119 -> 250
                    120 -> 193; 121 -> 122; 122 -> 159; 123 -> 121; 124 -> 197; 125 -> 64; 126 -> 180; 127 -> 190
                    128 -> 211; 129 -> 164; 130 -> 96; 131 -> 141; 132 -> 59; 133 -> 101; 134 -> 231; 135 -> 31
                    136 -> 71; 137 -> 188; 138 -> 187; 139 -> 170; 140 -> 210; 141 -> 43; 142 -> 90; 143 -> 189
                    144 -> 132; 145 -> 205; 146 -> 79; 147 -> 236; 148 -> 161; 149 -> 9; 150 -> 49; 151 -> 42
                    152 -> 152; 153 -> 67; 154 -> 191; 155 -> 115; 156 -> 133; 157 -> 222; 158 -> 213; 159 -> 53
                    160 -> 254; 161 -> 214; 162 -> 218; 163 -> 33; 164 -> 128; 165 -> 14; 166 -> 58; 167 -> 183
                    168 -> 40; 169 -> 83; 170 -> 249; 171 -> 48; 172 -> 169; 173 -> 3; 174 -> 69; 175 -> 228
                    176 -> 234; 177 -> 54; 178 -> 57; 179 -> 226; 180 -> 142; 181 -> 39; 182 -> 38; 183 -> 15
                    184 -> 172; 185 -> 50; 186 -> 108; 187 -> 13; 188 -> 113; 189 -> 7; 190 -> 221; 191 -> 100
                    192 -> 91; 193 -> 147; 194 -> 204; 195 -> 30; 196 -> 185; 197 -> 209; 198 -> 220; 199 -> 237
                    200 -> 252; 201 -> 109; 202 -> 125; 203 -> 105; 204 -> 155; 205 -> 207; 206 -> 151; 207 -> 118
                    208 -> 86; 209 -> 138; 210 -> 203; 211 -> 136; 212 -> 28; 213 -> 130; 214 -> 230; 215 -> 166
                    216 -> 111; 217 -> 95; 218 -> 20; 219 -> 192; 220 -> 0; 221 -> 80; 222 -> 195; 223 -> 72
                    224 -> 6; 225 -> 124; 226 -> 2; 227 -> 103; 228 -> 150; 229 -> 98; 230 -> 25; 231 -> 97
                    232 -> 182; 233 -> 1; 234 -> 76; 235 -> 201; 236 -> 70; 237 -> 107; 238 -> 123; 239 -> 66
                    240 -> 112; 241 -> 160; 242 -> 143; 243 -> 55; 244 -> 85; 245 -> 137; 246 -> 167; 247 -> 77
                    248 -> 4; 249 -> 179; 250 -> 253; 251 -> 127; 252 -> 235; 253 -> 5; 254 -> 219
                    else -> 129
                }
                // The low byte of mask xor key seeds the even-position key, and the next byte
                // seeds the odd-position key. Each byte has the offset subtracted and is wrapped
                // into 0..255; for example, a byte of 10 with an offset of 60 gives 10 - 60 + 256
                // = 206.
                val mixed = mask xor key
                var evenKey = (mixed and 0xff) - offset
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((mixed and 0xffff) ushr 8) - offset
                if (oddKey < 0) {
                    oddKey += 256
                }
                // Even and odd positions each use their own running key. After each char, the key
                // is rotated right by 3 within 8 bits and xored with the decoded char, so every
                // char depends on all earlier chars of the same parity. For example, a key of 1
                // rotates to 32. Decoding must therefore run front to back.
                for (j in chars.indices) {
                    if (j % 2 == 0) {
                        chars[j] = (chars[j].code xor evenKey).toChar()
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
                    } else {
                        chars[j] = (chars[j].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
                    }
                }
                // The decoded string is interned and cached, so later calls with the same slot
                // skip the decoding work.
                decodedStrings[slot] = String(chars).intern()
            }
            return decodedStrings[slot]!!
        }
    }
}
