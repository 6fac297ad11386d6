package com.intellij.ide.l.l;

// What the user chose in the dialog for an unlicensed product.
public interface H {
}
