/*
 * Converts a NewItemSimplePopupPanel Swing panel into a remote BeControl. It converts the panel's
 * component tree and picks out the first text box and the first tree grid. Enter in the text box,
 * and double-click on the list, both fire the panel's applyAction. When the grid has at least two
 * top-level items, Up and Down in the text box move the grid selection, and the result stacks the
 * text box above the grid. Otherwise only the text box, the bare grid or a fallback label is
 * returned. The companion keeps a per-slot cache, so each message-key string is decoded only once.
 */
package com.jetbrains.rdserver.ui.converters.custom

import com.intellij.ide.ui.newItemPopup.NewItemSimplePopupPanel
import com.intellij.openapi.actionSystem.CommonShortcuts
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeScrollSettings
import com.jetbrains.ide.model.uiautomation.BeTextBox
import com.jetbrains.ide.model.uiautomation.BeTreeGrid
import com.jetbrains.ide.model.uiautomation.BeTreeGridLine
import com.jetbrains.ide.model.uiautomation.ValidationStyle
import com.jetbrains.rd.platform.util.TreeTraverse
import com.jetbrains.rd.ui.bedsl.withCustomShortcut
import com.jetbrains.rd.ui.bedsl.withDoubleClick
import com.jetbrains.rd.ui.bedsl.dsl.VerticalGridBuilder
import com.jetbrains.rd.ui.bedsl.dsl.label
import com.jetbrains.rd.ui.bedsl.dsl.verticalGrid
import com.jetbrains.rd.ui.bedsl.extensions.descendants
import com.jetbrains.rd.ui.bedsl.extensions.descendantsOfType
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.SplitBackendBundle
import com.jetbrains.rdserver.ui.converters.RdConverter
import com.jetbrains.rdserver.ui.converters.TrackOptions
import com.jetbrains.rdserver.ui.converters.toBeModel
import javax.swing.JComponent

internal class NewItemSimplePopupPanelConverter : RdConverter<NewItemSimplePopupPanel> {
    override fun convert(component: NewItemSimplePopupPanel, trackOptions: TrackOptions, lifetime: Lifetime): BeControl {
        // Walks the panel and its JComponent children depth-first, converts each one with
        // toBeModel, and flattens every converted control together with its own descendants, so
        // text boxes and grids nested inside converted containers are found too.
        val model = TreeTraverse.descendantsDfs(component) { it.components.filterIsInstance<JComponent>().asSequence() }
            .map { it.toBeModel(trackOptions, lifetime).descendants() }
            .flatten()

        // Takes the first text box in traversal order; with none, the safe calls below leave
        // everything untouched and textBox stays null.
        val beTextBox = model.filterIsInstance<BeTextBox>().firstOrNull()
        beTextBox?.validationStyle?.set(ValidationStyle.InnerBorder)

        val beTreeGrid = model.filterIsInstance<BeTreeGrid>().firstOrNull()
        // Enter in the text box calls applyAction with a null argument, the same action that
        // double-click triggers further down.
        val textBox = beTextBox?.withCustomShortcut(
                lifetime,
                CommonShortcuts.ENTER,
                true
            ) {
                component.applyAction.consume(null)
            }

        // Fewer than two top-level items (no grid, an empty grid or a single item) means there is
        // nothing to choose from, so the list is dropped. The text box is returned if there is
        // one, otherwise a label with a localized message.
        if (beTreeGrid == null || beTreeGrid.fakeRoot.children.isEmpty() || beTreeGrid.fakeRoot.children.size == 1) {
            return textBox ?: label(SplitBackendBundle.message(decrypt(-1326690540 - 16840, 1326690540 - 1874, 48229514468676L.toInt())))
        }

        // A grid with no text box is returned unwrapped, because the arrow-key handlers below need
        // a text box to attach to.
        if (textBox == null) return beTreeGrid

        // Scrolls the grid to follow its selection, since the arrow keys below change the
        // selection while focus stays in the text box.
        beTreeGrid.configuration.autoScroll.set(BeScrollSettings.AUTOSCROLL_TO_SELECTION)

        // The line list is captured once here, and both key handlers index into this snapshot
        // rather than re-reading the grid.
        val gridLines = beTreeGrid.descendantsOfType<BeTreeGridLine>().toList()

        // Up clears the first selected line and selects the one before it, wrapping from the top
        // to the bottom: with 5 lines, index 0 becomes 4 and index 3 becomes 2.
        textBox.withCustomShortcut(lifetime, CommonShortcuts.getMoveUp(), true) {
            val idx = gridLines.indexOfFirst { it.isSelected.value }
            // With no selected line the key does nothing, so the keys never create a selection.
            if (idx < 0) return@withCustomShortcut
            gridLines[idx].isSelected.value = false
            val newIdx: Int = if (idx != 0) idx - 1 else gridLines.size - 1
            gridLines[newIdx].isSelected.value = true
        }.withCustomShortcut(lifetime, CommonShortcuts.getMoveDown(), true) {
            val idx = gridLines.indexOfFirst { it.isSelected.value }
            if (idx < 0) return@withCustomShortcut
            gridLines[idx].isSelected.value = false
            // Down wraps the other way: with 5 lines, index 4 becomes 0 and index 1 becomes 2.
            val newIdx: Int = if (idx != gridLines.size - 1) idx + 1 else 0
            gridLines[newIdx].isSelected.value = true
        }

        // Double-clicking a list line applies the popup just as Enter does in the text box.
        val listBehaviorWrapper = beTreeGrid.withDoubleClick(lifetime) {
            component.applyAction.consume(null)
        }

        // The text box row sits above the list row.
        return verticalGrid {
            row { textBox }
            row { listBehaviorWrapper }
        }
    }

    // Encoded string table, decoded lazily on first access
    private companion object {
        /**
         * Cache of decoded strings, one slot per table entry. A slot stays null until decrypt
         * first resolves that index.
         */
        private val decryptedStrings = arrayOfNulls<String>(11)
        /**
         * Raw table entries, filled once in init, in the order the unpacked blocks are read.
         */
        private val encryptedStrings: Array<String>

        /**
         * Two blocks are unpacked one after the other into one list, so the second block's entries
         * take the indexes after the first block's. That order fixes which index decrypt reaches.
         */
        init {
            val strings = ArrayList<String>(11)
            unpackStrings("", 9, 93, strings)
            unpackStrings("", 2, 96, strings)
            encryptedStrings = strings.toTypedArray()
        }

        // Splits a length-prefixed block into its entries and unmasks each one
        private fun unpackStrings(packed: String, firstLength: Int, mask: Int, into: MutableList<String>) {
            // The first entry's length comes from the caller. Every later entry is preceded by one
            // character whose code gives its length.
            var offset = 0
            var length = firstLength
            while (true) {
                val chars = packed.substring(offset, offset + length).toCharArray()
                for (position in chars.indices) {
                    // Each character is XORed with the block mask combined with a position key
                    // that repeats every 7 characters.
                    chars[position] = (chars[position].code xor (mask xor unpackKey(position))).toChar()
                }
                into.add(String(chars).intern())
                offset += length
                // Stops once the offset reaches the end of the packed text. Otherwise it reads the
                // next length character and steps past it.
                if (offset >= packed.length) break
                length = packed[offset].code
                offset++
            }
        }

        /**
         * Position-dependent key that repeats with period 7, so positions 0, 7 and 14 share a
         * value.
         */
        private fun unpackKey(position: Int): Int = when (position % 7) {
            0 -> 46
            1 -> 38
            2 -> 15
            3 -> 19
            4 -> 48
            5 -> 79
            else -> 31
        }

        private fun decrypt(id: Int, salt: Int, seed: Int): String {
            // Slot index comes from XORing id, seed and a constant, keeping the low 16 bits. A
            // cached slot is returned at once.
            val index = (id xor seed xor 0xffffd00c.toInt()) and 0xffff
            decryptedStrings[index]?.let { return it }
            val chars = encryptedStrings[index].toCharArray()
            // The first character's low byte, passed through the substitution table, sets a shift
            // that is taken off both starting keys.
            val shift = substitute(chars[0].code and 0xff)
            val mixed = salt xor seed
            // The low byte of salt xor seed starts the even-position key and the next byte starts
            // the odd-position key. A negative result wraps into 0..255: a byte of 10 with a shift
            // of 30 gives -20, which becomes 236.
            var evenKey = (mixed and 0xff) - shift
            if (evenKey < 0) evenKey += 256
            var oddKey = ((mixed and 0xffff) ushr 8) - shift
            if (oddKey < 0) oddKey += 256
            // Even and odd positions use separate keys. After each character is decoded, its key
            // is rotated right by 3 within 8 bits and XORed with that decoded character, so 1
            // rotates to 32. Each key therefore depends on every earlier character of its parity,
            // and decoding must run front to back.
            for (position in chars.indices) {
                if (position % 2 == 0) {
                    chars[position] = (chars[position].code xor evenKey).toChar()
                    evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
                } else {
                    chars[position] = (chars[position].code xor oddKey).toChar()
                    oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
                }
            }
            // The interned result is stored in its slot, so later calls for the same index skip
            // decoding.
            val result = String(chars).intern()
            decryptedStrings[index] = result
            return result
        }

        /**
         * Fixed byte-to-byte substitution. decrypt always masks its argument to 0..255, and any
         * value outside the listed cases falls to the default.
         */
        private fun substitute(value: Int): Int = when (value) {
            0 -> 221
            1 -> 174
            2 -> 39
            3 -> 100
            4 -> 144
            5 -> 0
            6 -> 215
            7 -> 123
            8 -> 88
            9 -> 87
            10 -> 108
            11 -> 155
            12 -> 117
            13 -> 105
            14 -> 22
            15 -> 41
            16 -> 92
            17 -> 226
            18 -> 4
            19 -> 177
            20 -> 121
            21 -> 102
            22 -> 161
            23 -> 248
            24 -> 162
            25 -> 251
            26 -> 235
            27 -> 38
            28 -> 114
            29 -> 214
            30 -> 110
            31 -> 156
            32 -> 169
            33 -> 241
            34 -> 154
            35 -> 19
            36 -> 111
            37 -> 106
            38 -> 90
            39 -> 124
            40 -> 26
            41 -> 32
            42 -> 151
            43 -> 183
            44 -> 247
            45 -> 136
            46 -> 228
            47 -> 45
            48 -> 239
            49 -> 139
            50 -> 6
            51 -> 187
            52 -> 150
            53 -> 112
            54 -> 158
            55 -> 142
            56 -> 83
            57 -> 71
            58 -> 25
            59 -> 95
            60 -> 119
            61 -> 163
            62 -> 42
            63 -> 203
            64 -> 216
            65 -> 233
            66 -> 171
            67 -> 81
            68 -> 61
            69 -> 252
            70 -> 165
            71 -> 170
            72 -> 43
            73 -> 189
            74 -> 11
            75 -> 46
            76 -> 200
            77 -> 232
            78 -> 250
            79 -> 224
            80 -> 97
            81 -> 84
            82 -> 218
            83 -> 172
            84 -> 69
            85 -> 199
            86 -> 34
            87 -> 60
            88 -> 82
            89 -> 74
            90 -> 149
            91 -> 243
            92 -> 182
            93 -> 93
            94 -> 17
            95 -> 179
            96 -> 246
            97 -> 141
            98 -> 236
            99 -> 244
            100 -> 209
            101 -> 78
            102 -> 223
            103 -> 65
            104 -> 159
            105 -> 68
            106 -> 184
            107 -> 54
            108 -> 21
            109 -> 53
            110 -> 98
            111 -> 152
            112 -> 72
            113 -> 31
            114 -> 196
            115 -> 145
            116 -> 191
            117 -> 134
            118 -> 166
            119 -> 118
            120 -> 67
            121 -> 59
            122 -> 217
            123 -> 36
            124 -> 96
            125 -> 138
            126 -> 157
            127 -> 245
            128 -> 186
            129 -> 132
            130 -> 222
            131 -> 135
            132 -> 234
            133 -> 211
            134 -> 30
            135 -> 5
            136 -> 52
            137 -> 28
            138 -> 122
            139 -> 86
            140 -> 76
            141 -> 107
            142 -> 113
            143 -> 204
            144 -> 201
            145 -> 192
            146 -> 207
            147 -> 205
            148 -> 116
            149 -> 85
            150 -> 195
            151 -> 18
            152 -> 115
            153 -> 89
            154 -> 240
            155 -> 238
            156 -> 7
            157 -> 188
            158 -> 231
            159 -> 230
            160 -> 178
            161 -> 181
            162 -> 168
            163 -> 3
            164 -> 194
            165 -> 128
            166 -> 185
            167 -> 40
            168 -> 101
            169 -> 193
            170 -> 126
            171 -> 104
            172 -> 210
            173 -> 94
            174 -> 131
            175 -> 10
            176 -> 70
            177 -> 49
            178 -> 77
            179 -> 253
            180 -> 103
            181 -> 180
            182 -> 55
            183 -> 75
            184 -> 164
            185 -> 175
            186 -> 15
            187 -> 176
            188 -> 129
            189 -> 130
            190 -> 153
            191 -> 213
            192 -> 14
            193 -> 220
            194 -> 120
            195 -> 37
            196 -> 140
            197 -> 147
            198 -> 206
            199 -> 79
            200 -> 133
            201 -> 27
            202 -> 146
            203 -> 57
            204 -> 254
            205 -> 73
            206 -> 16
            207 -> 66
            208 -> 20
            209 -> 80
            210 -> 190
            211 -> 48
            212 -> 9
            213 -> 143
            214 -> 160
            215 -> 62
            216 -> 24
            217 -> 249
            218 -> 225
            219 -> 29
            220 -> 173
            221 -> 127
            222 -> 50
            223 -> 23
            224 -> 202
            225 -> 12
            226 -> 148
            227 -> 51
            228 -> 8
            229 -> 99
            230 -> 64
            231 -> 109
            232 -> 47
            233 -> 44
            234 -> 197
            235 -> 58
            236 -> 2
            237 -> 242
            238 -> 237
            239 -> 1
            240 -> 227
            241 -> 167
            242 -> 63
            243 -> 33
            244 -> 35
            245 -> 13
            246 -> 91
            247 -> 198
            248 -> 255
            249 -> 56
            250 -> 229
            251 -> 212
            252 -> 219
            253 -> 137
            254 -> 125
            else -> 208
        }
    }
}
