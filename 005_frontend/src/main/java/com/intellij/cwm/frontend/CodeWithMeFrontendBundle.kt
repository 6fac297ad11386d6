package com.intellij.cwm.frontend

import java.text.MessageFormat
import java.util.ResourceBundle

/**
 * The guest's texts (a key that the bundle doesn't hold stands for itself), and the marker that the user manager sets and reads.
 */
object CodeWithMeFrontendBundle {
  private val bundle = ResourceBundle.getBundle("messages.CodeWithMeFrontendBundle")

  /**
   * Volatile, so a value set on one thread is seen by readers on other threads.
   */
  @Volatile
  private var markerArray: Array<String?>? = null

  /**
   * A key missing from the bundle becomes the pattern itself, so its placeholders are still
   * filled.
   */
  fun message(key: String, vararg params: Any?): String =
    MessageFormat.format(if (bundle.containsKey(key)) bundle.getString(key) else key, *params)

  fun setMarkerArray(value: Array<String?>) {
    markerArray = value
  }

  fun getMarkerArray(): Array<String?>? = markerArray
}
