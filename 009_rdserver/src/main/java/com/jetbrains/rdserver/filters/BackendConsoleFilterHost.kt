/*
 * Runs the client's console text through the project's stack-trace and console filters on the
 * backend, and sends each match back over the protocol as a highlighter or hyperlink model. Two
 * handlers are bound on the UI thread when the service starts. applyFilter returns models with
 * fresh ids. navigate recomputes the matches for the same text and follows the one whose rebuilt
 * model equals the hyperlink the client sent. Both do their work in non-blocking read actions on
 * the app executor, which expire once the service lifetime ends. The companion unpacks a small
 * string table once and caches each entry after first use.
 */
package com.jetbrains.rdserver.filters

import com.intellij.execution.filters.CompositeFilter
import com.intellij.execution.filters.ConsoleFilterProvider
import com.intellij.execution.filters.Filter
import com.intellij.execution.impl.EditorHyperlinkSupport
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.ReadAction
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.getOrLogException
import com.intellij.openapi.editor.colors.CodeInsightColors
import com.intellij.openapi.editor.colors.EditorColorsManager
import com.intellij.openapi.editor.impl.DocumentImpl
import com.intellij.openapi.rd.util.launchOnUi
import com.intellij.unscramble.AnalyzeStacktraceUtil
import com.intellij.util.concurrency.AppExecutorUtil
import com.jetbrains.rd.framework.impl.RdTask
import com.jetbrains.rd.ide.model.FilterHighlighterModel
import com.jetbrains.rd.ide.model.FilterHighlighterModelBase
import com.jetbrains.rd.ide.model.FilterHyperlinkModel
import com.jetbrains.rd.ide.model.FilterKind
import com.jetbrains.rd.ide.model.filterProviderModel
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rdserver.core.protocolModel
import com.jetbrains.rdserver.daemon.BackendHighlighterRegistrationsHost
import com.jetbrains.rdserver.daemon.toModel

internal class BackendConsoleFilterHost(private val session: ClientProjectSession) : LifetimedService() {

  /**
   * Id source for models built by applyFilter; each filter item consumes one value, even when
   * createModel returns null, so ids can have gaps.
   */
  private var idCounter = 0L

  init {
    // Binding runs on the UI thread under the service lifetime, so both handlers are removed when
    // the service is disposed.
    serviceLifetime.launchOnUi {
      bindWithModel()
    }
  }

  private fun bindWithModel() {
    val filterModel = session.protocolModel.filterProviderModel
    // The client returns the text, filter kind and a hyperlink model it got earlier, and the
    // backend keeps no item per id. It therefore reruns the filters and picks the first item whose
    // rebuilt model equals that hyperlink. This only finds a match if the filters give the same
    // item for the same text.
    filterModel.navigate.advise(serviceLifetime) { navContext ->
      ReadAction.nonBlocking<Filter.ResultItem> {
        val items = calculateItems(navContext.text, navContext.filterKind)

        items.find { filterItem ->
          val modelItem = createModel(filterItem, hyperlinkIndex = navContext.hyperlink.id)
          modelItem == navContext.hyperlink
        }
      }
      .expireWhen { serviceLifetime.isNotAlive }
      .withDocumentsCommitted(session.project)
      .finishOnUiThread(ModalityState.any()) { navItem -> navItem?.hyperlinkInfo?.navigate(session.project) }
      .submit(AppExecutorUtil.getAppExecutorService())
    }

    // The RdTask is returned at once and filled later from the read action. If computing the items
    // throws, the error is logged and the client gets an empty list.
    filterModel.applyFilter.set { lifetime, applyRequest ->
      val taskResult = RdTask<List<FilterHighlighterModelBase>>()
      ReadAction.nonBlocking {
        val clientFilterItems = runCatching {
          val filterItems = calculateItems(applyRequest.text, applyRequest.filterKind)

          filterItems.mapNotNull { filterItem ->
            createModel(filterItem, idCounter++)
          }
        }.getOrLogException(LOG) ?: emptyList()

        taskResult.set(clientFilterItems)
      }
      .expireWhen { serviceLifetime.isNotAlive }
      .withDocumentsCommitted(session.project)
      .submit(AppExecutorUtil.getAppExecutorService())

      taskResult
    }
  }

  private fun calculateItems(text: String, filterKind: FilterKind): List<Filter.ResultItem> {
    // Filters run against a read-only document made from the client's text, so their offsets refer
    // to that text.
    val document = DocumentImpl(text, true).apply { setReadOnly(true) }
    val globalFilter = createFilter(filterKind)
    val result = mutableListOf<Filter.ResultItem>()

    for (i in 0 until document.lineCount) {
      val lineStart = document.getLineStartOffset(i)
      val linesText = EditorHyperlinkSupport.getLineText(document, i, true)
      val globalResult = globalFilter.applyFilter(linesText, lineStart + linesText.length)
      if (globalResult != null) {
        result.addAll(globalResult.resultItems)
      }
    }

    // Heavy filters run once over the whole document after the per-line pass, so their items come
    // after the light ones in the result.
    if (globalFilter.shouldRunHeavy()) {
      globalFilter.applyHeavyFilter(document, 0, 0) { item -> result += item.resultItems }
    }

    return result
  }

  private fun createFilter(filterKind: FilterKind) = session.project.run {
    // All enables both groups; any other kind besides StackTrace and Console enables neither,
    // which leaves the composite filter empty.
    val includeStacktraceFilters = filterKind == FilterKind.StackTrace || filterKind == FilterKind.All
    val includeConsoleFilters = filterKind == FilterKind.Console || filterKind == FilterKind.All

    val analyzeStacktraceFilters = when {
      includeStacktraceFilters -> AnalyzeStacktraceUtil.EP_NAME.getExtensions(this)
      else -> emptyList()
    }

    val consoleFilters = when {
      includeConsoleFilters -> ConsoleFilterProvider.FILTER_PROVIDERS.extensionList.flatMap { provider ->
        provider.getDefaultFilters(this).toList()
      }
      else -> emptyList()
    }

    // Stack-trace filters come before console filters in the composite.
    CompositeFilter(this, analyzeStacktraceFilters + consoleFilters)
  }

  /**
   * Returns null when no attributes key can be chosen, and logs a warning in that case.
   */
  private fun createModel(filterItem: Filter.ResultItem, hyperlinkIndex: Long): FilterHighlighterModelBase? {
    val colorScheme = EditorColorsManager.getInstance().globalScheme

    // If the item has any followed-hyperlink attributes, the followed-hyperlink key is used
    // whatever those attributes are. Otherwise a key is recovered from the highlight attributes,
    // which may fail.
    val textAttributesKey = filterItem.followedHyperlinkAttributes?.let { CodeInsightColors.FOLLOWED_HYPERLINK_ATTRIBUTES }
                            ?: tryRecoverKey(colorScheme, filterItem.highlightAttributes)
    val hyperlinkInfo = filterItem.hyperlinkInfo
    // hyperlinks without own attributes fall back to the default hyperlink style
    val effectiveKey = textAttributesKey ?: hyperlinkInfo?.let { CodeInsightColors.HYPERLINK_ATTRIBUTES }
    val textAttributesKeyModel = effectiveKey?.toModel()
    // Properties exist exactly when effectiveKey is non-null. The non-null branch below comes from
    // that same key, which is what the !! relies on.
    val highlighterProperties = effectiveKey?.let { BackendHighlighterRegistrationsHost.createDefaultProperties(it) }

    return if (textAttributesKeyModel != null) {
      // Items carrying hyperlink info become hyperlink models with their occurrence-navigation
      // flag; all other items become plain highlighters.
      hyperlinkInfo?.let {
        FilterHyperlinkModel(
          it.includeInOccurenceNavigation(),
          textAttributesKeyModel,
          hyperlinkIndex,
          highlighterProperties!!,
          filterItem.highlightStartOffset,
          filterItem.highlightEndOffset)
      } ?: FilterHighlighterModel(
        textAttributesKeyModel,
        hyperlinkIndex,
        highlighterProperties!!,
        filterItem.highlightStartOffset,
        filterItem.highlightEndOffset)
    }
    else {
      // The logged attributes are the ones for which no key could be found.
      LOG.warn(decryptString(307228080 + 14221, -307228080 - 25239, 104522631379634L.toInt()) + filterItem.highlightAttributes)
      null
    }
  }

  companion object {
    // per-position masks used when unpacking the encoded string segments
    private val STRING_MASKS = intArrayOf(72, 47, 80, 87, 64, 72, 108)

    /**
     * Filled at class load. The second segment starts at the slot that the first segment's
     * unpacking returns.
     */
    private val encodedStrings: Array<String?> = arrayOfNulls<String>(11).also { table ->
      val count = decodeSegment("", 7, 74, table, 0)
      decodeSegment("", 19, 54, table, count)
    }

    /**
     * Cache parallel to encodedStrings, filled lazily by decryptString.
     */
    private val decodedStrings = arrayOfNulls<String>(11)

    // substitution table selecting the start key from the first encoded char
    private val STRING_KEY_TABLE = intArrayOf(
      45, 224, 14, 40, 114, 125, 99, 44, 37, 46,
      70, 73, 98, 52, 239, 94, 129, 121, 21, 41,
      42, 252, 182, 223, 26, 230, 88, 135, 72, 66,
      27, 147, 250, 243, 4, 85, 246, 170, 211, 126,
      53, 106, 237, 84, 34, 68, 18, 214, 60, 131,
      202, 201, 12, 86, 247, 69, 113, 2, 198, 221,
      9, 17, 92, 216, 191, 51, 35, 142, 157, 163,
      169, 30, 139, 146, 212, 186, 251, 231, 171, 172,
      193, 189, 111, 89, 38, 119, 62, 141, 7, 148,
      225, 254, 226, 103, 122, 241, 117, 59, 32, 204,
      36, 178, 83, 213, 233, 57, 96, 43, 127, 152,
      196, 112, 50, 195, 110, 244, 156, 232, 154, 75,
      28, 91, 188, 245, 67, 192, 140, 153, 228, 49,
      242, 1, 47, 3, 48, 115, 222, 130, 107, 13,
      175, 76, 183, 207, 220, 190, 10, 109, 227, 79,
      82, 249, 248, 118, 63, 219, 206, 56, 160, 19,
      61, 133, 5, 255, 128, 23, 177, 87, 124, 238,
      137, 161, 143, 93, 149, 74, 90, 208, 8, 16,
      77, 155, 210, 116, 54, 104, 209, 102, 176, 97,
      197, 80, 179, 240, 203, 234, 78, 164, 101, 187,
      120, 39, 64, 144, 15, 215, 194, 180, 236, 123,
      205, 65, 162, 25, 158, 173, 134, 174, 58, 253,
      136, 181, 33, 168, 108, 138, 55, 229, 185, 6,
      100, 217, 132, 11, 159, 20, 145, 218, 199, 105,
      166, 95, 150, 235, 165, 167, 81, 31, 22, 151,
      200, 71, 24, 0, 29, 184)

    private val LOG = Logger.getInstance(BackendConsoleFilterHost::class.java)

    // unpacks length-prefixed chunks of a segment into the table, returns the next free slot
    private fun decodeSegment(data: String, firstLength: Int, key: Int, table: Array<String?>, start: Int): Int {
      var count = start
      var chunkLength = firstLength
      var index = 0
      while (true) {
        val chars = data.substring(index, index + chunkLength).toCharArray()
        for (i in chars.indices) {
          chars[i] = (chars[i].code xor (key xor STRING_MASKS[i % STRING_MASKS.size])).toChar()
        }
        table[count++] = String(chars).intern()
        index += chunkLength
        if (index >= data.length) return count
        // The length char is consumed here and is not itself stored.
        chunkLength = data[index].code
        index++
      }
    }

    // decodes and caches an entry of the encoded string table
    private fun decryptString(id: Int, key: Int, seed: Int): String {
      // The table slot comes from id, seed and a constant, kept to 16 bits; an already decoded
      // slot is returned from the cache.
      val index = (id xor seed xor 0x5f8a) and 0xffff
      decodedStrings[index]?.let { return it }
      val chars = encodedStrings[index]!!.toCharArray()
      // The shift is chosen by the low byte of the entry's first encoded char.
      val shift = STRING_KEY_TABLE[chars[0].code and 0xff]
      val mixed = key xor seed
      // Even and odd positions each get their own start key. One comes from the low byte of key
      // xor seed, the other from its second byte, each minus the shift and wrapped into 0..255.
      // For example, a byte of 10 and a shift of 30 give 236.
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) oddKey += 256
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          // This is an 8-bit right rotation by 3 (1 becomes 32), XORed with the char just decoded.
          // Each position therefore depends on the earlier ones of the same parity.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      val decoded = String(chars).intern()
      // The decoded string is stored so that later calls with the same slot skip decoding.
      decodedStrings[index] = decoded
      return decoded
    }
  }
}
