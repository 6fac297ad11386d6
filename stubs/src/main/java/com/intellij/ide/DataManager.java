// Stands in for the host platform's source of UI data: the stand-in's components carry no data.
package com.intellij.ide;

import com.intellij.openapi.actionSystem.DataContext;
import java.awt.Component;

public final class DataManager {
  private static final DataManager INSTANCE = new DataManager();

  public static DataManager getInstance() {
    return INSTANCE;
  }

  public DataContext getDataContext(Component component) {
    return DataContext.EMPTY_CONTEXT;
  }
}
