/*
 * Measures character advance widths for UI, editor and monospaced fonts at every monitor scale and
 * text rendering hint combination, and publishes them to a remote control session. initialize
 * registers listeners for display, theme, editor color and registry changes. Each of them
 * recomputes the full set through getTextRenderingProperties and records the sent keys in
 * sentMetricsKeys. onMisSizedTextRendering gathers keys for text drawn under unseen conditions
 * into scheduledMetricsKeys, and one queued Swing task sends only the keys not yet in
 * sentMetricsKeys through additionalFontMetrics. Both paths measure through the same
 * captureMetrics. A companion keeps a string table that is decoded per entry on first request.
 */
package com.jetbrains.thinclient.unattendedHost

import com.intellij.ide.ui.AntialiasingType
import com.intellij.ide.ui.LafManagerListener
import com.intellij.ide.ui.UISettings
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.editor.colors.EditorColorsListener
import com.intellij.openapi.editor.colors.EditorColorsManager
import com.intellij.openapi.editor.impl.FontFamilyService
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.openapi.util.registry.RegistryValueListener
import com.intellij.ui.AppUIUtil
import com.intellij.util.ui.UIUtil
import com.jetbrains.FontMetricsAccessor
import com.jetbrains.JBR
import com.jetbrains.codeWithMe.model.CharacterAdvances
import com.jetbrains.codeWithMe.model.FontMetrics
import com.jetbrains.codeWithMe.model.FontMetricsKey
import com.jetbrains.codeWithMe.model.FontType
import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.codeWithMe.model.RemoteTextRenderingProperties
import com.jetbrains.rd.platform.codeWithMe.lux.fractionalMetricsAwtHint
import com.jetbrains.rd.platform.codeWithMe.lux.fractionalMetricsEnabled
import com.jetbrains.rd.platform.codeWithMe.lux.textAntiAliasingHintToLx
import com.jetbrains.rd.platform.codeWithMe.lux.toAwtHint
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.ui.addDisplayChangeListener
import java.awt.Font
import java.awt.Graphics2D
import java.awt.GraphicsEnvironment
import java.awt.RenderingHints
import java.awt.font.FontRenderContext
import java.awt.geom.AffineTransform
import javax.swing.SwingUtilities
import javax.swing.UIManager
import kotlin.math.roundToInt

internal class ThinClientFontMetricsReporter : ThinClientFontMetricsReporterBase {
  /**
   * Metrics and per-code-point widths come from this runtime accessor rather than from
   * java.awt.FontMetrics.
   */
  private val fontMetricsAccessor: FontMetricsAccessor = JBR.getFontMetricsAccessor()
  private val graphicsEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment()

  /**
   * Keeps one horizontal scale per distinct value, sorted, so screens at 1.0, 2.0 and 1.0 give
   * [1.0, 2.0].
   */
  private fun updateMonitorScales() {
    monitorScales.value = graphicsEnvironment.screenDevices.map { it.defaultConfiguration.defaultTransform.scaleX }.distinct().sorted()
  }

  /**
   * Starts empty, and a recompute against an empty list measures nothing, so updateMonitorScales
   * must run before metrics are useful.
   */
  private val monitorScales = Property<List<Double>>(listOf())

  /**
   * Rounds to a whole size: a base of 13f gives 14.3, which rounds to 14f.
   */
  private fun aiPanelDefaultFontSize(baseUiFontSize: Float) = (baseUiFontSize * 1.10f).roundToInt().toFloat()
  /**
   * For a base of 13f this yields (14, PLAIN), (13, BOLD), (13, PLAIN), (12, PLAIN), (11, PLAIN)
   * and (9, PLAIN).
   */
  private fun typicallyUsedFontVariants(baseUiFontSize: Float) =
    listOf(Pair(aiPanelDefaultFontSize(baseUiFontSize), Font.PLAIN),
           Pair(baseUiFontSize, Font.BOLD),
           Pair(baseUiFontSize, Font.PLAIN),
           Pair(baseUiFontSize - 1, Font.PLAIN),
           Pair(baseUiFontSize - 2, Font.PLAIN),
           Pair(baseUiFontSize - 4, Font.PLAIN),
    )

  /**
   * Measures one font under one transform and hint pair: the advances of code points 0 to 127,
   * plus two fixed code points outside ASCII. The result is keyed by the exact conditions of the
   * measurement.
   */
  private fun captureMetrics(
    fontType: FontType,
    font: Font,
    fontStyle: Int,
    fontSize: Float,
    transform: AffineTransform,
    antialiasingHint: Any,
    fractionalMetricsHint: Any
  ): FontMetrics {
    val frc = FontRenderContext(transform, antialiasingHint, fractionalMetricsHint)
    val metrics = fontMetricsAccessor.getMetrics(font, frc)
    val ca = (0..127).map { fontMetricsAccessor.codePointWidth(metrics, it) }.toFloatArray()
    // For editor fonts the two non-ASCII widths are measured on a fallback-capable font, so glyphs
    // absent from the editor font can still get a width.
    val font2 = if (fontType == FontType.Editor) UIUtil.getFontWithFallback(font) else font
    val metrics2 = fontMetricsAccessor.getMetrics(font2, frc)
    val ca1 = fontMetricsAccessor.codePointWidth(metrics2, 19968)
    val ca2 = fontMetricsAccessor.codePointWidth(metrics2, 44032)

    // The scale is stored as a float and the hints as model values, the same conversions
    // onMisSizedTextRendering applies to a Graphics2D, so keys from both paths compare equal.
    val fontMetricsKey = FontMetricsKey(
      fontType,
      fontStyle,
      fontSize,
      transform.scaleX.toFloat(),
      textAntiAliasingHintToLx(antialiasingHint),
      fractionalMetricsEnabled(fractionalMetricsHint)
    )
    return FontMetrics(fontMetricsKey, CharacterAdvances(ca, ca1, ca2))
  }

  /**
   * Reads the editor font preferences, the UI and editor antialiasing and fractional-metrics hints
   * and the current scales, and logs them. It measures each font group only when the font's name
   * matches a table entry; otherwise it logs and adds nothing.
   */
  private fun getTextRenderingProperties(): RemoteTextRenderingProperties {
    // One key shared by every decryptString call in this method.
    val stringKey = 71193481310012L.toInt()
    val editorFont = EditorColorsManager.getInstance().globalScheme.fontPreferences
    val editorFontSize = editorFont.getSize2D(editorFont.fontFamily)
    val aaUiHint = AntialiasingType.getKeyForCurrentScope(false)
    val fmUiHint = AppUIUtil.adjustedFractionalMetricsValue
    val aaEditorHint = AntialiasingType.getKeyForCurrentScope(true)
    val fmEditorHint = UISettings.editorFractionalMetricsHint
    val scales = monitorScales.value
    val uiAaMode = textAntiAliasingHintToLx(aaUiHint)
    val uiFractionalMetrics = fractionalMetricsEnabled(fmUiHint)
    val editorAaMode = textAntiAliasingHintToLx(aaEditorHint)
    val editorFractionalMetrics = fractionalMetricsEnabled(fmEditorHint)
    logger.info(decryptString(103414230 - 2984, 103414230 - 17876, stringKey) + uiAaMode +
                decryptString(103414230 - 2989, -103414230 - -25979, stringKey) + uiFractionalMetrics +
                decryptString(103414230 - 2990, -103414230 - -25469, stringKey) + editorAaMode +
                decryptString(103414230 - 2987, 103414230 - 24633, stringKey) + editorFractionalMetrics +
                decryptString(103414230 - 2988, -103414230 - -7480, stringKey) + scales)

    // Captures metrics for every monitor scale with the font type's hints, plus the UI hint combinations that differ from them
    fun captureMetrics(
      fontType: FontType,
      font: Font,
      fontStyle: Int,
      fontSize: Float,
    ): List<FontMetrics> {
      // Each scale contributes one to three entries, so an empty scale list yields an empty
      // result.
      return scales.flatMap { scale ->
        val transform = AffineTransform.getScaleInstance(scale, scale)
        // The first measurement always uses the hints that govern this font type: editor hints for
        // Editor, UI hints otherwise.
        val editorSpecificAaHint = if (fontType == FontType.Editor) aaEditorHint else aaUiHint
        val editorFmHint = if (fontType == FontType.Editor) fmEditorHint else fmUiHint
        val v = mutableListOf<FontMetrics>()
        v.add(this.captureMetrics(fontType, font, fontStyle, fontSize, transform, editorSpecificAaHint, editorFmHint))
        // Monospaced never gets extra entries. A UI font whose editor and UI fractional metrics
        // differ adds (aaUi, fmEditor). An Editor font whose hints differ adds (aaUi, fmUi).
        if (fontType != FontType.Monospaced && fmEditorHint != fmUiHint || fontType == FontType.Editor && aaEditorHint != aaUiHint) {
          v.add(this.captureMetrics(fontType, font, fontStyle, fontSize, transform, aaUiHint,
                                    if (fontType == FontType.Editor) fmUiHint else fmEditorHint))
        }
        // When both editor hints differ from the UI ones, an Editor font would otherwise lack the
        // (aaUi, fmEditor) pair, so it gets a third entry.
        if (fontType == FontType.Editor && aaEditorHint != aaUiHint && fmEditorHint != fmUiHint) {
          v.add(this.captureMetrics(fontType, font, fontStyle, fontSize, transform, aaUiHint, fmEditorHint))
        }
        v
      }
    }

    // The UI font is looked up in UIManager by a table key, and its size also feeds the editor
    // size set below.
    val uiFont = UIManager.getFont(decryptString(103414230 - 2993, -103414230 - -2565, stringKey))
    val uiFontSize = uiFont.size2D
    val uiFontMetrics = if (uiFont.name == decryptString(103414230 - 2994, -103414230 - -10021, stringKey)) {
      // Each typical variant is derived from the UI font with its own style and size, then
      // measured across all scales.
      typicallyUsedFontVariants(uiFontSize).flatMap { (fontSize, fontStyle) ->
        captureMetrics(FontType.UI, uiFont.deriveFont(fontStyle, fontSize), fontStyle, fontSize)
      }.also { metrics ->
        logger.info(decryptString(103414230 - 2991, 103414230 - 12279, stringKey) + uiFont.name +
                    decryptString(103414230 - 2992, -103414230 - -19330, stringKey) + metrics.map { it.key.fontSize }.distinct())
      }
    } else {
      logger.info(decryptString(103414230 - 2997, 103414230 - 2664, stringKey))
      listOf()
    }

    val editorFontMetrics = if (editorFont.fontFamily == decryptString(103414230 - 2996, -103414230 - -11399, stringKey)) {
      // A set, so equal sizes collapse: an editor size of 13 with a UI size of 13 gives {13, 14}.
      val sizes = setOf(editorFontSize, uiFontSize, aiPanelDefaultFontSize(uiFontSize))
      val editorRegular = editorFont.regularSubFamily
      val editorBold = editorFont.boldSubFamily

      // Styles 0 to 3 match AWT's PLAIN, BOLD, ITALIC and BOLD|ITALIC values, each built with the
      // current regular and bold sub-families.
      sizes.flatMap { fontSize ->
        (0..3).flatMap { style ->
          captureMetrics(
            FontType.Editor,
            FontFamilyService.getFont(editorFont.fontFamily, editorRegular, editorBold, style, fontSize),
            style,
            fontSize,
          )
        }
      }.also {
        logger.info(decryptString(103414230 - 2970, -103414230 - -9498, stringKey) + editorFont.fontFamily +
                    decryptString(103414230 - 2967, -103414230 - -22003, stringKey) + sizes)
      }
    } else {
      logger.info(decryptString(103414230 - 2968, 103414230 - 12927, stringKey))
      listOf()
    }

    val monoFont = UIManager.getFont(decryptString(103414230 - 2973, 103414230 + 82, stringKey))
    val monoFontSize = monoFont.size2D
    // The monospaced font is measured only in plain style at its own size.
    val monoFontMetrics = if (monoFont.name == decryptString(103414230 - 2974, 103414230 - 27853, stringKey)) {
      captureMetrics(FontType.Monospaced, monoFont, Font.PLAIN, monoFontSize)
        .also { logger.info(decryptString(103414230 - 2971, -103414230 - -17287, stringKey) + monoFontSize) }
    } else {
      logger.info(decryptString(103414230 - 2972, 103414230 - 2923, stringKey))
      listOf()
    }

    // Metrics are concatenated in UI, editor, monospaced order.
    return RemoteTextRenderingProperties(
      uiAaMode, uiFractionalMetrics, editorAaMode, editorFractionalMetrics, uiFontMetrics + editorFontMetrics + monoFontMetrics)
  }

  /**
   * Defines the recompute, ties every listener to the lifetime, and reads the scales before
   * advising on them.
   */
  override fun initialize(lifetime: Lifetime, session: RemoteControlSession) {
    val stringKey = 119218589185692L.toInt()

    fun updateFontMetrics() {
      // The whole recompute is gated by a registry flag that defaults to false. When it is off,
      // nothing is sent and sentMetricsKeys is left unchanged.
      if (Registry.`is`(decryptString(1134017640 - 2602, 1134017640 + 5390, 119426994647813L.toInt()), false)) {
        val textRenderingProperties = getTextRenderingProperties()
        session.textRenderingProperties.set(textRenderingProperties)
        // Resets the sent set to exactly the keys just published, so a later on-demand request
        // resends any key dropped from the new full set.
        sentMetricsKeys.clear()
        for (fontMetricsEntry in textRenderingProperties.fontMetrics) {
          sentMetricsKeys.add(fontMetricsEntry.key)
        }
      }
    }

    // The message bus connection and both registry listeners are released with this nested
    // disposable when the lifetime ends.
    val disposable = lifetime.createNestedDisposable()
    // A display change rereads the scales on the event dispatch thread, and the advise below turns
    // a change of scales into a recompute.
    lifetime.addDisplayChangeListener {
      UIUtil.invokeLaterIfNeeded { updateMonitorScales() }
    }
    // Populated before advising, so a recompute triggered from here on measures against the actual
    // screens.
    updateMonitorScales()

    // The new scale list is ignored, because updateFontMetrics rereads monitorScales itself.
    val processFontMetricsChange = { it: List<Double> ->
      updateFontMetrics()
    }

    monitorScales.advise(lifetime, processFontMetricsChange)

    val messageBusConnection = ApplicationManager.getApplication().messageBus.connect(disposable)
    // A theme change can replace the UIManager fonts measured by the recompute.
    messageBusConnection.subscribe(LafManagerListener.TOPIC, LafManagerListener { _ ->
      // update font-metrics on theme change
      updateFontMetrics()
    })
    // Editor scheme changes carry the editor font preferences.
    messageBusConnection.subscribe(EditorColorsManager.TOPIC, EditorColorsListener { _ ->
      updateFontMetrics()
    })

    Registry.get(decryptString(-1113046440 - -30009, 1113046440 - 31435, stringKey)).addListener(object : RegistryValueListener {
      override fun afterValueChanged(value: RegistryValue) {
        // The recompute reads Swing fonts, so each registry change is moved onto the event
        // dispatch thread.
        AppUIUtil.invokeOnEdt {
          updateFontMetrics()
        }
      }
    }, disposable)

    Registry.get(decryptString(-1113046440 - -30008, 1113046440 - 36421, stringKey)).addListener(object : RegistryValueListener {
      override fun afterValueChanged(value: RegistryValue) {
        AppUIUtil.invokeOnEdt {
          updateFontMetrics()
        }
      }
    }, disposable)
  }

  /**
   * Turns a draw with unexpected text sizing into a request for that one measurement. It returns
   * early when the registry flag is off or the font family matches none of the three table
   * entries.
   */
  override fun onMisSizedTextRendering(session: RemoteControlSession, g: Graphics2D) {
    val stringKey = 107732238257104L.toInt()
    if (!Registry.`is`(decryptString(1573626420 - 55126, -1573626420 + 48124, stringKey), false)) {
      return
    }

    val font = g.font
    val fontType = when (font.family) {
      decryptString(1573626420 - 55124, 1573626420 - 53076, stringKey) -> FontType.Monospaced
      decryptString(1573626420 - 55121, 1573626420 - 58407, stringKey) -> FontType.Editor
      decryptString(1573626420 - 55123, -1573626420 + 42232, stringKey) -> FontType.UI
      else -> return
    }

    val fontStyle = font.style
    val fontSize = font.size2D
    // The scale comes from the device's default transform, the same source updateMonitorScales
    // reads, not from the graphics' current transform.
    val transform = g.deviceConfiguration.defaultTransform
    val transformX = transform.scaleX.toFloat()

    val antialiasing = g.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING)
    val hintedAntialiasing = textAntiAliasingHintToLx(antialiasing)
    val fractionalMetrics = g.getRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS)
    val useFractionalMetrics = fractionalMetricsEnabled(fractionalMetrics)
    val metricsKey = FontMetricsKey(fontType, fontStyle, fontSize, transformX, hintedAntialiasing, useFractionalMetrics)

    // Only the first new key added to an empty set queues a task, and keys added before it runs
    // join that batch. Three different keys in one burst cause one invokeLater, and a repeated key
    // queues nothing.
    val wasEmpty = scheduledMetricsKeys.isEmpty()
    val isNewMetrics = scheduledMetricsKeys.add(metricsKey)
    if (wasEmpty && isNewMetrics) {
      SwingUtilities.invokeLater {
        // Clearing only after sending means keys keep being batched until this task runs.
        sendMetricsIfNotYet(session, scheduledMetricsKeys)
        scheduledMetricsKeys.clear()
      }
    }
  }

  /**
   * Rebuilds the font, transform and hints for each key not yet sent, measures it once, and fires
   * every new result together.
   */
  private fun sendMetricsIfNotYet(session: RemoteControlSession, keys: Collection<FontMetricsKey>) {
    val stringKey = 84723619078543L.toInt()

    val newMetrics = mutableListOf<FontMetrics>()

    for (metricsKey in keys) {
      val metricsGroup = metricsKey

      // Marks the key as sent before measuring; a key already in the set is only logged at debug
      // level.
      var sendMetrics = sentMetricsKeys.add(metricsGroup)
      if (sendMetrics) {

        // UI and monospaced fonts are derived from their UIManager fonts with the key's style and
        // size. The editor font is rebuilt from a table family name and the current sub-families.
        val font = when (metricsGroup.fontType) {
          FontType.UI -> UIManager.getFont(decryptString(1094172360 + 25075, -1094172360 - 18916, stringKey)).deriveFont(
            metricsGroup.style,
            metricsGroup.fontSize)
          FontType.Editor -> {
            val editorFont = EditorColorsManager.getInstance().globalScheme.fontPreferences
            FontFamilyService.getFont(decryptString(1094172360 + 25076, 1094172360 + 38282, stringKey), editorFont.regularSubFamily,
                                      editorFont.boldSubFamily, metricsGroup.style, metricsGroup.fontSize)
          }
          FontType.Monospaced ->  UIManager.getFont(decryptString(1094172360 + 25072, 1094172360 + 23173, stringKey)).deriveFont(
            metricsGroup.style,
            metricsGroup.fontSize)
        }

        // Unlike the full recompute, one key yields exactly one measurement, at a square transform
        // of the stored scale.
        val transform = AffineTransform.getScaleInstance(metricsKey.monitorScale, metricsKey.monitorScale)

        // Turns the model values back into AWT hints, the reverse of the conversion used when the
        // key was built.
        val antialiasingHint = metricsKey.antiAliasing.toAwtHint()
        val fractionalMetricsHint = metricsKey.fractionalMetrics.fractionalMetricsAwtHint()
        val fontMetrics = captureMetrics(
          metricsGroup.fontType, font, metricsGroup.style, metricsGroup.fontSize,
          transform, antialiasingHint, fractionalMetricsHint)
        logger.info(decryptString(1094172360 + 25073, -1094172360 - 23806, stringKey) + metricsKey)
        newMetrics.add(fontMetrics)
      } else if (logger.isDebugEnabled) {
        logger.debug(decryptString(1094172360 + 25070, 1094172360 + 38633, stringKey) + metricsKey +
                     decryptString(1094172360 + 25071, -1094172360 - 25349, stringKey), null)
      }
    }

    // No event fires when every key was already sent.
    if (newMetrics.isNotEmpty()) {
      session.additionalFontMetrics.fire(newMetrics)
    }
  }
  /**
   * Keys assumed known to the remote side: replaced wholesale by a full update, grown by on-demand
   * sends.
   */
  private val sentMetricsKeys = mutableSetOf<FontMetricsKey>()
  /**
   * The pending batch; when it is non-empty, a send task is already queued.
   */
  private val scheduledMetricsKeys = mutableSetOf<FontMetricsKey>()

  companion object {
    // Seven values cycled by character position while the table is loaded.
    private val ENTRY_XOR_KEYS = intArrayOf(85, 127, 104, 16, 26, 50, 73)

    // 256 entries, indexed by the low byte of an entry's first character when that entry is
    // decrypted.
    private val SEED_OFFSETS = intArrayOf(
      153, 34, 226, 41, 231, 45, 201, 16, 28, 249, 59, 187, 154, 162, 84, 150,
      213, 76, 73, 9, 193, 197, 224, 99, 115, 204, 106, 142, 122, 26, 176, 68,
      233, 158, 207, 95, 230, 83, 51, 129, 11, 19, 192, 77, 58, 156, 149, 185,
      239, 120, 134, 198, 194, 98, 43, 143, 174, 71, 190, 72, 119, 167, 133, 61,
      44, 246, 147, 66, 53, 108, 152, 221, 164, 70, 217, 6, 248, 75, 14, 181,
      195, 55, 188, 250, 247, 94, 126, 173, 0, 211, 170, 29, 8, 104, 1, 253,
      90, 169, 225, 241, 65, 63, 171, 109, 252, 209, 132, 49, 7, 237, 218, 159,
      22, 67, 180, 32, 96, 125, 242, 223, 175, 38, 17, 138, 240, 141, 47, 189,
      107, 151, 89, 229, 196, 244, 112, 214, 135, 3, 101, 85, 42, 79, 251, 145,
      103, 25, 140, 87, 40, 24, 105, 21, 203, 23, 121, 205, 210, 37, 110, 92,
      69, 191, 52, 161, 116, 234, 157, 255, 33, 57, 163, 206, 200, 111, 31, 86,
      160, 124, 178, 199, 93, 212, 81, 155, 78, 128, 168, 166, 62, 220, 74, 127,
      12, 144, 54, 130, 15, 238, 20, 208, 131, 10, 202, 114, 56, 236, 136, 30,
      4, 48, 139, 165, 18, 182, 232, 35, 219, 228, 46, 184, 222, 118, 137, 123,
      177, 88, 179, 148, 36, 60, 117, 216, 254, 146, 102, 5, 245, 2, 91, 13,
      64, 172, 39, 100, 227, 215, 27, 50, 113, 235, 97, 243, 183, 82, 186, 80,
    )

    // Filled once by init; each slot holds one masked entry.
    private val encryptedStrings: Array<String?>
    // Null until decryptString first resolves that index.
    private val decryptedStrings: Array<String?>

    // Loads the encrypted string table: each entry is prefixed by its length and masked per character
    init {
      // Room for 45 entries, and decryptString indexes into the same 45 slots.
      val strings = arrayOfNulls<String>(45)
      var count = 0
      var data = ""
      var dataLength = data.length
      var partLength = 70
      var mask = 71
      var position = -1
      var lastPart = false
      // Each entry's length is read from the character that follows the previous entry. When a
      // block runs out, a second block is loaded with its own mask and starting length, and
      // lastPart ends the loop after it.
      while (true) {
        position++
        val chars = data.substring(position, position + partLength).toCharArray()
        for (i in chars.indices) {
          // Every character is XORed with the block mask combined with the position-cycled key.
          chars[i] = (chars[i].code xor (mask xor ENTRY_XOR_KEYS[i % 7])).toChar()
        }
        strings[count++] = String(chars).intern()
        position += partLength
        if (position < dataLength) {
          partLength = data[position].code
          continue
        }
        if (lastPart) {
          break
        }
        data = ""
        dataLength = data.length
        partLength = 2
        mask = 112
        position = -1
        lastPart = true
      }
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(45)
    }

    // Decrypts a table entry on first use and caches the result
    private fun decryptString(id: Int, seed: Int, key: Int): String {
      // The index uses only the low 16 bits of id XOR key XOR 0x111, and it must land within the
      // 45 loaded entries.
      val index = (id xor key xor 0x111) and 0xffff
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        val offset = SEED_OFFSETS[chars[0].code and 0xff]
        val mixedSeed = seed xor key
        // Both starting keys are one seed byte minus the table offset, wrapped into 0 to 255: a
        // low byte of 10 with an offset of 20 gives -10, then 246.
        var evenKey = (mixedSeed and 0xff) - offset
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixedSeed and 0xffff) ushr 8) - offset
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions keep separate running keys. After each character, its key is
        // rotated right by three bits within a byte and XORed with the character just recovered.
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Interned and cached, so each entry is decrypted at most once and later calls return the
        // same instance.
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }
  }
}
