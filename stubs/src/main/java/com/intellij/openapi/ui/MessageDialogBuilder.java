// Stands in for the host platform's builder of message dialogs: shows a Swing option pane.
package com.intellij.openapi.ui;

import com.intellij.openapi.project.Project;
import java.awt.Component;
import javax.swing.JOptionPane;

public abstract class MessageDialogBuilder {
  public static final class Message {
    private final String title;
    private final String message;
    private String[] buttons = {"OK"};

    public Message(String title, String message) {
      this.title = title;
      this.message = message;
    }

    public Message buttons(String... buttons) {
      this.buttons = buttons;
      return this;
    }

    public String show(Project project, Component parent) {
      // The project is ignored here, while the platform places the dialog over the project's frame
      // when no parent is given.
      int chosen = JOptionPane.showOptionDialog(parent, message, title, JOptionPane.DEFAULT_OPTION,
                                                JOptionPane.QUESTION_MESSAGE, null, buttons, buttons[0]);
      return chosen < 0 ? null : buttons[chosen];
    }
  }

  public static YesNo yesNo(String title, String message) {
    return new YesNo(title, message);
  }

  public static final class YesNo {
    private final String title;
    private final String message;
    private String yes = "Yes";
    private String no = "No";

    YesNo(String title, String message) {
      this.title = title;
      this.message = message;
    }

    public YesNo yesText(String text) {
      yes = text;
      return this;
    }

    public YesNo noText(String text) {
      no = text;
      return this;
    }

    public boolean ask(Component parent) {
      String[] buttons = {yes, no};
      return JOptionPane.showOptionDialog(parent, message, title, JOptionPane.YES_NO_OPTION,
                                          JOptionPane.QUESTION_MESSAGE, null, buttons, yes) == 0;
    }
  }
}
