// Stand-in for the host platform's yes/no/unsure answer.
package com.intellij.util;

public enum ThreeState {
  YES, NO, UNSURE
}
