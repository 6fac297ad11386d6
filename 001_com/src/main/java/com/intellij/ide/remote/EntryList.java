package com.intellij.ide.remote;

import java.util.concurrent.CompletionStage;

// The entries of a licence card that run in turn: pending ones, the final one and the trial survey.
public interface EntryList {
  CompletionStage<Void> flushPending();

  CompletionStage<Void> runFinal();

  CompletionStage<Void> handleSurvey();
}
