/*
 * Base class for option items, with two listener channels. Item and change listeners share one
 * lazily created ListenerList, and fireEvent sends typed events to it. Property-change and veto
 * listeners, as well as free-form properties, live in a PropertyBag built in the constructor.
 * Subclasses keep the value and call fireVetoableChange, firePropertyChange and fireValueChanged
 * around each update. The item's Class, when set, drives conversion between value and text in
 * formatValue and parseValue. A shared EditorFactory supplies editor components.
 */
package app.ui.options;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.Collections;
import java.util.List;

import javax.swing.JComponent;

import app.util.Log;
import app.util.Resources;

/**
 * A base class for OptionItems, that knows how to
 * manage the listeners and property change objects.
 */
public abstract class OptionItem implements ItemBase, BeanSource, VetoListenerRegistry
{
  public static int bailFlag;
  public static int flowFlag, state;

  public static final Color defaultColor = Color.lightGray;
  /**
   * The static block below fixes these constants: one marker value, three property-bag keys and
   * five property names used in change events.
   */
  public static final Object undefinedValue;
  public static final String contextKey;
  public static final String groupsKey;
  public static final String longDescriptionKey;

  public static final String enabledProperty;
  public static final String valueProperty;
  public static final String valueUndefinedProperty;
  public static final String classTypeProperty;
  public static final String tipTextProperty;

  /**
   * One factory serves every item instance.
   */
  private static final EditorFactory editorFactory;

  static
  {
    undefinedValue = "y.option.OptionItem.UNDEFINED";

    contextKey = "OptionItem.context";
    groupsKey = "OptionItem.groups";
    longDescriptionKey = "OptionItem.longDescription";

    enabledProperty = "enabled";
    valueProperty = "value";
    valueUndefinedProperty = "valueUndefined";
    classTypeProperty = "classType";
    tipTextProperty = "tipText";

    editorFactory = new EditorFactory();
  }

  protected String label;
  boolean modified;
  boolean enabled;

  /**
   * Null until the first item or change listener is added; every reader treats null as no
   * listeners.
   */
  private ListenerList listeners;
  private final PropertyBag support;
  private String tipText;
  private Class type;

  protected OptionItem()
  {
    this((Class) null);
  }

  protected OptionItem(Class inType)
  {
    this(inType, "");
  }

  protected OptionItem(String inLabel)
  {
    this(null, inLabel);
  }

  /**
   * Every other constructor ends here. Each item therefore starts enabled and unmodified, with no
   * listeners and with ItemEditor.autoAdopt set to TRUE. The label is empty from the Class-only
   * constructor, and the type is null from the others.
   */
  protected OptionItem(Class inType, String inLabel)
  {
    this.type = inType;
    this.label = inLabel;
    this.enabled = true;
    this.listeners = null;
    this.support = new PropertyBag(this);
    setProperty("ItemEditor.autoAdopt", Boolean.TRUE);
  }

  protected void setType(Class newClass)
  {
    Class oldClass = this.type;
    // Nothing is fired unless ColorNames.differs reports that old and new differ; setTipText uses
    // the same guard.
    if (ColorNames.differs(oldClass, newClass))
    {
      this.type = newClass;
      firePropertyChange(OptionItem.classTypeProperty, oldClass, newClass);
    }
  }

  public Class getType()
  {
    return this.type;
  }

  public String getName2()
  {
    return this.label;
  }

  public void setTipText(String tipText)
  {
    String old = this.tipText;
    if (ColorNames.differs(old, tipText))
    {
      this.tipText = tipText;
      firePropertyChange(OptionItem.tipTextProperty, old, tipText);
    }
  }

  public String getTipText()
  {
    return this.tipText;
  }

  public boolean isEnabled()
  {
    return this.enabled;
  }

  public void setEnabled(boolean inEnabled)
  {
    boolean was = this.enabled;
    if (was != inEnabled)
    {
      this.enabled = inEnabled;
      // Fires the enabled property change first, then an EditableEvent carrying the new flag to
      // item listeners.
      firePropertyChange(enabledProperty, ColorNames.box(was), ColorNames.box(inEnabled));
      fireEditableChanged(inEnabled);
    }
  }

  public boolean isEditable()
  {
    return true;
  }

  /**
   * Text form of the value. A null value gives "<null/>"; otherwise the converter formats the
   * value for the declared type. The result is null when no type is set or the converter rejects
   * the value.
   */
  public String formatValue()
  {
    if (getValue2() == null)
    {
      return "<null/>";
    }
    else
    {
      if (type != null)
      {
        try
        {
          return Resources.getConverter().format(getValue2(), type);
        }
        catch (IllegalArgumentException willNotHappen)
        {
          return null;
        }
      }
    }
    return null;
  }

  public void parseValue(String stringValue)
  {
    // The "<null/>" marker written by formatValue turns back into a null value. It is checked
    // before the type, so it works for untyped items too.
    if ("<null/>".equals(stringValue))
    {
      setValue((Object) null);
      return;
    }
    // Without a type nothing can be parsed, so any other text is ignored.
    if (type == null)
    {
      return;
    }
    try
    {
      setValue(Resources.getConverter().parse(stringValue, type));
    }
    catch (IllegalArgumentException ex)
    {
      // A parse failure is only logged; the value stays as it was.
      Log.error((Object) ex);
    }
  }

  /**
   * Returns an editor component created by the shared editor factory.
   */
  public JComponent getEditorComponent()
  {
    // Asks the shared factory for an editor on each call and returns that editor's component.
    return editorFactory.createEditor(this).getComponent();
  }

  /**
   * Gives the same result as getEditorComponent, whatever factory and key are passed.
   */
  public JComponent getEditorComponentFor(ActionFactory factory, String key)
  {
    return getEditorComponent();
  }

  public boolean isSupported()
  {
    return true;
  }

  public abstract void reset();

  public boolean isValid()
  {
    return true;
  }

  public boolean isModified()
  {
    return this.modified;
  }

  public void setModified(boolean inModified)
  {
    boolean was = this.modified;
    if (was != inModified)
    {
      this.modified = inModified;
      // A change of the modified flag goes out as the valueUndefined property and then as an
      // EnabledEvent with the new flag.
      firePropertyChange(valueUndefinedProperty, ColorNames.box(was), ColorNames.box(inModified));
      fireEnabledChanged(inModified);
    }
  }

  public Object getProperty(String inKey)
  {
    return this.support.getProperty(inKey);
  }

  public void removeProperty(String inKey)
  {
    this.support.removeProperty(inKey);
  }

  public void setProperty(String inKey, Object inValue)
  {
    this.support.setProperty(inKey, inValue);
  }

  public abstract String getTypeName();

  public abstract Object getValue2();

  public abstract void setValue(Object newValue);


  protected void fireValueChanged(Object newValue)
  {
    this.fireEvent(new ValueEvent(newValue));
  }

  protected void fireEnabledChanged(boolean isEnabled)
  {
    this.fireEvent(new EnabledEvent(isEnabled));
  }

  protected void fireEditableChanged(boolean isModifiable)
  {
    this.fireEvent(new EditableEvent(isModifiable));
  }

  /**
   * Returns the listener passed in, so a caller can register and keep it in one expression.
   */
  public ItemListener addItemListener(ItemListener inListener)
  {
    if (this.listeners == null)
    {
      this.listeners = new ListenerList(this, 1);
    }
    this.listeners.add(inListener);
    return inListener;
  }

  public void removeItemListener(ItemListener inListener)
  {
    if (this.listeners == null)
    {
      return;
    }
    this.listeners.remove(inListener);
  }

  public List getItemListeners()
  {
    if (this.listeners == null)
    {
      // When nothing is registered, this returns the immutable shared empty list, which callers
      // must not add to.
      return Collections.EMPTY_LIST;
    }
    else
    {
      return this.listeners.getAll();
    }
  }

  /**
   * Change listeners go into the same ListenerList as item listeners.
   */
  public void addChangeListener(ChangeListener inListener)
  {
    if (this.listeners == null)
    {
      this.listeners = new ListenerList(this, 1);
    }
    this.listeners.add(inListener);
  }

  public void removeChangeListener(ChangeListener inListener)
  {
    if (this.listeners == null)
    {
      return;
    }
    this.listeners.remove(inListener);
  }

  /**
   * Notify each of my listeners of the event.
   */
  void fireEvent(OptionEvent inEvent)
  {
    // Without a list there are no listeners, so the event is dropped.
    if (this.listeners != null)
    {
      this.listeners.fire(inEvent);
    }
  }

  public void addPropertyChangeListener(PropertyChangeListener inListener)
  {
    this.support.addPropertyChangeListener(inListener);
  }

  public void removePropertyChangeListener(PropertyChangeListener inListener)
  {
    this.support.removePropertyChangeListener(inListener);
  }

  /**
   * Stop notifying the listener when a property of the bean has changed.
   */
  public void removePropertyChangeListener(String inPropertyName, PropertyChangeListener inListener)
  {
    this.support.removePropertyChangeListener(inPropertyName, inListener);
  }

  /**
   * Notify the listener when a property of the bean has changed.
   */
  public void addPropertyChangeListener(String inPropertyName, PropertyChangeListener inListener)
  {
    this.support.addPropertyChangeListener(inPropertyName, inListener);
  }

  /**
   * Property and veto events all go through the PropertyBag created for this bean.
   */
  protected void firePropertyChange(String inPropertyName, Object inOldValue, Object inNewValue)
  {
    this.support.firePropertyChange(inPropertyName, inOldValue, inNewValue);
  }

  protected void firePropertyChange(PropertyChangeEvent inEvent)
  {
    this.support.firePropertyChange(inEvent);
  }

  /**
   * Let a listener try to veto the changes in this bean.
   */
  public void addVetoListener(VetoableChangeListener inListener)
  {
    this.support.addVetoableChangeListener(inListener);
  }

  /**
   * Stop letting a listener try to veto the changes in this bean.
   */
  public void removeVetoListener(VetoableChangeListener inListener)
  {
    this.support.removeVetoableChangeListener(inListener);
  }

  /**
   * Stop listening for a veto from a specific property listener.
   */
  public void removeVetoListener(String inPropertyName, VetoableChangeListener inListener)
  {
    this.support.removeVetoableChangeListener(inPropertyName, inListener);
  }

  /**
   * Allow a listener to try to veto the changes of a specific property.
   */
  public void addVetoListener(String inPropertyName, VetoableChangeListener inListener)
  {
    this.support.addVetoableChangeListener(inPropertyName, inListener);
  }

  /**
   * Throws PropertyVetoException when a listener vetoes. ObjectOptionItem stores a new value only
   * after this returns normally.
   */
  protected void fireVetoableChange(String inPropertyName, Object inOldValue, Object inNewValue)
          throws PropertyVetoException
  {
    this.support.fireVetoableChange(inPropertyName, inOldValue, inNewValue);
  }

  protected void fireVetoableChange(PropertyChangeEvent event) throws PropertyVetoException
  {
    this.support.fireVetoableChange(event);
  }
}
