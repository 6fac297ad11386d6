// Stand-in for the host platform's code completion popup of an editor.
package com.intellij.codeInsight.lookup;

import com.intellij.openapi.editor.Editor;

public interface Lookup {
  Editor getEditor();
}
