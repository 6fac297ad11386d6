/*
 * Builds dialog buttons whose text comes from getString(key). For six standard action keys it
 * swaps in fixed English labels and mnemonics. Every button is tagged with its key as its action
 * command.
 */
package app.ui.options;

import javax.swing.Action;
import javax.swing.JButton;

public abstract class ButtonFactoryBase implements ActionFactory {
   public JButton createButton(String key) {
      String text = this.getString(key);
      JButton button = new JButton(text);
      // The fixed labels apply only when the looked-up text is a suffix of the key. For example,
      // key "OK_ACTION.NAME" with text "OK_ACTION.NAME" becomes "Ok", while any other text, such
      // as "Accept", is kept as it is.
      if (key.endsWith(text)) {
         if ("OK_ACTION".equals(key) || "OK_ACTION.NAME".equals(key)) {
            button.setText("Ok");
            button.setMnemonic(79);
            button.setDefaultCapable(true);
         }

         if ("CANCEL_ACTION".equals(key) || "CANCEL_ACTION.NAME".equals(key)) {
            button.setText("Cancel");
         }

         if ("APPLY_ACTION".equals(key) || "APPLY_ACTION.NAME".equals(key)) {
            button.setText("Apply");
            button.setMnemonic(65);
            button.setDefaultCapable(true);
         }

         if ("RESET_ACTION".equals(key) || "RESET_ACTION.NAME".equals(key)) {
            button.setText("Reset");
            button.setMnemonic(82);
         }

         if ("QUERY_ACTION".equals(key) || "QUERY_ACTION.NAME".equals(key)) {
            button.setText("Query");
            button.setMnemonic(81);
         }

         if ("HELP_ACTION".equals(key) || "HELP_ACTION.NAME".equals(key)) {
            button.setText("Help");
            button.setMnemonic(72);
         }
      }

      button.setActionCommand(key);
      return button;
   }

   public Action getAction(String key) {
      // Always null here, so this base binds no action to any key.
      return null;
   }
}
