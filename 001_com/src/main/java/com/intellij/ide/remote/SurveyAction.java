package com.intellij.ide.remote;

import java.util.concurrent.CompletionStage;
import java.util.function.Supplier;

// An action of the trial card: its name, description and what it runs.
public class SurveyAction extends ActionItem {
  /**
   * Only stored here: no stage starts until the supplier is invoked.
   */
  private final Supplier<CompletionStage<Void>> callback;
  private final String name;
  private final String description;

  public SurveyAction(Supplier<CompletionStage<Void>> callback, String name, String description) {
    this.callback = callback;
    this.name = name;
    this.description = description;
  }
}
