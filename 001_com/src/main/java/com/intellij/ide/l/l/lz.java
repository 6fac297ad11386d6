package com.intellij.ide.l.l;

import com.intellij.openapi.ui.DialogWrapper;

// The licence dialog.
public class lz extends DialogWrapper {
}
