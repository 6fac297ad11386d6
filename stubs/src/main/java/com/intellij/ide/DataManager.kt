// Stand-in for the host platform's data of UI components: the client properties of the component and its parents.
package com.intellij.ide

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.DataKey
import java.awt.Component
import javax.swing.JComponent

class DataManager {
  fun getDataContext(component: Component): DataContext = object : DataContext {
    @Suppress("UNCHECKED_CAST")
    override fun <T> getData(key: DataKey<T>): T? =
      generateSequence(component) { it.parent }.firstNotNullOfOrNull { (it as? JComponent)?.getClientProperty(key.name) } as T?
  }

  companion object {
    private val instance = DataManager()

    @JvmStatic
    fun getInstance(): DataManager = instance
  }
}
