// Stand-in for the host platform's manager of completion popups: the stand-in shows no completion, so no editor has one.
package com.intellij.codeInsight.lookup;

import com.intellij.openapi.editor.Editor;

public final class LookupManager {
  public static Lookup getActiveLookup(Editor editor) {
    return null;
  }
}
