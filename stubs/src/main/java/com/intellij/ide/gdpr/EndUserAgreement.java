// Stands in for the host platform's store of user agreements: the stand-in keeps texts in memory and knows
// of no accepted version.
package com.intellij.ide.gdpr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EndUserAgreement {
  private static final Map<String, String> contents = new ConcurrentHashMap<>();

  public static void updateContent(String productName, String content) {
    contents.put(productName, content);
  }

  public static Version getAcceptedVersion(String productName) {
    return Version.UNKNOWN;
  }
}
