/*
 * Option item holding any Object. setValue lets veto listeners reject a change before it is stored
 * and before property and value events are fired. reset restores the constructor's value without a
 * veto check. getValue2 yields the current value and getValue the default.
 */
package app.ui.options;

import java.beans.PropertyVetoException;

public class ObjectOptionItem extends OptionItem implements ValueSource
{
  public ObjectOptionItem(String inLabel, Object inValue)
  {
    // Object's class is loaded once, on first construction, and kept in the static objectClass.
    super((objectClass == null) ? (objectClass = ObjectOptionItem.loadClass("java.lang.Object")) : objectClass, inLabel);
    this.value = inValue;
    this.defaultValue = inValue;
  }

  /**
   * Cached class object for java.lang.Object.
   */
  static Class objectClass;

  public String getTypeName()
  {
    return "Object";
  }

  public Object getValue2()
  {
    return this.value;
  }

  Object value;
  Object defaultValue;

  public void setValue(Object newValue)
  {
    Object oldValue = this.value;
    if (ColorNames.differs(oldValue, newValue))
    {
      try
      {
        fireVetoableChange(valueProperty, oldValue, newValue);
        this.value = newValue;
        firePropertyChange(valueProperty, oldValue, this.value);
        fireValueChanged(this.value);
      }
      catch (PropertyVetoException ex)
      {
        // On a veto the stored value stays, and item listeners receive the old value again.
        fireValueChanged(oldValue);
      }
    }
  }

  public void reset()
  {
    Object oldValue = this.value;
    if (ColorNames.differs(oldValue, this.defaultValue))
    {
      this.value = this.defaultValue;
      firePropertyChange(valueProperty, oldValue, this.value);
      fireValueChanged(this.value);
    }
  }

  /**
   * Returns the default value.
   */
  public Object getValue()
  {
    return defaultValue;
  }

  /**
   * Loads a class by name, turning a missing class into an error.
   */
  static Class loadClass(String inTypeName)
  {
    try
    {
      return Class.forName(inTypeName);
    }
    catch (ClassNotFoundException ex)
    {
      // A missing class becomes an error carrying the same message, so callers need no checked
      // exception.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

}
