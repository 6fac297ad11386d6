/*
 * Chooses an OptionEditor for an option item by testing the item's runtime type in a fixed order.
 * It reads style keys from the per-call settings map and from the item's properties, and registers
 * each editor as a listener on its item. getEditor builds PropertyOptionNode trees, lending the
 * node's ActionFactory to the factory while the node is built. Editors that need resources receive
 * whatever getOptions returns at the moment they are created.
 */
package app.ui.options;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.swing.JPasswordField;

public class EditorFactory implements ValueEditor, EditorSource {
   public static final String ENUM_ALIGNMENT_KEY;
   public static final String ENUM_STYLE_KEY;
   public static final String STRING_STYLE_KEY;
   static final String NUMERIC_STYLE_KEY;
   public static final String CONTROLLER_ID_KEY;
   public static final String FILL_SPACE_WEIGHT_KEY;
   public static final String CARD_ID_KEY;
   public static final String MAX_LABEL_TEXT_KEY;
   public static final String MIN_LABEL_TEXT_KEY;
   public static final Object ALIGN_DEFAULT;
   public static final Object STYLE_ENUM_RADIO;
   public static final Object STYLE_STRING_DEFAULT;
   public static final Object STYLE_STRING_FORMATTED;
   public static final Object STYLE_NUMERIC_SPINNER;
   public static final Object STYLE_NUMERIC_SLIDER;
   private static final String STRING_EDITABLE_KEY;
   /**
    * Null unless set by setOptions or during getEditor; editors created in the meantime receive
    * it.
    */
   private ActionFactory resources;

   public ActionFactory getOptions() {
      return this.resources;
   }

   public void setOptions(ActionFactory resources) {
      this.resources = resources;
   }

   public OptionNode getEditor(PropertyLookup node) {
      return this.getEditor(node, (Map)null);
   }

   public OptionNode getEditor(PropertyLookup node, Map settings) {
      PropertyOptionNode editor;
      // Without preset resources, the node's options are used only while its editor is built. The
      // finally block restores null even if construction throws, so the factory does not keep
      // them.
      if (this.getOptions() == null) {
         this.setOptions(node.getOptions());

         try {
            editor = new PropertyOptionNode(node, this);
         } finally {
            this.setOptions((ActionFactory)null);
         }
      } else {
         editor = new PropertyOptionNode(node, this);
      }

      // Links the finished editor back to its node in both branches.
      node.attach(editor);
      return editor;
   }

   public OptionEditor createEditor(OptionItem item) {
      return this.createEditor(item, (Map)null);
   }

   public OptionEditor createEditor(OptionItem item, Map settings) {
      // When bailFlag is zero, each matching branch leaves the block at once, so the first
      // matching type wins. When it is non-zero, no branch leaves early and FallbackEditor is
      // assigned last.
      int flag = OptionItem.bailFlag;
      OptionEditor editor;
      create: {
         if (item instanceof BooleanOptionItem) {
            editor = new BooleanEditor(item);
            if (flag == 0) {
               break create;
            }
         }

         if (item instanceof ColorOptionItem) {
            // The settings entry, when present, overrides the item's property. For example,
            // settings FALSE with an item property of TRUE still yields the button editor.
            Object allowText = settings == null ? null : settings.get("ColorOptionItem.ATTRIBUTE_ALLOW_TEXT_INPUT");
            if ((allowText == null ? Boolean.TRUE.equals(item.getProperty("ColorOptionItem.ATTRIBUTE_ALLOW_TEXT_INPUT")) : Boolean.TRUE.equals(allowText))) {
               editor = ColorFieldEditor.create((ColorOptionItem)item, this.getOptions());
               if (flag == 0) {
                  break create;
               }
            }

            editor = new ColorButtonEditor((ColorOptionItem)item, this.getOptions());
            if (flag == 0) {
               break create;
            }
         }

         // ChoiceOptionItem and MultiChoiceOptionItem both go through ChoiceEditors.create, which
         // is overloaded by type.
         if (item instanceof ChoiceOptionItem) {
            editor = ChoiceEditors.create((ChoiceOptionItem)item, this.getOptions());
            if (flag == 0) {
               break create;
            }
         }

         if (item instanceof MultiChoiceOptionItem) {
            editor = ChoiceEditors.create((MultiChoiceOptionItem)item, this.getOptions());
            if (flag == 0) {
               break create;
            }
         }

         if (item instanceof FlagsOptionItem) {
            editor = new FlagsEditor((FlagsOptionItem)item);
            if (flag == 0) {
               break create;
            }
         }

         if (item instanceof NumericOptionItem) {
            Object min = item.getProperty(NumericOptionItem.MINIMUM_KEY);
            Object max = item.getProperty(NumericOptionItem.MAXIMUM_KEY);
            // Both bounds given as Double with no formatted style produce an inline editor. A
            // single Double bound produces a spinner. Otherwise a text editor with locale-aware
            // filtering is built.
            if (min instanceof Double && max instanceof Double) {
               if (!hasNumericStyle(item, settings)) {
                  editor = InlineEditor.create((NumericOptionItem)item, settings, this.getOptions());
                  if (flag == 0) {
                     break create;
                  }
               }
            }

            if (min instanceof Double || max instanceof Double) {
               editor = SpinnerFactory.createDoubleSpinner(item, settings);
               if (flag == 0) {
                  break create;
               }
            }

            // The item's locale property wins; otherwise the JVM default locale drives both the
            // separator filter and the number converter.
            Locale locale = item.getProperty(NumericOptionItem.LOCALE_KEY) != null ? (Locale)item.getProperty(NumericOptionItem.LOCALE_KEY) : Locale.getDefault();
            DecimalSeparatorFilter filter = new DecimalSeparatorFilter(locale);
            Object integerOnly = item.getProperty(NumericOptionItem.INTEGER_ONLY_KEY);
            if (Boolean.TRUE.equals(integerOnly)) {
               filter.setIntegerOnly(true);
            }

            // A null settings map is replaced by a private one so the converter can still be
            // passed in.
            Map map = settings != null ? settings : new HashMap();
            NumberConverter number = new NumberConverter(locale, NumberConverter.DEFAULT_PATTERN, NumberConverter.FALLBACK_LOCALE);
            // The caller's converter entry is saved, replaced by the number converter only while
            // GenericEditor is constructed, and then restored or removed. The caller's map
            // therefore ends as it began: an existing converter C is put back, and an absent key
            // is removed again.
            boolean hadExisting = map.containsKey("StringBasedOptionItem.converter");
            Object previous = map.get("StringBasedOptionItem.converter");
            map.put("StringBasedOptionItem.converter", number);
            GenericEditor genericEditor = new GenericEditor(item, map);
            genericEditor.setFilter(filter);
            if (hadExisting) {
               map.put("StringBasedOptionItem.converter", previous);
            } else {
               map.remove("StringBasedOptionItem.converter");
            }

            editor = genericEditor;
            if (flag == 0) {
               break create;
            }
         }

         // Follows the same order as the numeric case with Integer bounds, but the text fallback
         // uses a DigitFilter and passes the caller's settings unchanged.
         if (item instanceof IntegerOptionItem) {
            Object min = item.getProperty(IntegerOptionItem.MINIMUM_KEY);
            Object max = item.getProperty(IntegerOptionItem.MAXIMUM_KEY);
            if (min instanceof Integer && max instanceof Integer) {
               if (!hasNumericStyle(item, settings)) {
                  editor = InlineEditor.create((IntegerOptionItem)item, settings, this.getOptions());
                  if (flag == 0) {
                     break create;
                  }
               }
            }

            if (min instanceof Integer || max instanceof Integer) {
               editor = SpinnerFactory.createIntegerSpinner(item, settings);
               if (flag == 0) {
                  break create;
               }
            }

            GenericEditor genericEditor = new GenericEditor(item, settings);
            DigitFilter digitFilter = new DigitFilter();
            Object integerOnly = item.getProperty(IntegerOptionItem.INTEGER_ONLY_KEY);
            if (Boolean.TRUE.equals(integerOnly)) {
               digitFilter.setIntegerOnly(true);
            }

            genericEditor.setFilter(digitFilter);
            editor = genericEditor;
            if (flag == 0) {
               break create;
            }
         }

         // Plain text items get a CommentOptionItem with forced text editing turned off; path and
         // URL items share ReferenceEditor.
         if (item instanceof TextOptionItem) {
            editor = new CommentOptionItem(item, settings, false);
            if (flag == 0) {
               break create;
            }
         }

         if (item instanceof PathOptionItem) {
            editor = new ReferenceEditor(item, settings);
            if (flag == 0) {
               break create;
            }
         }

         if (item instanceof UrlItem) {
            editor = new ReferenceEditor(item, settings);
            if (flag == 0) {
               break create;
            }
         }

         // The password field is seeded with the item's current value, which must be a String.
         if (item instanceof PasswordItem) {
            String value = (String)item.getValue2();
            JPasswordField field = new JPasswordField(value);
            editor = new GenericEditor(item, settings, field);
            if (flag == 0) {
               break create;
            }
         }

         if (item instanceof MultiValueOptionItem) {
            // When ALLOW_OVERRIDE_KEY is TRUE in settings, a non-null alternate count replaces the
            // normal one.
            Object count = item.getProperty(MultiValueOptionItem.VALUE_KEY);
            if (settings != null && toBoolean(settings.get(ClassRegistry.ALLOW_OVERRIDE_KEY))) {
               Object alternate = item.getProperty(MultiValueOptionItem.ALTERNATE_VALUE_KEY);
               if (alternate != null) {
                  count = alternate;
               }
            }

            Object style = item.getProperty(STRING_STYLE_KEY);
            Object editable = item.getProperty(STRING_EDITABLE_KEY);
            // The field is editable unless the property is explicitly FALSE; a missing property
            // counts as editable.
            boolean forceTextEditor = !Boolean.FALSE.equals(editable);
            if (STYLE_STRING_DEFAULT.equals(style)) {
               editor = new CommentOptionItem(item, settings, forceTextEditor);
               if (flag == 0) {
                  break create;
               }
            }

            if (STYLE_STRING_FORMATTED.equals(style)) {
               editor = new GenericEditor(item, settings);
               if (flag == 0) {
                  break create;
               }
            }

            // Without an explicit style, a count above one picks the comment editor. For example,
            // a count of 3 gives CommentOptionItem, while a count of 1 or a non-Integer gives
            // GenericEditor.
            if (count instanceof Integer && (Integer)count > 1) {
               editor = new CommentOptionItem(item, settings, forceTextEditor);
               if (flag == 0) {
                  break create;
               }
            }

            editor = new GenericEditor(item, settings);
            if (flag == 0) {
               break create;
            }
         }

         if (item instanceof PropertyNames) {
            Object style = item.getProperty(ENUM_STYLE_KEY);
            if (STYLE_ENUM_RADIO.equals(style)) {
               Object align = item.getProperty(ENUM_ALIGNMENT_KEY);
               // The radio alignment is translated into RadioGroupEditor's own key and written
               // onto the item itself. Because the spinner and slider constants alias the bag and
               // row alignments, passing either alignment constant here selects that alignment.
               if (STYLE_NUMERIC_SPINNER.equals(align)) {
                  item.setProperty(RadioGroupEditor.ALIGNMENT_KEY, RadioGroupEditor.BAG_ALIGNMENT);
               } else if (STYLE_NUMERIC_SLIDER.equals(align)) {
                  item.setProperty(RadioGroupEditor.ALIGNMENT_KEY, RadioGroupEditor.ROW_ALIGNMENT);
               }

               editor = new RadioGroupEditor(item, this.getOptions());
               if (flag == 0) {
                  break create;
               }
            }

            // Enumerations without the radio style fall back to a combo box.
            editor = new ComboBoxEditor(item, this.getOptions());
            if (flag == 0) {
               break create;
            }
         }

         editor = new FallbackEditor(this, item);
      }

      // Every created editor, including the fallback, is added as a listener on its item.
      item.addItemListener(editor);
      return editor;
   }

   protected OptionNode createDefaultEditor(OptionSection section) {
      return new SectionNode(section, this);
   }

   /**
    * Settings are checked before the item, and only the formatted string style counts; a null
    * settings map or item is skipped.
    */
   private static boolean hasNumericStyle(OptionItem item, Map settings) {
      if (settings != null && STYLE_STRING_FORMATTED.equals(settings.get(NUMERIC_STYLE_KEY))) {
         return true;
      } else if (item != null && STYLE_STRING_FORMATTED.equals(item.getProperty(NUMERIC_STYLE_KEY))) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Only a Boolean TRUE yields true; null and any other type yield false.
    */
   private boolean toBoolean(Object settings) {
      try {
         if (settings == null) {
            return false;
         } else if (!(settings instanceof Boolean)) {
            return false;
         } else {
            Boolean value = (Boolean)settings;
            return value.booleanValue();
         }
      } catch (Exception exc) {
         System.err.println("WARNING: YUtil.getBool cannot convert to boolean");
         return false;
      }
   }

   /**
    * Converts ClassNotFoundException into NoClassDefFoundError with the same message.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException exc) {
         throw new NoClassDefFoundError(exc.getMessage());
      }
   }

   static {
      ENUM_ALIGNMENT_KEY = "DefaultEditorFactory.enumAlignment";
      ENUM_STYLE_KEY = "DefaultEditorFactory.enumStyle";
      STRING_STYLE_KEY = "DefaultEditorFactory.stringStyle";
      NUMERIC_STYLE_KEY = "DefaultEditorFactory.numericEditorStyle";
      CONTROLLER_ID_KEY = "DefaultEditorFactory.controllerId";
      MAX_LABEL_TEXT_KEY = "DefaultEditorFactory.maxValueLabelText";
      MIN_LABEL_TEXT_KEY = "DefaultEditorFactory.minValueLabelText";
      STRING_EDITABLE_KEY = "DefaultEditorFactory.stringEditable";
      FILL_SPACE_WEIGHT_KEY = "DefaultEditorFactory.fillSpaceWeight";
      CARD_ID_KEY = "DefaultEditorFactory.cardId";
      // The public style and alignment constants alias values from Mode, StringStyle and
      // RadioGroupEditor, so equals comparisons accept either name.
      ALIGN_DEFAULT = Mode.ON;
      STYLE_ENUM_RADIO = Mode.OFF;
      STYLE_STRING_DEFAULT = StringStyle.DEFAULT;
      STYLE_STRING_FORMATTED = StringStyle.FORMATTED;
      STYLE_NUMERIC_SPINNER = RadioGroupEditor.BAG_ALIGNMENT;
      STYLE_NUMERIC_SLIDER = RadioGroupEditor.ROW_ALIGNMENT;
   }
}
