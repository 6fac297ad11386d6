/*
 * Shows a warning banner in the header of tool windows whose backend mode is unsupported, and only
 * while the project's user manager lists at least one follower. Two paths add the banner. The
 * shown-listener covers windows shown later, and the followers subscription covers windows already
 * registered when the first follower appears. The same subscription removes the banners once the
 * last follower leaves. A boolean under KEY on each decorator records that the user closed the
 * banner, and the session-end handler clears it.
 */
package com.intellij.cwm.plugin.toolWindow

import com.intellij.codeWithMe.ClientId
import com.intellij.cwm.plugin.CodeWithMeBackendBundle
import com.intellij.cwm.plugin.common.users.UserManager
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Key
import com.intellij.openapi.wm.ToolWindow
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.openapi.wm.ex.ToolWindowEx
import com.intellij.openapi.wm.ex.ToolWindowManagerListener
import com.intellij.toolWindow.InternalDecoratorImpl
import com.intellij.ui.ClientProperty
import com.intellij.ui.EditorNotificationPanel
import com.intellij.util.ui.JBUI
import com.jetbrains.rd.platform.util.lifetime
import com.jetbrains.rd.util.reactive.whenFalse
import com.jetbrains.rdserver.toolWindow.BackendToolWindowModeProvider

// Puts a notification into the header of tool windows that are unsupported on the backend while the session has followers
class BackendToolwindowUnsupportedNotificationTracker(val project: Project) {
  /**
   * A distinct subclass lets removeNotification and the close action tell this banner apart from
   * any other header component.
   */
  private class MyNotification: EditorNotificationPanel(JBUI.CurrentTheme.Validator.warningBackgroundColor())

  private fun hasFollowers(): Boolean {
    return !UserManager.getInstance(project).followers.isEmpty()
  }

  private fun addNotification(window: ToolWindow) {
    // A window whose content manager is not created yet is skipped here; only a later
    // toolWindowShown call can give it the banner.
    window.contentManagerIfCreated ?: return
    val decorator = (window as? ToolWindowEx)?.decorator as? InternalDecoratorImpl ?: return
    // A banner the user closed on this decorator is not added again until the session-end handler
    // removes the property.
    if (ClientProperty.get(decorator, KEY) == true) {
      return
    }
    // An existing header component is never replaced, whether it is another banner or other
    // content.
    if (decorator.headerComponent == null) {
      decorator.headerComponent = MyNotification().apply {
                                text = CodeWithMeBackendBundle.message(decryptString(2086852366, -2086843856, 50708592001570L.toInt()))
                                toolTipText = CodeWithMeBackendBundle.message(decryptString(2086852367, 2086830992, 50708592001570L.toInt()))
                                // The close action checks the header type again, because the
                                // header may have been replaced since the banner was installed.
                                // Only then is the dismissal recorded.
                                setCloseAction {
                                  val headerComponent = decorator.headerComponent
                                  if (headerComponent is MyNotification) {
                                    ClientProperty.put(decorator, KEY, true)
                                    decorator.headerComponent = null
                                  }
                                }
                              }
    }
  }

  private fun removeNotification(window: ToolWindow) {
    window.contentManagerIfCreated ?: return
    val decorator = (window as? ToolWindowEx)?.decorator as? InternalDecoratorImpl ?: return
    // Only this banner is removed, and KEY is left alone, so a dismissal survives followers
    // leaving and coming back.
    if (decorator.headerComponent !is MyNotification) return
    decorator.headerComponent = null
  }

  companion object {
    /**
     * unpackStrings cycles these masks by character position modulo 7.
     */
    private val CHUNK_MASKS = intArrayOf(43, 23, 40, 43, 116, 91, 12)

    /**
     * The low byte of an encoded string's first char indexes this table. The value found is
     * subtracted from both key bytes in decryptString.
     */
    private val STRING_KEY_TABLE = intArrayOf(
      114, 183, 49, 8, 211, 195, 252, 24, 47, 189,
      220, 162, 159, 119, 190, 205, 248, 249, 200, 108,
      197, 13, 134, 226, 4, 57, 247, 129, 79, 28,
      36, 98, 54, 125, 12, 228, 27, 151, 130, 202,
      88, 245, 1, 100, 110, 141, 21, 113, 127, 33,
      143, 71, 254, 156, 241, 19, 14, 106, 136, 184,
      229, 217, 38, 82, 238, 41, 224, 75, 91, 234,
      99, 250, 186, 142, 18, 157, 124, 253, 182, 66,
      185, 67, 235, 191, 207, 10, 86, 131, 48, 59,
      123, 158, 40, 239, 73, 50, 174, 22, 201, 170,
      196, 188, 255, 222, 77, 243, 153, 246, 76, 3,
      225, 194, 193, 203, 154, 139, 118, 161, 31, 199,
      83, 122, 104, 179, 148, 102, 180, 85, 51, 107,
      43, 0, 26, 89, 218, 244, 116, 112, 177, 72,
      165, 223, 70, 145, 93, 171, 175, 210, 105, 209,
      133, 236, 214, 230, 242, 167, 138, 34, 173, 23,
      62, 63, 65, 168, 216, 111, 6, 140, 178, 46,
      95, 109, 115, 17, 74, 198, 152, 20, 56, 160,
      103, 215, 101, 221, 204, 69, 187, 164, 147, 146,
      94, 128, 84, 96, 15, 181, 172, 169, 213, 144,
      90, 52, 137, 42, 126, 231, 135, 9, 29, 11,
      39, 35, 45, 87, 78, 81, 60, 2, 163, 80,
      117, 149, 32, 7, 44, 240, 58, 37, 61, 208,
      232, 5, 55, 251, 192, 237, 166, 25, 64, 176,
      30, 212, 120, 132, 150, 97, 53, 227, 16, 206,
      92, 121, 233, 155, 219, 68
    )

    // Encoded string pool, filled from two packed sources before any lookup
    private val ENCODED_STRINGS: Array<String?> = arrayOfNulls<String>(8).also { pool ->
      val count = unpackStrings("", 7, 43, pool, 0)
      unpackStrings("", 30, 15, pool, count)
    }

    /**
     * Uses the same index as ENCODED_STRINGS, so each entry is decoded at most once.
     */
    private val DECODED_STRINGS = arrayOfNulls<String>(8)

    // Set on a decorator once the user has closed its notification, so it is not added again
    val KEY = Key.create<Boolean>(decryptString(-1392836719, 1392843275, 89336712604345L.toInt()))

    // Each chunk is followed by a char holding the length of the next one
    private fun unpackStrings(packed: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
      // pos starts at -1 because every loop pass increments it first. On later chunks that
      // increment steps past the length char that precedes them.
      var count = start
      var pos = -1
      var chunkLength = firstLength
      while (true) {
        pos++
        val chars = packed.substring(pos, pos + chunkLength).toCharArray()
        var j = 0
        do {
          // Each char is XORed with key xor the mask for its position, so the effective key
          // repeats every seven characters.
          chars[j] = (chars[j].code xor (key xor CHUNK_MASKS[j % 7])).toChar()
          j++
        } while (j < chars.size)
        target[count++] = String(chars).intern()
        pos += chunkLength
        // Returns the next free slot, so a second call appends after the entries of the first.
        if (pos >= packed.length) return count
        chunkLength = packed[pos].code
      }
    }

    private fun decryptString(selector: Int, seed: Int, salt: Int): String {
      // The index is the low 16 bits of the three values XORed together. Only 0..7 fit the 8-slot
      // arrays.
      val index = (selector xor salt xor 0xffffd52e.toInt()) and 0xffff
      DECODED_STRINGS[index]?.let { return it }
      val chars = ENCODED_STRINGS[index]!!.toCharArray()
      val offset = STRING_KEY_TABLE[chars[0].code and 0xff]
      val mixed = seed xor salt
      // The low byte and the second byte of seed xor salt each have the offset subtracted and are
      // wrapped into 0..255. They become the starting keys for even and odd positions. For
      // example, byte 10 with offset 30 gives -20, which wraps to 236.
      var evenKey = (mixed and 0xff) - offset
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - offset
      if (oddKey < 0) oddKey += 256
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          // After decoding a char, the key is rotated right by 3 within a byte and XORed with the
          // decoded char, so 0x01 becomes 0x20 before the XOR. Each key therefore depends on every
          // earlier char of the same parity, so decoding must run in order.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
        }
        else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      val decoded = String(chars).intern()
      DECODED_STRINGS[index] = decoded
      return decoded
    }
  }

  init {
    val connection = project.messageBus.connect()
    // The !! throws while the tracker is being built if the local client has no session for this
    // project.
    val session = ClientSessionsManager.getProjectSession(project, ClientId.localId)!!
    connection.subscribe(ToolWindowManagerListener.TOPIC, object : ToolWindowManagerListener {
      override fun toolWindowShown(tw: ToolWindow) {
        // Without followers, newly shown windows are left untouched.
        if (!hasFollowers()) return
        val mode = BackendToolWindowModeProvider.getBackendToolWindowMode(tw.id, session)
        if (mode.isUnsupported) {
          addNotification(tw)
        }
      }
    })
    // isShown records whether the add pass has run. Repeated follower changes then do not rescan
    // every window, and the remove pass runs once after the last follower leaves.
    var isShown = false
    UserManager.getInstance(project).followers.advise(project.lifetime) {
      val hasFollowers = hasFollowers()
      if (hasFollowers && !isShown) {
        isShown = true
        val manager = ToolWindowManager.getInstance(project)
        manager.toolWindowIds.forEach {
          // Skips IDs that no longer resolve to a window.
          val tw = manager.getToolWindow(it) ?: return@forEach
          BackendToolWindowModeProvider.getBackendToolWindowMode(it, session).let { mode ->
            if (mode.isUnsupported) {
              addNotification(tw)
            }
          }
        }
      }
      else if (!hasFollowers && isShown) {
        isShown = false
        val manager = ToolWindowManager.getInstance(project)
        manager.toolWindowIds.forEach {
          val tw = manager.getToolWindow(it) ?: return@forEach
          removeNotification(tw)
        }
      }
    }
    // Forget closed notifications once the session ends
    UserManager.getInstance(project).sessionEnabled.whenFalse(project.lifetime) {
      val manager = ToolWindowManager.getInstance(project)
      manager.toolWindowIds.forEach {
        val tw = manager.getToolWindow(it) ?: return@forEach
        // Windows without created content are skipped, as in addNotification.
        tw.contentManagerIfCreated ?: return@forEach
        val decorator = (tw as? ToolWindowEx)?.decorator as? InternalDecoratorImpl ?: return@forEach
        // Removing the property lets a closed banner appear again in the next session that has
        // followers.
        ClientProperty.remove(decorator, KEY)
      }
    }
  }
}
