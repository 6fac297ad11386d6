package com.intellij.ide.coroutines;

// A value of the remote licence UI and its marker kind.
public class N {
  public static class G {
  }
}
