// Stand-in for the host platform's PSI directory.
package com.intellij.psi;

public interface PsiDirectory extends PsiFileSystemItem {
}
