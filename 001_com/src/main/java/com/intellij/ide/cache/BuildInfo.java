package com.intellij.ide.cache;

import com.intellij.account.cache.CacheObject;

// A licence element with the product and build it was issued for.
public class BuildInfo extends CacheObject {
  private final String code;
  private final long stamp;
  private final String name;
  private final String label;
  private final int count;
  private final String text;
  private final String extra;
  private final String data;

  public BuildInfo(String code, long stamp, String name, int keyHigh, String label, int count, String text, String extra,
                   int keyLow, String data) {
    this.code = code;
    this.stamp = stamp;
    this.name = name;
    this.label = label;
    this.count = count;
    this.text = text;
    this.extra = extra;
    this.data = data;
  }
}
