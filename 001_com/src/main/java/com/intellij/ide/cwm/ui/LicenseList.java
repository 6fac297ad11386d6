package com.intellij.ide.cwm.ui;

import com.intellij.ide.api.ConnectionSettings;
import com.intellij.ide.coroutines.ClientSession2;
import com.intellij.ui.components.JBList;
import javax.swing.DefaultListModel;

// The list of licensed products.
public class LicenseList extends JBList<ClientSession2> {
  private final ConnectionSettings settings;

  public LicenseList(DefaultListModel<ClientSession2> model, ConnectionSettings settings, long key) {
    super(model);
    this.settings = settings;
  }
}
