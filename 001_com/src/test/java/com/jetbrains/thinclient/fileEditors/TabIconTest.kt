package com.jetbrains.thinclient.fileEditors

import com.intellij.ide.rpc.BIND_TO_BACKEND
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.fileEditor.impl.EditorComposite
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Key
import com.intellij.util.ThreeState
import com.jetbrains.thinclient.editors.ThinClientFileTypeEditorBindingPolicy
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class TabIconTest {
  @Test
  fun `a tab spins while its editors are not available, then stops`() = runBlocking {
    val holder = ThinClientTabIconHolder(this, 10)
    val composite = EditorComposite()
    val job = holder.waitForEditors(composite)
    // Gives the holder time to start spinning before the editors become available.
    delay(100)
    assertTrue(holder.loading)
    composite.markAvailable()
    // The wait ends only once the composite is marked available.
    job.join()
    assertFalse(holder.loading)
  }

  @Test
  fun `an editor marked for the backend is bound, others are left open`() {
    val data = HashMap<Key<*>, Any?>()
    val editor = object : Editor {
      override val project: Project? = null
      override val document: Document get() = error("no document")
      @Suppress("UNCHECKED_CAST")
      override fun <T> getUserData(key: Key<T>): T? = data[key] as T?
      override fun <T> putUserData(key: Key<T>, value: T?) { data[key] = value }
    }
    // Without BIND_TO_BACKEND the policy leaves the choice open instead of refusing.
    assertEquals(ThreeState.UNSURE, ThinClientFileTypeEditorBindingPolicy().shouldBind(editor))
    editor.putUserData(BIND_TO_BACKEND, true)
    // The flag alone turns the answer into YES.
    assertEquals(ThreeState.YES, ThinClientFileTypeEditorBindingPolicy().shouldBind(editor))
  }
}
