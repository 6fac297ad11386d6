/*
 * Handles an external command-line request to show a dialog in the IDE and reports the outcome as
 * a CliResult. invoke compares the requested name with strings returned by the companion's
 * decodeString, then either passes an action id to ShowDialogStarter, opens the plugin
 * configurable or the full settings dialog for the default project, or shows an error and returns
 * exit code 1. The companion fills encodedStrings once when the class loads. decodeString unmasks
 * one entry on first use and caches it in decodedStrings, so every name and message key used here
 * goes through that lookup.
 */
package com.jetbrains.rdserver.unattendedHost

import com.intellij.CommonBundle
import com.intellij.ide.CliResult
import com.intellij.ide.actions.ShowSettingsUtilImpl
import com.intellij.ide.plugins.PluginManagerConfigurable
import com.intellij.openapi.components.ComponentManagerEx
import com.intellij.openapi.options.ShowSettingsUtil
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.ui.Messages
import com.intellij.util.application
import kotlinx.coroutines.CoroutineScope

/**
 * Implements the suspend function type itself, so a caller runs the command by invoking this
 * object with a coroutine scope. It needs to suspend because two branches await getServiceAsync.
 */
internal class ShowDialogStarterProcessExternalCommandLineClosure2(private val requestedDialog: String?, private val starter: ShowDialogStarter) : suspend (CoroutineScope) -> CliResult {
    override suspend fun invoke(scope: CoroutineScope): CliResult {
        // Converting the Long to Int keeps only its low 32 bits. The same key is passed to every
        // decodeString call in this method.
        val key = 55787558657789L.toInt()

        // The subject is nullable, but decodeString never returns null, so a null request matches
        // no branch and falls through to the error branch.
        when (requestedDialog) {
        	// Each branch label is computed on every call, but after the first lookup decodeString
        	// returns the cached entry, so repeated matching does not unmask the same string
        	// again.
        	decodeString(228455010 - 19688, 228455010 - 7470, key)->{
        		// The first three branches differ only in which decoded id they pass to
        		// starter.invokeAction. Each of them reports success right away, without checking
        		// what the action did.
        		starter.invokeAction(decodeString(228455010 - 19697, 228455010 + 2351, key))
        		return CliResult.OK
        		}
        	
        	decodeString(228455010 - 19687, 228455010 - 19706, key)->{
        		starter.invokeAction(decodeString(228455010 - 19696, -228455010 - -6147, key))
        		return CliResult.OK
        		}
        	
        	decodeString(228455010 - 19686, 228455010 - 28279, key)->{
        		starter.invokeAction(decodeString(228455010 - 19695, 228455010 + 2972, key))
        		return CliResult.OK
        		}

            // Opens the plugin manager page on its own as an editable configurable, rather than as
            // one page inside the whole settings tree.
            decodeString(228455010 - 19689, -228455010 - 456, key) -> {
                // The default project is used because this request comes from outside the IDE and
                // is not tied to any open project.
                val projectManager = (application as ComponentManagerEx).getServiceAsync(ProjectManager::class.java)
                val defaultProject = projectManager.defaultProject
                // A new configurable is created for each request, so its UI resources belong to
                // this call and must be released here.
                val configuration = PluginManagerConfigurable()
                // editConfigurable is expected to show the configurable and return when it closes.
                // The finally block then runs whether the dialog returns normally or throws.
                try {
                    ShowSettingsUtil.getInstance().editConfigurable(defaultProject, configuration)
                }
                finally {
                    // Releases the configurable's Swing components even when editConfigurable
                    // throws. Without this, each request would leave its own UI tree behind.
                    configuration.disposeUIResources()
                }
                return CliResult.OK
            }
            // Shows the complete settings dialog with every configurable group, not a single page.
            decodeString(228455010 - 19690, 228455010 - 2288, key)-> {
                val projectManager = (application as ComponentManagerEx).getServiceAsync(ProjectManager::class.java)
                val defaultProject = projectManager.defaultProject
                // The spread operator passes the group array returned by getConfigurableGroups as
                // the varargs of showSettingsDialog. The true argument is passed through as the
                // second parameter of getConfigurableGroups.
                ShowSettingsUtil.getInstance().showSettingsDialog(defaultProject, *ShowSettingsUtilImpl.getConfigurableGroups(defaultProject, true))
                return CliResult.OK
            }
            else -> {
                // Builds the message from a bundle key looked up through decodeString. A null
                // request is replaced by another decoded string, so the message always has a value
                // to insert.
                val text = CodeWithMeUnattendedHostBundle.message(decodeString(228455010 - 19694, -228455010 - -23369, key), requestedDialog ?: decodeString(228455010 - 19693, 228455010 - 2058, key))
                // The dialog title comes from CommonBundle, while the body uses this plugin's own
                // bundle.
                Messages.showErrorDialog(text, CommonBundle.message(decodeString(228455010 - 19692, -228455010 - 1850, key)))
                // Exit code 1 with the same text lets a command-line caller tell an unknown dialog
                // name from success, which every other branch reports with CliResult.OK.
                return CliResult(1, text)
            }
        }
    }

    companion object {
        /**
         * Holds the masked string entries filled in by the init block, one per slot. decodeString
         * reads a slot but never writes to it.
         */
        private val encodedStrings: Array<String?>
        /**
         * Lazily filled cache that runs parallel to encodedStrings. A null slot means that entry
         * has not been unmasked yet.
         */
        private val decodedStrings: Array<String?>

        // Splits the packed sources into length-prefixed chunks and unmasks each chunk.
        init {
            // The capacity is fixed at 17. Any index that decodeString computes must therefore
            // fall between 0 and 16.
            val strings = arrayOfNulls<String?>(17)
            var count = 0
            var source = ""
            var sourceLength = "".length
            // In the first pass the first chunk length is set here. After that, each chunk's
            // length is read from the character just before the chunk.
            var chunkLength = 8
            // Starting at -1 makes the position++ at the top of the loop skip the length
            // character, which is also how each later chunk is reached after its length is read.
            var position = -1
            var chunkKey = 82
            var secondSource = false
            while (true) {
                position++
                val chunk = source.substring(position, position + chunkLength).toCharArray()
                var index = 0
                do {
                    // The mask cycles through seven values by position inside the chunk. For
                    // example, index 9 uses 9 % 7 = 2, so it uses the third value, and every
                    // character is xored with chunkKey xor mask.
                    val mask = when (index % 7) {
                        0 -> 79
                        1 -> 31
                        2 -> 14
                        3 -> 110
                        4 -> 100
                        5 -> 14
                        else -> 82
                    }
                    chunk[index] = (chunk[index].code xor (chunkKey xor mask)).toChar()
                    index++
                } while (index < chunk.size)
                // Entries are stored in the order they are read, so a slot number depends on how
                // many chunks come before that entry, counting the first source and then the
                // second.
                strings[count++] = String(chunk).intern()
                // Moves past the chunk just unmasked. If characters remain, the position now
                // points at the next chunk's length character.
                position += chunkLength
                if (position < sourceLength) {
                    chunkLength = source[position].code
                    continue
                }
                // After the second source is used up, the loop ends. Otherwise the loop switches
                // to the second source, which uses its own first chunk length and chunk key.
                if (secondSource) {
                    break
                }
                source = ""
                sourceLength = "".length
                chunkLength = 2
                position = -1
                chunkKey = 126
                secondSource = true
            }
            // The cache gets the same fixed size, so the same index is valid in both arrays.
            encodedStrings = strings
            decodedStrings = arrayOfNulls<String?>(17)
        }

        // Decodes the string selected by id and key once and caches the result.
        private fun decodeString(id: Int, seed: Int, key: Int): String {
            // The id is mixed with the key and a constant, then cut to 16 bits to pick a slot. The
            // result must be below 17, or the array access throws.
            val index = (id xor key xor 0x7b85) and 0xffff
            if (decodedStrings[index] == null) {

                // The first character of the entry selects the shift below. That character is also
                // unmasked by the loop that follows.
                val charArray: CharArray = encodedStrings[index]!!.toCharArray()

                val shift = when (charArray[0].code and 0xff) {
                    0 -> 167
                    1 -> 126
                    2 -> 60
                    3 -> 154
                    4 -> 22
                    5 -> 191
                    6 -> 55
                    7 -> 224
                    8 -> 152
                    9 -> 219
                    10 -> 233
                    11 -> 0
                    12 -> 201
                    13 -> 226
                    14 -> 209
                    15 -> 62
                    16 -> 158
                    17 -> 3
                    18 -> 112
                    19 -> 132
                    20 -> 192
                    21 -> 144
                    22 -> 10
                    23 -> 172
                    24 -> 185
                    25 -> 74
                    26 -> 229
                    27 -> 139
                    28 -> 149
                    29 -> 70
                    30 -> 41
                    31 -> 159
                    32 -> 160
                    33 -> 114
                    34 -> 252
                    35 -> 66
                    36 -> 56
                    37 -> 47
                    38 -> 103
                    39 -> 243
                    40 -> 98
                    41 -> 145
                    42 -> 133
                    43 -> 113
                    44 -> 17
                    45 -> 118
                    46 -> 32
                    47 -> 49
                    48 -> 222
                    49 -> 157
                    50 -> 53
                    51 -> 23
                    52 -> 31
                    53 -> 92
                    54 -> 173
                    55 -> 156
                    56 -> 45
                    57 -> 89
                    58 -> 182
                    59 -> 255
                    60 -> 143
                    61 -> 165
                    62 -> 211
                    63 -> 6
                    64 -> 151
                    65 -> 34
                    66 -> 11
                    67 -> 108
                    68 -> 142
                    69 -> 230
                    70 -> 204
                    71 -> 178
                    72 -> 124
                    73 -> 59
                    74 -> 110
                    75 -> 58
                    76 -> 131
                    77 -> 208
                    78 -> 125
                    79 -> 88
                    80 -> 81
                    81 -> 2
                    82 -> 253
                    83 -> 14
                    84 -> 238
                    85 -> 186
                    86 -> 232
                    87 -> 57
                    88 -> 91
                    89 -> 94
                    90 -> 63
                    91 -> 21
                    92 -> 168
                    93 -> 101
                    94 -> 111
                    95 -> 194
                    96 -> 130
                    97 -> 84
                    98 -> 176
                    99 -> 119
                    100 -> 239
                    101 -> 4
                    102 -> 141
                    103 -> 171
                    104 -> 246
                    105 -> 181
                    106 -> 135
                    107 -> 235
                    108 -> 153
                    109 -> 48
                    110 -> 61
                    111 -> 166
                    112 -> 115
                    113 -> 26
                    114 -> 170
                    115 -> 214
                    116 -> 138
                    117 -> 83
                    118 -> 18
                    119 -> 199
                    120 -> 95
                    121 -> 5
                    122 -> 198
                    123 -> 51
                    124 -> 7
                    125 -> 161
                    126 -> 218
                    127 -> 136
                    128 -> 190
                    129 -> 120
                    130 -> 78
                    131 -> 241
                    132 -> 76
                    133 -> 196
                    134 -> 217
                    135 -> 188
                    136 -> 35
                    137 -> 213
                    138 -> 99
                    139 -> 25
                    140 -> 221
                    141 -> 169
                    142 -> 54
                    143 -> 100
                    144 -> 220
                    145 -> 8
                    146 -> 207
                    147 -> 240
                    148 -> 193
                    149 -> 9
                    150 -> 127
                    151 -> 19
                    152 -> 96
                    153 -> 147
                    154 -> 65
                    155 -> 180
                    156 -> 105
                    157 -> 148
                    158 -> 67
                    159 -> 234
                    160 -> 13
                    161 -> 1
                    162 -> 187
                    163 -> 195
                    164 -> 227
                    165 -> 79
                    166 -> 121
                    167 -> 236
                    168 -> 150
                    169 -> 87
                    170 -> 164
                    171 -> 215
                    172 -> 254
                    173 -> 71
                    174 -> 231
                    175 -> 216
                    176 -> 97
                    177 -> 179
                    178 -> 146
                    179 -> 80
                    180 -> 210
                    181 -> 90
                    182 -> 225
                    183 -> 177
                    184 -> 250
                    185 -> 30
                    186 -> 205
                    187 -> 77
                    188 -> 109
                    189 -> 39
                    190 -> 200
                    191 -> 116
                    192 -> 137
                    193 -> 43
                    194 -> 40
                    195 -> 244
                    196 -> 134
                    197 -> 73
                    198 -> 93
                    199 -> 20
                    200 -> 128
                    201 -> 38
                    202 -> 85
                    203 -> 27
                    204 -> 129
                    205 -> 202
                    206 -> 123
                    207 -> 68
                    208 -> 86
                    209 -> 242
                    210 -> 117
                    211 -> 228
                    212 -> 33
                    213 -> 15
                    214 -> 206
                    215 -> 82
                    216 -> 64
                    217 -> 42
                    218 -> 29
                    219 -> 69
                    220 -> 183
                    221 -> 12
                    222 -> 104
                    223 -> 37
                    224 -> 52
                    225 -> 46
                    226 -> 248
                    227 -> 75
                    228 -> 107
                    229 -> 184
                    230 -> 197
                    231 -> 16
                    232 -> 44
                    233 -> 122
                    234 -> 50
                    235 -> 106
                    236 -> 162
                    237 -> 249
                    238 -> 223
                    239 -> 189
                    240 -> 247
                    241 -> 212
                    242 -> 72
                    243 -> 24
                    244 -> 251
                    245 -> 36
                    246 -> 174
                    247 -> 203
                    248 -> 155
                    249 -> 237
                    250 -> 245
                    251 -> 102
                    252 -> 28
                    253 -> 175
                    254 -> 163
                    else -> 140
                }
                // Only the low 16 bits of seed xor key are used: the low byte starts the
                // even-position key and the next byte starts the odd-position key.
                val mixed = seed xor key

                // The shift is subtracted and the result wrapped into 0 to 255. For example, a low
                // byte of 10 with a shift of 60 gives -50, and adding 256 makes it 206.
                var evenKey = (mixed and 0xff) - shift

                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((mixed and 0xffff) ushr 8) - shift

                if (oddKey < 0) {
                    oddKey += 256
                }

                // Even and odd positions keep separate running keys. Each key changes only after a
                // character of its own parity is unmasked.
                for (pos in charArray.indices) {
                    val parity: Int = pos % 2

                    val c: Char = charArray[pos]

                    if (parity == 0) {
                        charArray[pos] = (c.code xor evenKey).toChar()
                        // The key is rotated, xored with the character just unmasked, and then
                        // masked to 8 bits, because xor and and apply from left to right. For
                        // example, a key of 1 rotates to 32 before the xor. Each character
                        // therefore depends on all earlier characters of the same parity, so they
                        // must be unmasked in order.
                        evenKey = ((evenKey shl 5) or (evenKey ushr 3)) xor charArray[pos].code and 0xff
                    } else {
                        charArray[pos] = (c.code xor oddKey).toChar()
                        oddKey = ((oddKey shl 5) or (oddKey ushr 3)) xor charArray[pos].code and 0xff
                    }
                }

                // Interning lets the returned label be shared with equal strings in the JVM pool.
                // Storing it here means later calls skip all the work above.
                decodedStrings[index] = String(charArray).intern()
            }

            // This is non-null here, because either the check above found a cached entry or the
            // block just stored one.
            return decodedStrings[index]!!
        }
    }
}
