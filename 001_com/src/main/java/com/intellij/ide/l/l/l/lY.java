package com.intellij.ide.l.l.l;

// Handles the actions of the licence-server card.
public interface lY {
  void T();
}
