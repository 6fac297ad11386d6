package com.intellij.ide.l.l;

import com.intellij.openapi.application.Application;

// A licence callback run on the UI thread.
public interface lx {
  void l(Application application);

  void l(long key);
}
