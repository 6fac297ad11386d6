// Stand-in for the host platform's PSI file.
package com.intellij.psi;

public interface PsiFile extends PsiFileSystemItem {
  PsiDirectory getContainingDirectory();
}
