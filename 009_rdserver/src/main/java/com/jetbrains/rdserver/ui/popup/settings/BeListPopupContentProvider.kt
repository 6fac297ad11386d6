package com.jetbrains.rdserver.ui.popup.settings

import com.intellij.util.Consumer
import com.intellij.util.Function
import java.awt.Font
import javax.swing.JComponent
import javax.swing.JList
import javax.swing.JTable
import javax.swing.JTree

/** The content of a chooser popup shown on the frontend: its list, table or tree and what choosing in it does. */
class BeListPopupContentProvider<T> private constructor(val component: JComponent) {
  /**
   * The public constructors admit only a table, a list or a tree; the private one takes any
   * component and is reached only through them.
   */
  constructor(table: JTable) : this(table as JComponent)
  constructor(list: JList<T>) : this(list as JComponent)
  constructor(tree: JTree) : this(tree as JComponent)

  /**
   * Every setting below has a private setter, so callers change it only through the matching set
   * function and otherwise read it as a property.
   */
  var itemChosenCallback: Consumer<in T?>? = null
    private set
  var itemsChosenCallback: Consumer<in MutableSet<out T?>>? = null
    private set
  var itemChosenRunnable: Runnable? = null
    private set
  var itemSelectedCallback: Consumer<in T?>? = null
    private set
  var namerForFiltering: Function<in T?, String>? = null
    private set
  var isFilterAlwaysVisible: Boolean = false
    private set
  var isAutoSelectIfEmpty: Boolean = false
    private set
  var shouldScrollToPreselectedValue: Boolean = false
    private set
  var font: Font? = null
    private set
  /**
   * Enter closes the popup unless turned off; every other flag starts off.
   */
  var isCloseOnEnter: Boolean = true
    private set
  var isAutoselectOnMove: Boolean = false
    private set

  /** The popup shows this provider's component. */
  fun modifySettings(settings: BePopupSettings) {
    // Replaces whatever content the settings already held.
    settings.content = component
  }

  fun setItemChosenCallBack(callback: Consumer<in T?>) {
    itemChosenCallback = callback
  }

  fun setItemsChosenCallBack(callback: Consumer<in MutableSet<out T?>>) {
    itemsChosenCallback = callback
  }

  fun setItemChosenRunnable(runnable: Runnable) {
    itemChosenRunnable = runnable
  }

  /**
   * Null clears this callback and the namer below, while the chosen callbacks above take no null.
   */
  fun setItemSelectedCallback(callback: Consumer<in T?>?) {
    itemSelectedCallback = callback
  }

  fun setNamerForFiltering(namer: Function<in T?, String>?) {
    namerForFiltering = namer
  }

  fun setFilterAlwaysVisible(state: Boolean) {
    isFilterAlwaysVisible = state
  }

  fun setAutoSelectIfEmpty(autoSelect: Boolean) {
    isAutoSelectIfEmpty = autoSelect
  }

  fun setShouldScrollToPreselectedValue(shouldScroll: Boolean) {
    shouldScrollToPreselectedValue = shouldScroll
  }

  fun setFont(font: Font?) {
    this.font = font
  }

  fun setCloseOnEnter(closeOnEnter: Boolean) {
    isCloseOnEnter = closeOnEnter
  }

  fun setAutoselectOnMove(autoselect: Boolean) {
    isAutoselectOnMove = autoselect
  }
}
