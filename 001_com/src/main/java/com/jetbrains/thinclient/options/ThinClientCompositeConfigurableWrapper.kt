package com.jetbrains.thinclient.options

import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.ex.HierarchicalConfigurable
import javax.swing.JComponent

/** A backend page with the frontend's own pages added under it: it is modified, applied and reset as one. */
class ThinClientCompositeConfigurableWrapper(private val remote: ThinClientRemoteConfigurable, child: Configurable) : HierarchicalConfigurable {
  private val children = mutableListOf(child)

  override fun getId(): String = remote.getId()

  override fun getParentId(): String? = remote.getParentId()

  override fun getDisplayName(): String = remote.getDisplayName()

  /**
   * Null children are ignored, and this wrapper is returned.
   */
  override fun addChild(configurable: Configurable?): HierarchicalConfigurable = also { if (configurable != null) children += configurable }

  /**
   * Only the remote page's component is shown; the children add no UI here.
   */
  override fun createComponent(): JComponent? = remote.createComponent()

  override fun isModified(): Boolean = remote.isModified() || children.any { it.isModified() }

  override fun apply() {
    // The remote page is applied first, and an exception from any page stops the pages after it.
    remote.apply()
    children.forEach { it.apply() }
  }

  override fun reset() {
    remote.reset()
    children.forEach { it.reset() }
  }

  override fun disposeUIResources() {
    remote.disposeUIResources()
    children.forEach { it.disposeUIResources() }
  }
}
