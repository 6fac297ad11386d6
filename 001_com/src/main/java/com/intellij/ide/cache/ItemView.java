package com.intellij.ide.cache;

// A view of a licence element's item.
public class ItemView {
  private final Object item;

  public ItemView(int keyHigh, Object item, int keyLow) {
    this.item = item;
  }
}
