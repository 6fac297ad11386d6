/*
 * Builds a remote UI model (BeControl) that mirrors a Swing JComboBox and keeps the two in sync
 * for the given Lifetime. convert picks an editable or non-editable model, then adds shared
 * tracking for enabled state, default properties, a named property mapped to validation states,
 * and an optional empty border. Items are made by rendering each model element through the combo
 * box's own cell renderer and converting the rendered component. The companion object holds the
 * string tables read through decryptString, built once in init and cached per index, plus the
 * callbacks that push selections from the model back into Swing.
 */
package com.jetbrains.rdserver.ui.converters

import com.jetbrains.ide.model.uiautomation.BeComboBox
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.ide.model.uiautomation.BeControlWithValidationOnProperty
import com.jetbrains.ide.model.uiautomation.BeEditorComboBox
import com.jetbrains.ide.model.uiautomation.BeEmptyBorder
import com.jetbrains.ide.model.uiautomation.ValidationResult
import com.jetbrains.ide.model.uiautomation.ValidationStates
import com.jetbrains.ide.model.uiautomation.ValidationStyle
import com.jetbrains.rd.ui.bedsl.dsl.combobox
import com.jetbrains.rd.ui.bedsl.dsl.withBorder
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdserver.ui.converters.utils.ComponentPropertiesTrackerUtil
import java.awt.Component
import javax.swing.JComboBox
import javax.swing.JList

/**
 * Converter for [JComboBox].
 */
class JComboBoxConverter<T> : RdConverter<JComboBox<T>> {
  /**
   * In the named-property callback, values matching neither looked-up string nor null fall through
   * the when with no effect, so the previous validation result stays.
   */
  override fun convert(component: JComboBox<T>, trackOptions: TrackOptions, lifetime: Lifetime): BeControl {
    return (if (!component.isEditable) component.getNonEditable(lifetime, trackOptions) else component.getEditable(lifetime, trackOptions))
      .let { beComponent: BeControlWithValidationOnProperty ->
        beComponent.enabled.set(component.isEnabled)
        ComponentPropertiesTrackerUtil.trackComponentDefaultProperties(component, trackOptions, beComponent, lifetime)
        ComponentPropertiesTrackerUtil.trackComponentNamedProperty(
          component,
          decryptString(-1697749710 - -11223, -1697749710 - -30176, 71823040379042L.toInt()),
          trackOptions,
          lifetime
        ) {
          when (it) {
            decryptString(1091288820 - 40945, -1091288820 - -33328, 97776021763756L.toInt()) -> beComponent.validationResult.set(
              ValidationResult(
                ValidationStates.validationError
              )
            )
            decryptString(1091288820 - 40936, -1091288820 - -48008, 97776021763756L.toInt()) -> beComponent.validationResult.set(
              ValidationResult(
                ValidationStates.validationWarning
              )
            )
            null -> beComponent.validationResult.set(ValidationResult(ValidationStates.validationPassed))
          }
        }
        // Only a Boolean true adds the empty border; a missing or non-Boolean client property
        // returns the control unchanged.
        if (component.getClientProperty(decryptString(-1697749710 - -11228, -1697749710 - -12161, 71823040379042L.toInt())) == true) {
          beComponent.withBorder(BeEmptyBorder())
        } else {
          beComponent
        }
      }
  }

  private fun JComboBox<T>.getEditable(
    lifetime: Lifetime,
    trackOptions: TrackOptions
  ): BeEditorComboBox {
    val items = convertEditableItems(this@JComboBoxConverter, this, trackOptions, lifetime)

    // editorComponent must be read here, before the local val named editor below shadows the combo
    // box's editor property for the rest of the method.
    val editorComponent = editor.editorComponent
    val editor = editorComponent.toBeModel(trackOptions, lifetime)

    return BeEditorComboBox(editor).apply {
      values.addAll(items)
      validationStyle.set(ValidationStyle.Border)
      // The subscription ends with lifetime; each index chosen in the model is written to the
      // Swing selectedIndex.
      selectedIndex.change.advise(lifetime) { onEditableIndexChanged(trackOptions, this@getEditable, it) }
    }
  }

  private fun JComboBox<T>.getNonEditable(
    lifetime: Lifetime,
    trackOptions: TrackOptions
  ): BeComboBox {
    val items = convertNonEditableItems(this@JComboBoxConverter, this, trackOptions, lifetime)

    // Falls back in order: the selected item, then the first item, then a rendering of a null
    // value at index 0. Example: selectedIndex -1 with 3 items makes getOrNull return null, so
    // items[0] is shown; an empty model takes the renderer branch.
    val selectedModel: BeControl = items.getOrNull(selectedIndex) ?: items.firstOrNull() ?: run {
      val componentForSelectedIndex = renderer.getListCellRendererComponent(JList<T>(), null, 0, false, false)
      componentForSelectedIndex.toBeModel(trackOptions, lifetime)
    }
    // The last lambda, passThrough, returns each control unchanged; the selection callback maps
    // the chosen control back to a Swing index.
    val combobox: BeComboBox = combobox(lifetime, items, selectedModel, "", {
      onNonEditableItemChanged(trackOptions, this@getNonEditable, items, it)
    }) {
      passThrough(it)
    }

    // Model data listeners are added only when component-change tracking is on.
    if (trackOptions.componentChangeTrack) {
      val dataListener = JComboBoxConverterGetNonEditableDataListenerClosure(combobox, this@JComboBoxConverter, this, trackOptions, lifetime)
      // bracketIfAlive adds the listener now and removes it when lifetime ends, so the Swing model
      // does not keep notifying after the mirror is gone.
      lifetime.bracketIfAlive({ model.addListDataListener(dataListener) }) { model.removeListDataListener(dataListener) }
    }

    return combobox
  }

  /**
   * Walks model indices 0 until size in order, so each result's position equals its model index;
   * onNonEditableItemChanged relies on this through indexOf. An empty model gives an empty list.
   */
  private fun <R> convertItems(component: JComboBox<T>, itemConverter: (T, Int) -> R): List<R> =
    mutableListOf<R>().apply {
      repeat(component.model.size) {
        val item = component.model.getElementAt(it)
        val actualItem = itemConverter(item, it)
        add(actualItem)
      }
    }

  companion object {
    /**
     * Filled in init with 11 slots; decryptedStrings caches the output of decryptString by the
     * same index.
     */
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    // Key per first character of an encrypted string
    private val firstCharKeys = intArrayOf(
      130, 198, 41, 220, 54, 196, 4, 205, 89, 192,
      140, 153, 136, 80, 221, 207, 92, 245, 85, 177,
      37, 18, 231, 112, 217, 132, 61, 193, 42, 7,
      48, 20, 240, 158, 200, 175, 94, 59, 28, 161,
      253, 86, 143, 115, 65, 201, 166, 254, 78, 75,
      102, 227, 174, 213, 83, 39, 72, 21, 189, 188,
      152, 210, 197, 239, 248, 2, 176, 180, 165, 122,
      17, 182, 38, 99, 14, 90, 242, 1, 172, 23,
      218, 186, 241, 3, 79, 199, 191, 223, 103, 9,
      98, 77, 33, 209, 117, 144, 73, 170, 234, 131,
      185, 25, 0, 111, 118, 138, 82, 22, 126, 113,
      226, 74, 50, 70, 15, 222, 246, 255, 168, 125,
      178, 49, 123, 67, 237, 195, 150, 167, 56, 142,
      44, 155, 249, 16, 57, 219, 93, 95, 252, 184,
      216, 162, 129, 116, 47, 6, 76, 5, 149, 206,
      108, 171, 24, 212, 139, 31, 135, 169, 119, 181,
      230, 46, 134, 91, 63, 11, 163, 224, 12, 203,
      55, 81, 97, 154, 58, 146, 238, 214, 110, 52,
      187, 19, 128, 236, 109, 228, 88, 141, 106, 51,
      232, 211, 30, 250, 215, 235, 66, 27, 40, 164,
      157, 156, 225, 204, 104, 194, 173, 127, 36, 233,
      147, 137, 208, 32, 244, 251, 160, 202, 10, 229,
      105, 247, 13, 124, 69, 101, 179, 29, 159, 45,
      64, 8, 148, 68, 243, 107, 121, 84, 96, 87,
      35, 120, 100, 34, 62, 53, 190, 183, 133, 71,
      26, 151, 145, 43, 114, 60
    )

    /**
     * Reads data in chunks: each chunk is XORed and stored in table, and the character after a
     * chunk gives the next chunk's length. When the first block runs out, the loop restarts once
     * on a second block with its own key and starting length, then stops.
     */
    init {
      // Unpacks the string table from two length-prefixed data blocks
      val table = arrayOfNulls<String>(11)
      var count = 0
      var data = ""
      var dataLength = data.length
      var chunkLength = 9
      var position = -1
      var blockKey = 42
      var secondBlock = false
      while (true) {
        position++
        val chars = data.substring(position, position + chunkLength).toCharArray()
        var index = 0
        do {
          // The mask cycles through seven values by position within the chunk and is combined with
          // blockKey before the XOR.
          val mask = when (index % 7) {
            0 -> 87
            1 -> 100
            2 -> 23
            3 -> 17
            4 -> 16
            5 -> 67
            else -> 91
          }
          chars[index] = (chars[index].code xor (blockKey xor mask)).toChar()
          index++
        } while (index < chars.size)
        table[count++] = String(chars).intern()
        position += chunkLength
        // Continuing at position skips the length character, since position++ runs at the top of
        // the loop.
        if (position < dataLength) {
          chunkLength = data[position].code
          continue
        }
        if (secondBlock) {
          break
        }
        data = ""
        dataLength = data.length
        chunkLength = 2
        position = -1
        blockKey = 1
        secondBlock = true
      }
      encryptedStrings = table
      decryptedStrings = arrayOfNulls(11)
    }

    /**
     * Results are computed once per index and cached, so later calls with the same index skip the
     * work.
     */
    private fun decryptString(id: Int, key: Int, seed: Int): String {
      // The index is id XOR seed XOR a constant, kept to 16 bits; it must fall inside the 11-slot
      // tables.
      val index = (id xor seed xor 0x69a8) and 0xffff
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        val shift = firstCharKeys[chars[0].code and 0xff]
        val mixed = key xor seed
        // Subtracting shift can go negative, so 256 is added to wrap into 0..255; for example a
        // low byte of 10 and shift 30 give 236. highKey does the same with the second byte.
        var lowKey = (mixed and 0xff) - shift
        if (lowKey < 0) {
          lowKey += 256
        }
        var highKey = ((mixed and 0xffff) ushr 8) - shift
        if (highKey < 0) {
          highKey += 256
        }
        // Even positions use lowKey and odd ones highKey; after each character its key is rotated
        // right by 3 within 8 bits and XORed with the new character, so every output depends on
        // the ones before it. Example: a key of 1 rotates to 32 before the XOR.
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor lowKey).toChar()
            lowKey = (((lowKey ushr 3) or (lowKey shl 5)) xor chars[i].code) and 0xff
          } else {
            chars[i] = (chars[i].code xor highKey).toChar()
            highKey = (((highKey ushr 3) or (highKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Interning makes repeated lookups return the same String instance.
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }

    private fun <T> convertEditableItems(
      converter: JComboBoxConverter<T>,
      component: JComboBox<T>,
      trackOptions: TrackOptions,
      lifetime: Lifetime
    ): List<BeControl> = converter.convertItems(component) { item, i ->
      editableItem(component, trackOptions, lifetime, item, i)
    }

    /**
     * Renders the item with a fresh JList, unselected and unfocused, then converts it with a
     * TrackOptions that keeps only the session and passes false as the second argument.
     */
    private fun <T> editableItem(
      component: JComboBox<T>,
      trackOptions: TrackOptions,
      lifetime: Lifetime,
      item: T,
      i: Int
    ): BeControl {
      val renderer = component.renderer.getListCellRendererComponent(JList<T>(), item, i, false, false)
      val newTrackOptions = TrackOptions(trackOptions.session, false)
      val bemodel = renderer.toBeModel(newTrackOptions, lifetime)
      return bemodel
    }

    /**
     * The new index is written between the before and after hooks; either hook may be null and is
     * then skipped.
     */
    private fun <T> onEditableIndexChanged(trackOptions: TrackOptions, c: JComboBox<T>, it: Int) {
      trackOptions.beforeModelChange?.invoke()
      c.selectedIndex = it
      trackOptions.afterModelChange?.invoke()
    }

    internal fun <T> convertNonEditableItems(
      converter: JComboBoxConverter<T>,
      component: JComboBox<T>,
      trackOptions: TrackOptions,
      lifetime: Lifetime
    ): List<BeControl> = converter.convertItems(component) { item, i ->
      nonEditableItem(component, trackOptions, lifetime, item, i)
    }

    /**
     * Same steps as editableItem: renderer output for the item at index i, converted with
     * session-only TrackOptions.
     */
    private fun <T> nonEditableItem(
      component: JComboBox<T>,
      trackOptions: TrackOptions,
      lifetime: Lifetime,
      item: T,
      i: Int
    ): BeControl {
      val renderer = component.renderer.getListCellRendererComponent(JList<T>(), item, i, false, false)
      val newTrackOptions = TrackOptions(trackOptions.session, false)
      val bemodel = renderer.toBeModel(newTrackOptions, lifetime)
      return bemodel
    }

    private fun <T> onNonEditableItemChanged(
      trackOptions: TrackOptions,
      c: JComboBox<T>,
      items: List<BeControl>,
      it: BeControl
    ) {
      // When model-change tracking is off, nothing happens, and neither hook is called.
      if (!trackOptions.modelChangeTrack) return
      trackOptions.beforeModelChange?.invoke()
      // The provider may supply a different target; if it returns null or something that is not a
      // JComboBox, the original c is used.
      val component = trackOptions.modelChangeComponentProvider?.invoke() as Component?
      val comboBox = component as? JComboBox<*> ?: c
      // indexOf uses equality and returns the first match; a control not in items gives -1, which
      // clears the Swing selection.
      comboBox.selectedIndex = items.indexOf(it)
      trackOptions.afterModelChange?.invoke()
    }

    /**
     * Identity mapping passed to combobox so item controls are used as they are.
     */
    private fun passThrough(it: BeControl): BeControl {
      return it
    }
  }
}
