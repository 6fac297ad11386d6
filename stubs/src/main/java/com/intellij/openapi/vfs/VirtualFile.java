// Stand-in for the host platform's file: its path.
package com.intellij.openapi.vfs;

public abstract class VirtualFile {
  public abstract String getPath();
}
