/*
 * Edits an option with a fixed item list through a JComboBox. An ItemModel mirrors the combo's
 * items and, together with selectedIndex, supplies getValue. setValue and setItems map values to
 * indexes through that same model. A separate null-selected state means no value is shown and
 * clears the combo selection. SelectionListener is switched off around programmatic changes so
 * they do not echo back as user edits, and refresh pushes items, modified state and enabled state
 * back to the option.
 */
package app.ui.options;

import java.awt.event.ItemListener;
import java.beans.PropertyVetoException;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.ListCellRenderer;

class ComboBoxEditor extends EditorBase implements ItemArrayHolder {
   public static final String ENUM_PROPERTY;
   public static final String RENDERER_PROPERTY;
   private ItemModel model;
   /**
    * -1 means no index is selected; setSelectedIndex keeps this field and the combo in step.
    */
   private int selectedIndex;
   private JComboBox comboBox;
   private SelectionListener listener;
   private boolean nullSelected;

   public ComboBoxEditor(OptionItem item, ActionFactory resources) {
      super(item);
      // When OptionItem.bailFlag is non-zero, control falls through and init runs a second time
      // with no values.
      if (item instanceof ItemArrayHolder) {
         this.init(item, resources, ((ItemArrayHolder)item).getItems());
         if (OptionItem.bailFlag == 0) {
            return;
         }
      }

      this.init(item, resources, (Object[])null);
   }

   public ComboBoxEditor(OptionItem item, ActionFactory resources, Object[] values) {
      super(item);
      this.init(item, resources, values);
   }

   private void init(OptionItem item, ActionFactory resources, Object[] values) {
      this.model = new ItemModel(values);
      this.selectedIndex = -1;
      CellRendererAdapter rendererAdapter = new CellRendererAdapter();
      if (values != null) {
         this.comboBox = new JComboBox(values);
      } else {
         this.comboBox = new JComboBox();
      }

      this.comboBox.setRenderer(rendererAdapter);
      ClassRegistry.register(this.comboBox);
      Object renderer = item.getProperty(PropertyNames.RENDERER_PROPERTY);
      // A ListCellRenderer found in the item's renderer property is wrapped by the adapter;
      // otherwise a ComboCellRenderer is used.
      setup: {
         if (renderer instanceof ListCellRenderer) {
            rendererAdapter.setRenderer((ListCellRenderer)renderer);
            if (OptionItem.bailFlag == 0) {
               break setup;
            }
         }

         rendererAdapter.setRenderer(new ComboCellRenderer(item, resources));
      }

      new ArrayValueListener(this);
      new ItemValueListener(this);
      new ItemListenerBinding(this);
      // The listener must exist before setNullSelected below, which switches it off and on.
      this.listener = new SelectionListener(this);
      // Starting from false means setNullSelected fires a change only when the item is modified.
      this.nullSelected = false;
      this.setNullSelected(item.isModified());
      this.setComboEnabled(item.isEnabled());
      if (!this.isNullSelected()) {
         this.setValue(item.getValue2());
      }

      // The listener is added after the initial setValue, so that first selection is made before
      // it is attached.
      this.comboBox.addItemListener(this.listener);
      Object listener = item.getProperty(PropertyNames.LISTENER_PROPERTY);
      if (listener instanceof ItemListener) {
         this.comboBox.addItemListener((ItemListener)listener);
      }

   }

   public Object getValue() {
      return this.model.getItem(this.selectedIndex);
   }

   public void setValue(Object value) {
      Object oldValue = this.getValue();
      if (ColorNames.isDifferent(oldValue, value)) {
         try {
            // On a veto, reselecting the stored index puts the combo back on the old item and
            // nothing else changes.
            this.fireVetoableChange(this.valueProperty, oldValue, value);
         } catch (PropertyVetoException e) {
            this.setSelectedIndex(this.selectedIndex);
            return;
         }

         // A value absent from the model only switches to null-selected: no value-changed event
         // fires and selectedIndex keeps its old number.
         int index = this.model.indexOf(value);
         if (index < 0) {
            this.setNullSelected(true);
            return;
         }

         this.setNullSelected(false);
         this.setSelectedIndex(index);
         this.fireValueChanged(oldValue, value);
      }

      // Handles an unchanged value while null-selected. For example, setting "B" again after its
      // selection was cleared reselects "B" without a change event.
      if (this.isNullSelected()) {
         int index = this.model.indexOf(value);
         if (index > -1) {
            this.setNullSelected(false);
            this.setSelectedIndex(index);
         }
      }

   }

   public Object[] getItems() {
      return this.model.getItems();
   }

   public void setItems(Object[] newItems) {
      int flag = OptionItem.bailFlag;
      Object oldValue = this.getValue();
      Object[] oldItems = this.model.getItems();
      if (ColorNames.isDifferent(oldItems, newItems)) {
         this.model.setItems(newItems);
         // Selection events are muted while the combo is emptied and refilled.
         this.listener.setActive(false);
         this.comboBox.removeAllItems();
         fill: {
            if (newItems != null) {
               for(int i = 0; i < newItems.length; ++i) {
                  this.comboBox.addItem(newItems[i]);
                  if (flag != 0) {
                     break fill;
                  }
               }
            }

            this.listener.setActive(true);
            this.firePropertyChange(ENUM_PROPERTY, oldItems, newItems);
         }

         // Only a modified editor writes the new items back to a PropertyNames option, and only
         // when they differ from the option's own list; the old value is passed along.
         if (this.isModified() && this.option instanceof PropertyNames && ColorNames.isDifferent(newItems, ((ItemArrayHolder)this.option).getItems())) {
            ((PropertyNames)this.option).setItems(newItems, oldValue);
         }

         // The previous value keeps its selection if it survives in the new list; otherwise the
         // editor becomes null-selected.
         int index = this.model.indexOf(oldValue);
         if (index < 0) {
            this.setNullSelected(true);
            if (flag == 0) {
               return;
            }
         }

         this.setNullSelected(false);
         this.setSelectedIndex(index);
      }

   }

   public boolean isComboEnabled() {
      return this.comboBox.isEnabled();
   }

   public void setComboEnabled(boolean enabled) {
      boolean oldStatus = this.comboBox.isEnabled();
      if (oldStatus != enabled) {
         this.comboBox.setEnabled(enabled);
         this.fireEnabledChanged(oldStatus, enabled);
      }

   }

   public boolean isNullSelected() {
      return this.nullSelected;
   }

   public void setNullSelected(boolean isNullSelected) {
      // Only a real change mutes the listener, clears the combo when entering the null state, and
      // fires an event. Leaving the null state selects nothing, so callers follow it with
      // setSelectedIndex.
      if (this.nullSelected != isNullSelected) {
         boolean oldValue = this.nullSelected;
         this.nullSelected = isNullSelected;
         this.listener.setActive(false);
         if (isNullSelected) {
            this.comboBox.setSelectedItem((Object)null);
         }

         this.listener.setActive(true);
         this.fireNullSelectedChanged(oldValue, isNullSelected);
      }

   }

   public JComponent getEditorComponent() {
      return this.comboBox;
   }

   public ListCellRenderer getRenderer() {
      return this.comboBox.getRenderer();
   }

   public void setRenderer(ListCellRenderer renderer) {
      ListCellRenderer oldRenderer = this.getRenderer();
      if (ColorNames.isDifferent(oldRenderer, renderer)) {
         this.comboBox.setRenderer(renderer);
         this.firePropertyChange(RENDERER_PROPERTY, oldRenderer, renderer);
      }

   }

   /**
    * When the editor's items differ from a PropertyNames option's items, they are written back,
    * with the current value unless null-selected. The option's modified and enabled flags are then
    * copied over, and with bailFlag zero super.refresh is skipped. Otherwise only super.refresh
    * runs.
    */
   public void refresh() {
      int bail = OptionItem.bailFlag;
      if (this.option instanceof PropertyNames) {
         if (ColorNames.isDifferent(this.getItems(), ((ItemArrayHolder)this.option).getItems())) {
            if (!this.isNullSelected()) {
               ((PropertyNames)this.option).setItems(this.getItems(), this.getValue());
               if (bail != 0) {
                  ((PropertyNames)this.option).setItems(this.getItems());
               }
            } else {
               ((PropertyNames)this.option).setItems(this.getItems());
            }

            this.option.setModified(this.isNullSelected());
            this.option.setEnabled(this.isComboEnabled());
            if (bail == 0) {
               return;
            }
         }

         super.refresh();
         if (bail == 0) {
            return;
         }
      }

      super.refresh();
   }

   /**
    * Pulls the option's items into the combo only when they differ, then lets the base class
    * continue.
    */
   public void refreshItems() {
      if (this.option instanceof ItemArrayHolder) {
         Object[] options = ((ItemArrayHolder)this.option).getItems();
         if (ColorNames.isDifferent(this.getItems(), options)) {
            this.setItems(options);
         }
      }

      super.refreshItems();
   }

   /**
    * Works like refreshItems but reads the option's source items instead.
    */
   public void syncItemsFromSource() {
      if (this.option instanceof PropertyNames) {
         Object[] options = ((PropertyNames)this.option).getSourceItems();
         if (ColorNames.isDifferent(this.getItems(), options)) {
            this.setItems(options);
         }
      }

      super.syncItemsFromSource();
   }

   private void setSelectedIndex(int index) {
      this.selectedIndex = index;
      this.comboBox.setSelectedIndex(index);
   }

   /**
    * Static access to an editor's combo box.
    */
   static JComboBox getComboBox(ComboBoxEditor editor) {
      return editor.comboBox;
   }

   static {
      ENUM_PROPERTY = "enum";
      RENDERER_PROPERTY = "renderer";
   }
}
