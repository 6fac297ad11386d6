/*
 * Collects the areas of components marked as Be controls or as Lux frontend panels, in the
 * coordinates of drawComponent, and paints them as translucent overlays. A caller passes each
 * component with its ancestor chain to handleComponent, which adds rectangles to or subtracts them
 * from two Area accumulators and records outlines of Lux panels nested in Be controls. Trees,
 * tables and lists that have no marked ancestor have their cell renderers inspected instead,
 * through handleRenderersIfNeeded and handleRenderer. paint fills whatever has accumulated, so it
 * belongs after all components have been handled. The companion object turns encoded constants,
 * such as registry keys and a client property key, into strings on first use and caches them.
 */
package com.jetbrains.thinclient.lux.service

import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.ui.JBColor
import com.intellij.util.containers.JBIterable
import com.intellij.util.ui.UIUtil
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.ui.bindable.views.utils.BeControlsAccessibleJPanel
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.Color
import java.awt.Component
import java.awt.Graphics2D
import java.awt.Rectangle
import java.awt.geom.Area
import java.awt.geom.GeneralPath
import javax.swing.JComponent
import javax.swing.JList
import javax.swing.JTable
import javax.swing.JTree
import javax.swing.ListCellRenderer
import javax.swing.SwingUtilities

/**
 * Nothing here clears the accumulators, so an instance gathers areas over all its handleComponent
 * calls and paints them together; g is only used by paint.
 */
private class AreaPainter(val drawComponent: Component, val g: Graphics2D) {
  /**
   * Union of Be control areas, minus the holes cut by Lux panels and unmarked components nested in
   * Lux panels.
   */
  private val beControlShape = Area()
  /**
   * Union of Lux panel areas, minus nested Be controls and unmarked components whose nearest
   * marked ancestor is a Lux panel.
   */
  private val luxControlShape = Area()
  /**
   * Outlines of Lux panels found inside Be controls, stroked opaquely by paint.
   */
  private val beControlLine = GeneralPath()

  fun handleComponent(component: JComponent, parents: JBIterable<Component>) {
    // The first element of parents is skipped, and the nearest remaining marked ancestor decides
    // how this component's area is combined.
    val parentControl: Component? = parents.skip(1).find { isLuxControl(it) || isBeControl(it) }

    val isBe = isBeControl(component)
    val isLux = isLuxControl(component)
    val isParentBe = isBeControl(parentControl)
    val isParentLux = isLuxControl(parentControl)
    // A control nested in one of the same kind is skipped, because the ancestor's area is
    // accumulated on its own.
    if (isBe && isParentBe) return  // duplicate
    if (isLux && isParentLux) return  // duplicate
    // A Be control inside a Lux panel is added to the Be area and cut out of the Lux area, so the
    // two fills do not overlap there.
    if (isBe) {
      val area = visibleBounds(component, drawComponent)
      beControlShape.add(Area(area))
      if (isParentLux) {
        luxControlShape.subtract(Area(area))
      }

      return
    }

    // A Lux panel inside a Be control becomes a hole in the Be area, and its rectangle is kept as
    // an outline.
    if (isLux) {
      val area = visibleBounds(component, drawComponent)
      luxControlShape.add(Area(area))
      if (isParentBe) {
        beControlLine.append(area, false)
        beControlShape.subtract(Area(area))
      }

      return
    }

    // An unmarked component under a Lux panel is cut out of both areas, leaving it unpainted.
    if (isParentLux) {
      val area = visibleBounds(component, drawComponent)
      luxControlShape.subtract(Area(area))
      beControlShape.subtract(Area(area))
      return
    }

    // An unmarked component under a Be control is already covered by that control's area.
    if (isParentBe) return

    handleRenderersIfNeeded(component)
  }

  fun handleRenderersIfNeeded(component: JComponent) {
    // The flag is read on every call. When it is false, only the first tree row, the first table
    // row or the first list item is examined.
    val preciseHighlighting = Registry.get(decodeString(876071880 + 12690, -876071880 - 10992, 107688591078087L.toInt())).asBoolean()

    when(component) {
      is JTree -> {
        val rc = component.rowCount
        for (row in 0 until rc) {
          val path = component.getPathForRow(row)
          val nodeValue = path.lastPathComponent
          // The renderer is asked for a non-selected, collapsed leaf without focus. Giving it the
          // row bounds lets handleRenderer place its children within the tree.
          val renderer = component.cellRenderer.getTreeCellRendererComponent(component, nodeValue, false, false, true, row, false)

          renderer.bounds = component.getRowBounds(row)

          handleRenderer(component, renderer, nodeValue, preciseHighlighting)
          if (!preciseHighlighting) break  // without precise highlighting only the first renderer is checked
        }
      }
      is JTable -> {
        // Every column of a row is visited even without precise highlighting; the break only stops
        // after the first row.
        for (row in 0 until component.rowCount) {
          for (col in 0 until component.columnCount) {
            val value = component.getValueAt(row, col)
            val renderer = component.getCellRenderer(row, col).getTableCellRendererComponent(component, value, false, false, row, col)

            renderer.bounds = component.getCellRect(row, col, false)

            handleRenderer(component, renderer, value, preciseHighlighting)
          }
          if (!preciseHighlighting) break  // without precise highlighting only the first row is checked
        }
      }
      is JList<*> -> {
        val model = component.model
        for (i in 0 until model.size) {
          val value = component.model.getElementAt(i)
          // The unchecked cast lets values of any type reach the renderer.
          val renderer = (component.cellRenderer as ListCellRenderer<Any?>).getListCellRendererComponent(component, value, i, false, false)

          renderer.bounds = component.getCellBounds(i, i)

          handleRenderer(component, renderer, value, preciseHighlighting)
          if (!preciseHighlighting) break  // without precise highlighting only the first renderer is checked
        }
      }
    }
  }

  fun handleRenderer(component: JComponent, rendererComponent: Component, nodeValue: Any?, preciseHighlighting: Boolean) {
    // A lazy pre-order walk that keeps visible marked components, possibly including the renderer
    // itself.
    val controls = UIUtil.uiTraverser(rendererComponent)
      .preOrderDfsTraversal()
      .filter { it.isVisible }
      .filter { isLuxControl(it) || isBeControl(it) }

    // Values that are BeControl instances take the else branch, so their whole visible area is
    // painted as Be.
    if (preciseHighlighting && !isBeControlData(nodeValue)) {
      // The renderer is laid out here so that the bounds of its children are valid before they are
      // converted.
      UIUtil.layoutRecursively(rendererComponent)

      // Renderer bounds are in the component's coordinates. Example: a row at y 400 to 420 with a
      // visible rect spanning y 0 to 300 gives an empty intersection, so nothing is added.
      val rendererVisibleBounds = rendererComponent.bounds.intersection(component.visibleRect)
      if (rendererVisibleBounds.isEmpty) return

      for (control in controls) {
        val shape = when {
                      isBeControl(control) -> beControlShape
                      isLuxControl(control) -> luxControlShape
                      else -> continue
                    }

        // The control's own rectangle is mapped into renderer coordinates and clipped to the
        // renderer's size.
        val controlBounds = SwingUtilities.convertRectangle(control, Rectangle(0, 0, control.width, control.height), rendererComponent)
          .intersection(Rectangle(0, 0, rendererComponent.width, rendererComponent.height))

        if (controlBounds.isEmpty) continue

        // The conversion stops at the renderer, so its offset is added by hand. Example: a control
        // at (4, 2) in a renderer at (0, 40) lands at (4, 42).
        controlBounds.x += rendererComponent.x
        controlBounds.y += rendererComponent.y

        val drawBounds = SwingUtilities.convertRectangle(component, controlBounds, drawComponent)

        shape.add(Area(drawBounds))
      }
    }
    else {
      val area = visibleBounds(component, drawComponent)
      // Only the first marked control found in the renderer chooses the color for the component's
      // entire visible area.
      val control = controls.first()
      when {
        isBeControl(control) || isBeControlData(nodeValue) -> beControlShape.add(Area(area))
        isLuxControl(control) -> luxControlShape.add(Area(area))
      }
    }
  }

  private fun visibleBounds(component: JComponent, drawComponent: Component): Rectangle {
    // The component's visible rect, converted into drawComponent's coordinates.
    return SwingUtilities.convertRectangle(component, component.visibleRect, drawComponent)
  }

  fun paint() {
    // Each color is built from two registry values: the color itself and its alpha.
    val fillColor = getColor(Registry[decodeString(-1017103200 + 33970, 1017103200 - 48296, 22710769979074L.toInt())],
                             Registry[decodeString(-1017103200 + 33969, 1017103200 - 40441, 22710769979074L.toInt())])
    val beColor = getColor(Registry[decodeString(-1017103200 + 33968, 1017103200 - 39454, 22710769979074L.toInt())],
                           Registry[decodeString(-1017103200 + 33975, -1017103200 + 45802, 22710769979074L.toInt())])

    // The Lux fill is drawn first, so the Be fill lies on top where both are painted.
    if (!luxControlShape.isEmpty) {
      g.color = fillColor
      g.fill(luxControlShape)
    }

    if (!beControlShape.isEmpty) {
      g.color = beColor
      g.fill(beControlShape)
    }

    // The outline uses the Be color at full alpha so it stays visible over the fills.
    g.color = UIUtil.toAlpha(beColor, 255)
    g.draw(beControlLine)
  }

  private fun isBeControl(component: Component?): Boolean {
    // Any non-null value under the client property key marks a JComponent as a Be control.
    if (component is JComponent && (component.getClientProperty(decodeString(-1286320980 - 23647, 1286320980 + 48481, 99835228438489L.toInt())) != null)) return true
    if (component is BeControlsAccessibleJPanel) return true
    return false
  }

  private fun isLuxControl(component: Component?): Boolean {
    return component is LuxFrontendPanel
  }

  private fun isBeControlData(data: Any?): Boolean {
    return data is BeControl
  }

  private fun getColor(color: RegistryValue, alpha: RegistryValue): Color {
    // MAGENTA is the fallback passed to asColor, and the alpha value replaces the color's own
    // alpha.
    return UIUtil.toAlpha(color.asColor(JBColor.MAGENTA)!!, alpha.asInteger())
  }

  private companion object {
    // per-position mask used when unpacking the packed string chunks
    private val CHUNK_MASK = intArrayOf(6, 108, 39, 89, 70, 34, 71)

    // initial key offset, selected by the first character of an encoded string
    private val KEY_OFFSETS = intArrayOf(
      201, 13, 148, 85, 39, 58, 14, 202, 8, 137,
      195, 10, 152, 206, 199, 90, 34, 32, 22, 239,
      55, 197, 36, 128, 6, 191, 247, 132, 74, 219,
      121, 192, 44, 12, 113, 126, 220, 175, 130, 43,
      215, 62, 172, 156, 106, 184, 51, 149, 129, 60,
      68, 221, 103, 168, 111, 225, 244, 122, 210, 147,
      238, 234, 178, 64, 163, 216, 17, 176, 93, 101,
      99, 177, 246, 4, 230, 114, 76, 162, 227, 150,
      21, 94, 182, 135, 81, 61, 29, 146, 249, 187,
      143, 189, 63, 71, 25, 203, 213, 59, 67, 186,
      89, 240, 33, 193, 116, 35, 92, 46, 38, 185,
      77, 194, 214, 167, 237, 222, 100, 20, 224, 47,
      1, 144, 88, 87, 160, 28, 188, 107, 159, 171,
      161, 209, 48, 134, 52, 166, 233, 200, 45, 125,
      37, 96, 16, 119, 95, 212, 69, 108, 7, 115,
      75, 145, 205, 254, 83, 110, 242, 153, 82, 204,
      155, 53, 243, 158, 3, 223, 49, 112, 109, 117,
      190, 232, 31, 151, 226, 133, 217, 211, 50, 170,
      245, 23, 84, 24, 169, 208, 104, 164, 120, 138,
      250, 0, 141, 9, 2, 180, 65, 181, 30, 207,
      97, 173, 78, 27, 40, 26, 123, 42, 72, 196,
      57, 19, 70, 131, 118, 127, 255, 105, 236, 80,
      142, 102, 5, 179, 228, 165, 251, 124, 91, 252,
      198, 218, 136, 248, 229, 183, 140, 241, 41, 15,
      56, 79, 73, 11, 66, 86, 174, 253, 98, 157,
      235, 18, 54, 139, 154, 231
    )

    /**
     * Both arrays have 15 slots. decodedStrings caches the results of decodeString, one per slot
     * of encodedStrings.
     */
    private val encodedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    init {
      val strings = arrayOfNulls<String>(15)
      // The second unpack continues at the index returned by the first, so the two inputs fill
      // consecutive slots.
      val count = unpackStrings("", 13, 88, strings, 0)
      unpackStrings("", 17, 114, strings, count)
      encodedStrings = strings
      decodedStrings = arrayOfNulls(15)
    }

    // splits length-prefixed chunks out of the packed data and unmasks them
    private fun unpackStrings(data: String, firstLength: Int, mask: Int, target: Array<String?>, start: Int): Int {
      // Each chunk's length is the char that follows the previous chunk. Chars are XORed with mask
      // xor CHUNK_MASK[i % 7], and the next free index is returned. Example: a firstLength of 13
      // takes chars 0 to 12, and char 13 gives the next length.
      var count = start
      var length = firstLength
      var pos = 0
      while (true) {
        val chars = data.substring(pos, pos + length).toCharArray()
        for (i in chars.indices) {
          chars[i] = (chars[i].code xor (mask xor CHUNK_MASK[i % 7])).toChar()
        }
        target[count++] = String(chars).intern()
        pos += length
        if (pos >= data.length) return count
        length = data[pos].code
        pos++
      }
    }

    // decodes one string constant on first use and caches it
    private fun decodeString(index: Int, key: Int, seed: Int): String {
      // The slot is index xor seed xor 0x4f99, kept to 16 bits, and it has to fall within 0 to 14
      // to address the arrays.
      val slot = (index xor seed xor 0x4f99) and 0xffff
      decodedStrings[slot]?.let { return it }
      val chars = encodedStrings[slot]!!.toCharArray()
      // The low byte of the first encoded char selects the offset.
      val offset = KEY_OFFSETS[chars[0].code and 0xff]
      val mixed = key xor seed
      // Even and odd positions use separate keys, taken from the low and high bytes of key xor
      // seed minus the offset and wrapped into 0 to 255. Example: a low byte of 10 and an offset
      // of 200 give -190 + 256 = 66.
      var evenKey = (mixed and 0xff) - offset
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - offset
      if (oddKey < 0) oddKey += 256
      for (pos in chars.indices) {
        if (pos % 2 == 0) {
          chars[pos] = (chars[pos].code xor evenKey).toChar()
          // The key rotates right by 3 within 8 bits and is then XORed with the decoded char, so
          // each char depends on the chars before it. Example: a key of 1 rotates to 32.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[pos].code) and 0xff
        }
        else {
          chars[pos] = (chars[pos].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[pos].code) and 0xff
        }
      }
      val decoded = String(chars).intern()
      // Later calls for the same slot return this interned string without decoding it again.
      decodedStrings[slot] = decoded
      return decoded
    }
  }
}
