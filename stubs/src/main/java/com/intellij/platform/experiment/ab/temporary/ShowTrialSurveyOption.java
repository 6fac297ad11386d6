// Stands in for the host platform's A/B option of the trial survey: the stand-in host runs no experiments.
package com.intellij.platform.experiment.ab.temporary;

public final class ShowTrialSurveyOption {
  public static boolean isTrialSurveyEnabled() {
    return false;
  }
}
