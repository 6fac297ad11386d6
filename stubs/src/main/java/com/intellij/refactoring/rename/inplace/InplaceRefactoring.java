// Stand-in for the host platform's in-place rename: only its headless balloon switch.
package com.intellij.refactoring.rename.inplace;

public class InplaceRefactoring {
  private static volatile boolean showBalloonInHeadlessMode;

  public static boolean isShowBalloonInHeadlessMode() {
    return showBalloonInHeadlessMode;
  }

  public static void setShowBalloonInHeadlessMode(boolean show) {
    showBalloonInHeadlessMode = show;
  }
}
