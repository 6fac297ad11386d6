package app.ui.options;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeSupport;
import javax.swing.JComponent;
import javax.swing.ListCellRenderer;

/**
 * The base of the item editors: veto and change listeners of the editor's own properties.
 * A value change is adopted by the item at once when the item asks for it ("ItemEditor.autoAdopt").
 */
abstract class EditorBase implements OptionEditor, ChoiceEditor {
  /**
   * Both fields hold the same item; subclasses may read either.
   */
  protected final OptionItem option;
  protected final OptionItem optionItem;
  protected final String valueProperty = OptionItem.valueProperty;
  private final PropertyChangeSupport changes = new PropertyChangeSupport(this);
  private final VetoableChangeSupport vetoes = new VetoableChangeSupport(this);

  EditorBase(OptionItem item) {
    this.option = item;
    this.optionItem = item;
  }

  public abstract Object getValue();

  public abstract void setValue(Object value);

  public OptionItem getItem() {
    return option;
  }

  /**
   * Editors without choices ignore them; setChoices relies on this.
   */
  public void setItems(Object[] items) {
  }

  public boolean isActive() {
    return true;
  }

  /**
   * The editor serves as its own choice model, so the selection is its value.
   */
  public ChoiceEditor getModel() {
    return this;
  }

  public Object getSelection() {
    return getValue();
  }

  public void setChoices(Object[] choices) {
    setItems(choices);
  }

  public void select(Object value) {
    setValue(value);
  }

  public JComponent getComponent() {
    return getEditorComponent();
  }

  /**
   * No component by default, so getComponent also returns null unless overridden.
   */
  public JComponent getEditorComponent() {
    return null;
  }

  public void addPropertyChangeListener(PropertyChangeListener listener) {
    changes.addPropertyChangeListener(listener);
  }

  public void addVetoableChangeListener(java.beans.VetoableChangeListener listener) {
    vetoes.addVetoableChangeListener(listener);
  }

  /** True when the editor shows another value than its item holds. */
  public boolean isModified() {
    return ColorNames.differs(getValue(), option.getValue2());
  }

  /**
   * Writes the shown value into the item even when it is unchanged.
   */
  public void commit() {
    option.setValue(getValue());
  }

  /**
   * Drops the edit and shows the item's value again; reset does the same.
   */
  public void refresh() {
    setValue(option.getValue2());
  }

  public void reset() {
    refresh();
  }

  public void refreshItems() {
  }

  public void syncItemsFromSource() {
  }

  /**
   * Only value events are followed; the new value is the event's source.
   */
  public void optionChanged(OptionEvent event) {
    if (event instanceof ValueEvent) {
      setValue(event.getSource());
    }
  }

  protected void fireValueChanged(Object oldValue, Object newValue) {
    changes.firePropertyChange(valueProperty, oldValue, newValue);
    // Change listeners hear of the value first; the item takes it only when its
    // ItemEditor.autoAdopt property is exactly Boolean.TRUE.
    if (Boolean.TRUE.equals(option.getProperty("ItemEditor.autoAdopt"))) {
      option.setValue(newValue);
    }
  }

  protected void fireEnabledChanged(boolean oldValue, boolean newValue) {
    changes.firePropertyChange(OptionItem.enabledProperty, oldValue, newValue);
  }

  protected void fireNoneSelectedChanged(boolean oldValue, boolean newValue) {
    changes.firePropertyChange(OptionItem.valueUndefinedProperty, oldValue, newValue);
  }

  protected void fireNullSelectedChanged(boolean oldValue, boolean newValue) {
    // Null and none selected share the undefined-value property.
    fireNoneSelectedChanged(oldValue, newValue);
  }

  protected void fireVetoableChange(String name, Object oldValue, Object newValue) throws PropertyVetoException {
    vetoes.fireVetoableChange(name, oldValue, newValue);
  }

  protected void firePropertyChange(String name, Object[] oldValue, Object[] newValue) {
    changes.firePropertyChange(name, oldValue, newValue);
  }

  protected void firePropertyChange(String name, ListCellRenderer oldValue, ListCellRenderer newValue) {
    changes.firePropertyChange(name, oldValue, newValue);
  }
}
