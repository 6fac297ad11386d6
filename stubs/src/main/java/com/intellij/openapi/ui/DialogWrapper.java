// Stands in for the host platform's dialog: a Swing dialog that keeps its exit code.
package com.intellij.openapi.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.List;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public abstract class DialogWrapper {
  public static final int OK_EXIT_CODE = 0;
  public static final int CANCEL_EXIT_CODE = 1;

  private JDialog dialog;
  private int exitCode = CANCEL_EXIT_CODE;
  private final JPanel contentPanel = new JPanel(new BorderLayout());
  private final Action okAction = new AbstractAction("OK") {
    @Override
    public void actionPerformed(ActionEvent e) {
      doOKAction();
    }
  };
  private final Action cancelAction = new AbstractAction("Cancel") {
    @Override
    public void actionPerformed(ActionEvent e) {
      doCancelAction();
    }
  };

  private final JButton okButton = new JButton(okAction);
  private final JButton cancelButton = new JButton(cancelAction);

  protected DialogWrapper() {
  }

  protected DialogWrapper(boolean canBeParent) {
  }

  // lays the centre panel and the buttons out in the dialog
  protected void init() {
    JComponent center = createCenterPanel();
    if (center != null) contentPanel.add(center, BorderLayout.CENTER);
    contentPanel.add(createSouthPanel(List.of(), List.of(okButton, cancelButton), false),
                     BorderLayout.SOUTH);
    contentPanel.setBorder(createContentPaneBorder());
    ((JDialog) getWindow()).setContentPane(contentPanel);
  }

  protected JComponent createCenterPanel() {
    return null;
  }

  protected JPanel createSouthPanel(List<? extends JButton> leftButtons, List<? extends JButton> rightButtons,
                                    boolean hasHelpAction) {
    JPanel left = new JPanel(new FlowLayout(FlowLayout.LEFT));
    leftButtons.forEach(left::add);
    JPanel right = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    rightButtons.forEach(right::add);
    JPanel panel = new JPanel(new BorderLayout());
    panel.add(left, BorderLayout.WEST);
    panel.add(right, BorderLayout.EAST);
    return panel;
  }

  protected Border createDefaultBorder() {
    return new EmptyBorder(8, 12, 8, 12);
  }

  protected Border createContentPaneBorder() {
    return createDefaultBorder();
  }

  public JPanel getContentPanel() {
    return contentPanel;
  }

  public JRootPane getRootPane() {
    return ((JDialog) getWindow()).getRootPane();
  }

  public Action getOKAction() {
    return okAction;
  }

  public Action getCancelAction() {
    return cancelAction;
  }

  public JButton getButton(Action action) {
    return action == okAction ? okButton : action == cancelAction ? cancelButton : null;
  }

  public void setOKButtonText(String text) {
    okAction.putValue(Action.NAME, text);
  }

  protected void doOKAction() {
    close(OK_EXIT_CODE);
  }

  public void doCancelAction() {
    close(CANCEL_EXIT_CODE);
  }

  public void close(int exitCode) {
    close(exitCode, exitCode == OK_EXIT_CODE);
  }

  private final class Peer extends JDialog {
    DialogWrapper wrapper() {
      return DialogWrapper.this;
    }
  }

  public static DialogWrapper findInstanceFromFocus() {
    Window window = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusedWindow();
    for (; window != null; window = window.getOwner()) {
      if (window instanceof DialogWrapper.Peer) {
        return ((DialogWrapper.Peer) window).wrapper();
      }
    }
    return null;
  }

  /**
   * The window is made on first use here, while the platform's dialog makes its window in the
   * constructor.
   */
  public Window getWindow() {
    if (dialog == null) {
      dialog = new Peer();
    }
    return dialog;
  }

  public void setTitle(String title) {
    ((JDialog) getWindow()).setTitle(title);
  }

  public void setModal(boolean modal) {
    ((JDialog) getWindow()).setModal(modal);
  }

  public void setResizable(boolean resizable) {
    ((JDialog) getWindow()).setResizable(resizable);
  }

  public void pack() {
    getWindow().pack();
  }

  public Dimension getSize() {
    return getWindow().getSize();
  }

  public void setSize(int width, int height) {
    getWindow().setSize(width, height);
  }

  public Dimension getPreferredSize() {
    return getWindow().getPreferredSize();
  }

  public void show() {
    // The dialog is modeless unless setModal(true) was called, so this returns at once, while the
    // platform's dialog is modal by default and waits.
    getWindow().setVisible(true);
  }

  public int getExitCode() {
    return exitCode;
  }

  public void close(int exitCode, boolean isOk) {
    this.exitCode = exitCode;
    getWindow().dispose();
  }
}
