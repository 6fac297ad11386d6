package com.intellij.ide.remote2;

import java.io.File;

// A participant's record in a licensing session: its session id and workspace.
public class SessionRecord {
  private final Participant participant;
  private final String sessionId;
  /**
   * Kept as given; the constructor neither creates nor checks the directory.
   */
  private final File workspaceDir;

  public SessionRecord(int keyHigh, Participant participant, int keyLow, String sessionId, File workspaceDir) {
    this.participant = participant;
    this.sessionId = sessionId;
    this.workspaceDir = workspaceDir;
  }
}
