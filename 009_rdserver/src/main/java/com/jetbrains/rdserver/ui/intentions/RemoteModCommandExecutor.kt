/*
 * Blocks mod commands that a guest client may not run, before they reach ModCommandExecutorImpl.
 * The executor first decides whether the caller is a guest. If so, it walks the whole command tree
 * against a list of allowed command kinds, and a refused command is swapped for a single error
 * command. Host sessions pass through unchanged. The interactive and batch paths use separate
 * checks, and the interactive one also lets a registry flag allow conflict and option-editing
 * dialogs. A companion table supplies the message key and the registry key, decoding each on first
 * use.
 */
package com.jetbrains.rdserver.ui.intentions

import com.intellij.codeWithMe.ClientId
import com.intellij.lang.impl.modcommand.ModCommandExecutorImpl
import com.intellij.modcommand.ActionContext
import com.intellij.modcommand.ModChooseAction
import com.intellij.modcommand.ModCommand
import com.intellij.modcommand.ModCommandExecutor
import com.intellij.modcommand.ModCompositeCommand
import com.intellij.modcommand.ModCopyToClipboard
import com.intellij.modcommand.ModCreateFile
import com.intellij.modcommand.ModDeleteFile
import com.intellij.modcommand.ModDisplayMessage
import com.intellij.modcommand.ModEditOptions
import com.intellij.modcommand.ModHighlight
import com.intellij.modcommand.ModMoveFile
import com.intellij.modcommand.ModNavigate
import com.intellij.modcommand.ModNothing
import com.intellij.modcommand.ModOpenUrl
import com.intellij.modcommand.ModShowConflicts
import com.intellij.modcommand.ModStartRename
import com.intellij.modcommand.ModStartTemplate
import com.intellij.modcommand.ModUpdateFileText
import com.intellij.modcommand.ModUpdateReferences
import com.intellij.modcommand.ModUpdateSystemOptions
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.editor.ClientEditorManager
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rdserver.SplitBackendBundle

internal class RemoteModCommandExecutor : ModCommandExecutorImpl() {
  /**
   * Built once per executor, and the key is decoded during construction. When a command is
   * refused, this replaces the whole command, so no part of a refused composite is executed.
   */
  private val commandIsNotAvailable = ModCommand.error(SplitBackendBundle.message(decodeString(-311611632, 311608077, -311601219)))
  /**
   * A getter rather than a stored value, so the registry is read on every check and a flag change
   * takes effect without recreating the executor.
   */
  private val canShowDialog get() = Registry.`is`(decodeString(-854590173, -854601567, -854620788))
  
  override fun executeInteractively(context: ActionContext, command: ModCommand, editor: Editor?) {
    // The editor is passed on so that the client owning that editor decides guest status, not
    // whichever client is current on this thread.
    if (isGuest(editor) && !isAvailableForInteractive(command)) {
      super.executeInteractively(context, commandIsNotAvailable, editor)
      return
    }

    super.executeInteractively(context, command, editor)
  }

  override fun executeInBatch(context: ActionContext, command: ModCommand): ModCommandExecutor.BatchExecutionResult {
    // Batch execution has no editor, so guest status comes from the current client id alone.
    if (isGuest() && !isAvailableForBatch(command)) {
      return super.executeInBatch(context, commandIsNotAvailable)
    }

    return super.executeInBatch(context, command)
  }

  private fun isAvailableForBatch(command: ModCommand): Boolean {
    // all() returns true for an empty list, so an empty composite is allowed. Nesting is handled
    // by recursion, so one ModUpdateSystemOptions anywhere in the tree rejects the whole command.
    fun isAvailableForParts(command: ModCompositeCommand) = command.commands().all {
      isAvailableForBatch(it)
    }

    // The `when` has no else branch, so Kotlin requires it to cover every ModCommand subtype, and
    // a new subtype must be classified here before this compiles.
    return when(command) {
      is ModCompositeCommand -> isAvailableForParts(command)
      is ModUpdateSystemOptions -> false
      is ModShowConflicts,
      is ModChooseAction,
      is ModCopyToClipboard,
      is ModOpenUrl,
      is ModCreateFile,
      is ModDeleteFile,
      is ModMoveFile,
      is ModDisplayMessage,
      is ModHighlight,
      is ModNavigate,
      is ModNothing,
      is ModStartRename,
      is ModStartTemplate,
      is ModUpdateFileText,
      is ModEditOptions,
      is ModUpdateReferences -> true
    }
  }

  private fun isAvailableForInteractive(command: ModCommand): Boolean {
    fun isAvailableForParts(command: ModCompositeCommand) = command.commands().all {
      isAvailableForInteractive(it)
    }

    // Matches the batch rules except for the two dialog commands. For example, a composite of
    // ModNavigate and ModShowConflicts is refused whole while the registry flag is off.
    return when(command) {
      is ModCompositeCommand -> isAvailableForParts(command)
      is ModUpdateSystemOptions -> false
      is ModShowConflicts -> canShowDialog
      is ModEditOptions -> canShowDialog
      is ModChooseAction,
      is ModCopyToClipboard,
      is ModOpenUrl,
      is ModCreateFile,
      is ModDeleteFile,
      is ModMoveFile,
      is ModDisplayMessage,
      is ModHighlight,
      is ModNavigate,
      is ModNothing,
      is ModStartRename,
      is ModStartTemplate,
      is ModUpdateFileText,
      is ModUpdateReferences -> true
    }
  }

  /**
   * A session that cannot be found, or one whose isGuest is null, counts as not a guest. Callers
   * then let the command through unchanged.
   */
  private fun isGuest(editor: Editor? = null) = ClientSessionsManager.getAppSession(editor?.let { ClientEditorManager.getClientId(it) }
                                                                                      ?: ClientId.current)?.isGuest ?: false

  companion object {
    // Per-position masks used when unpacking the encoded string table
    private val CHAR_MASKS = intArrayOf(42, 8, 61, 99, 121, 62, 25)

    // Substitution table selected by the first character of an encoded string
    private val KEY_TABLE = intArrayOf(
      207, 91, 154, 70, 53, 254, 162, 237, 65, 108, 1, 138, 122, 225, 170, 163,
      232, 234, 95, 251, 103, 41, 221, 190, 106, 93, 240, 54, 101, 125, 42, 161,
      239, 90, 80, 155, 249, 62, 87, 214, 67, 111, 182, 20, 33, 168, 224, 13,
      37, 109, 117, 177, 143, 4, 228, 230, 216, 213, 176, 220, 39, 119, 98, 185,
      208, 114, 181, 199, 89, 188, 24, 100, 32, 60, 204, 189, 92, 137, 19, 246,
      141, 73, 45, 180, 135, 52, 0, 124, 84, 3, 94, 76, 47, 66, 21, 184,
      171, 250, 43, 145, 142, 175, 156, 8, 132, 198, 86, 5, 56, 166, 23, 78,
      48, 26, 79, 10, 72, 153, 200, 212, 18, 179, 31, 196, 238, 97, 187, 253,
      110, 115, 174, 82, 242, 211, 50, 34, 63, 126, 85, 209, 104, 236, 160, 118,
      192, 133, 252, 2, 22, 226, 144, 164, 96, 245, 134, 30, 61, 167, 29, 28,
      59, 83, 150, 44, 128, 25, 215, 149, 201, 218, 40, 183, 197, 71, 241, 205,
      159, 217, 112, 206, 151, 202, 194, 74, 88, 169, 58, 243, 27, 12, 120, 139,
      152, 158, 75, 248, 231, 140, 191, 229, 81, 36, 247, 17, 38, 11, 186, 223,
      77, 57, 219, 131, 107, 203, 102, 55, 148, 64, 7, 210, 69, 195, 51, 6,
      136, 127, 235, 173, 172, 123, 157, 105, 35, 9, 49, 121, 227, 222, 130, 116,
      99, 233, 165, 255, 113, 147, 68, 146, 129, 178, 15, 46, 14, 244, 16, 193
    )

    /**
     * The two arrays share slot numbers. The init block fills the encoded entries, and
     * decodeString fills the decoded cache lazily, one slot at a time.
     */
    private val encodedStrings = arrayOfNulls<String>(11)
    private val decodedStrings = arrayOfNulls<String>(11)

    // Unpacks two length-prefixed chunk sequences into the encoded string table
    init {
      var count = 0
      var data = ""
      var dataLength = data.length
      var chunkLength = 26
      var position = -1
      var key = 74
      var secondPass = false
      while (true) {
        position++
        val chars = data.substring(position, position + chunkLength).toCharArray()
        var j = 0
        do {
          chars[j] = (chars[j].code xor (key xor CHAR_MASKS[j % 7])).toChar()
          j++
        } while (j < chars.size)
        encodedStrings[count++] = String(chars).intern()
        position += chunkLength
        if (position < dataLength) {
          chunkLength = data[position].code
          continue
        }
        if (secondPass) break
        secondPass = true
        data = ""
        dataLength = data.length
        chunkLength = 19
        position = -1
        key = 34
      }
    }

    // Decodes an entry of the string table on first use and caches the result
    private fun decodeString(index: Int, keyBits: Int, seed: Int): String {
      // Each call's three arguments collapse into one slot number. The result must fall within
      // 0..10, or the array access throws.
      val slot = (index xor seed xor 0x78ad) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encodedStrings[slot]!!.toCharArray()
        // The low byte of the first encoded character selects a shift. The shift is subtracted
        // from the low byte and from the second byte of keyBits xor seed, giving one starting key
        // for even positions and one for odd positions.
        val shift = KEY_TABLE[chars[0].code and 0xff]
        val mixed = keyBits xor seed
        var evenKey = (mixed and 0xff) - shift
        // Wraps a negative difference back into 0..255, so each key stays a single byte.
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions each keep their own running key. After a character is decoded,
        // its key is rotated right by 3 bits within a byte and xored with that decoded character,
        // so every output depends on earlier characters of the same parity. For example, a key of
        // 0x0F rotates to 0xE1.
        for (j in chars.indices) {
          if (j % 2 == 0) {
            chars[j] = (chars[j].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
          } else {
            chars[j] = (chars[j].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
          }
        }
        // Interned and stored, so later calls that resolve to the same slot skip the decoding loop
        // and return this instance.
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }
}
