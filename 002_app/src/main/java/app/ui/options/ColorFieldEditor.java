/*
 * Edits a color option as a text-field panel with a trigger button and an optional color swatch.
 * Triggering it either opens a ColorPicker popup or a full chooser dialog, depending on the item's
 * alpha, customizable and direct-edit flags. Both paths end in setValue, which updates the swatch
 * before the base class stores the value. Each display refresh also records the current color in
 * the picker's recent-color list.
 */
package app.ui.options;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;

class ColorFieldEditor extends FieldEditorBase implements Cluster {
   static final String USE_ICON_AS_TRIGGER_KEY = "JTextFieldColorEditor.useIconAsTrigger";
   static final String BUTTON_FOCUSABLE_KEY = "JTextFieldColorEditor.buttonIsFocusable";
   static final String SHOW_ICON_KEY = "JTextFieldColorEditor.showIcon";
   private static final String LEFT_ALIGNED_POPUP_KEY = "JTextFieldColorEditor.leftAlignedPopup";
   private final ActionFactory factory;
   private final ThreadInfo swatch;

   ColorFieldEditor(ColorOptionItem item, ActionFactory resources, Map settings, ConverterSettings converterSettings) {
      super(item, settings, converterSettings);
      ThreadInfo icon = null;
      if (settings != null) {
         // Only an explicit FALSE makes the button unfocusable; a missing key leaves it focusable.
         if (Boolean.FALSE.equals(settings.get(BUTTON_FOCUSABLE_KEY))) {
            this.editorPanel.getButton().setFocusable(false);
         }

         // A key present in settings wins even when its value is FALSE; the item's property is
         // consulted only when the key is absent.
         if (settings.containsKey(USE_ICON_AS_TRIGGER_KEY)) {
            if (Boolean.TRUE.equals(settings.get(USE_ICON_AS_TRIGGER_KEY))) {
               this.editorPanel.remove(1);
            }
         } else if (Boolean.TRUE.equals(item.getProperty(USE_ICON_AS_TRIGGER_KEY))) {
            this.editorPanel.remove(1);
         }

         if (Boolean.TRUE.equals(settings.get(SHOW_ICON_KEY))) {
            icon = new ThreadInfo((Color)item.getValue2());
            JLabel label = new JLabel(icon);
            label.setBorder(BorderFactory.createEmptyBorder(0, 1, 0, 3));
            // If removing child 1 left a single component, the label is tagged with the
            // left-aligned popup key as its action command.
            if (this.editorPanel.getComponentCount() == 1) {
               label.putClientProperty("JTextFieldJButtonEditor.actionCommand", LEFT_ALIGNED_POPUP_KEY);
            }

            this.editorPanel.add(label, "West");
         }
      }

      this.editorPanel.addActionListener(this.createActionListener());
      this.factory = resources;
      this.swatch = icon;
   }

   protected void updateDisplay() {
      super.updateDisplay();
      ColorPicker.addRecentColor((Color)this.getValue());
   }

   protected ActionListener createActionListener() {
      ColorOptionItem item = (ColorOptionItem)this.option;
      // An opaque, non-customizable item without direct edit gets the popup. Any one of hasAlpha,
      // isCustomizable or isDirectEdit being true switches it to the chooser dialog.
      return !item.hasAlpha() && !item.isCustomizable() && !item.isDirectEdit() ? new ShowPopupAction(this) : new OpenChooserAction(this);
   }

   void showPopup(boolean leftAlign) {
      this.showPopup(this.triggerComponent, leftAlign);
   }

   void showPopup(JComponent trigger, boolean leftAlign) {
      JPopupMenu menu = this.createPopup(trigger).getPopupMenu();
      // With an editor 200 wide and a popup 150 wide, right alignment gives x = 50, so the popup's
      // right edge meets the editor's. Setting y to the trigger height places the popup just below
      // the trigger.
      menu.show(trigger, leftAlign ? 0 : this.getEditorComponent().getWidth() - menu.getPreferredSize().width, trigger.getHeight());
   }

   /**
    * A new picker is built on each call, registered so that onPopupResult reaches this editor, and
    * preset to the current color.
    */
   ColorPicker createPopup(JComponent trigger) {
      ColorPicker picker = new ColorPicker((ColorOptionItem)this.option, trigger, this.factory);
      picker.addListener(this);
      picker.setColor((Color)this.getValue());
      return picker;
   }

   void openColorChooser() {
      this.chooseColor(this.triggerComponent);
   }

   void chooseColor(JComponent parent) {
      Color existingColor = (Color)this.getValue();
      Color newColor = ColorDialogs.show(parent, "", existingColor, this.option);
      // A null result from the dialog leaves the value untouched.
      if (newColor != null) {
         this.setValue(newColor);
      }

   }

   public void setValue(Object value) {
      // The swatch exists only when SHOW_ICON_KEY was TRUE; non-Color values skip it but still
      // reach the base class.
      if (this.swatch != null && value instanceof Color) {
         this.swatch.setColor((Color)value);
      }

      super.setValue(value);
   }

   public void onPopupResult(JPopupMenu menu, Object value) {
      this.setValue(value);
      menu.setVisible(false);
   }

   public void onEditCancelled() {
   }

   Color getTextBackground(boolean enabled) {
      return enabled ? UiColors.get("TextField.background") : UiColors.get("TextField.inactiveBackground");
   }

   /**
    * The same converter goes both into the settings map under the converter key and into
    * ConverterSettings.
    */
   static ColorFieldEditor create(ColorOptionItem item, ActionFactory resources) {
      ColorConverter converter = createConverter(item);
      Map attributes = new HashMap();
      attributes.put("StringBasedOptionItem.converter", converter);
      return new ColorFieldEditor(item, resources, attributes, new ConverterSettings(converter, true));
   }

   static ColorConverter createConverter(ColorOptionItem item) {
      return ColorConverter.forOption(item);
   }

   /**
    * Turns the checked lookup failure into a NoClassDefFoundError carrying the same message.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException exc) {
         throw new NoClassDefFoundError(exc.getMessage());
      }
   }
}
