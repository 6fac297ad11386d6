package app.ui.options;

import app.ui.convert.Converter;
import app.ui.convert.Converters;

/**
 * An option item that stores string values.
 */
public class StringOptionItem extends ObjectOptionItem {
    /**
     * Property name of the converter property.
     */
    public static final String PROPERTY_CONVERTER = "converter";
    
    public final static String ATTRIBUTE_CONVERTER = 
        "StringBasedOptionItem.converter";

    final static String ATTRIBUTE_ALLOW_COMPONENT_POPUP = 
        "StringBasedOptionItem.allowComponentPopup";
    
    Converter converter;
    static Class stringClass;
    static Class objectClass;

    /**
     * Create a new instance.
     */
    public StringOptionItem(String name, Object value) {
        super(name, value);
        // Caches the String class on first use; a missing class surfaces as NoClassDefFoundError.
        setType(stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
        converter = null;
    }
    
    /* javadoc inherited */
    public String getTypeName() {
        return "String";
    }
    
    /* javadoc inherited */
    public void setValue(Object obj) {
        // Every value, including those passed as objects, is stored as its string conversion.
        super.setValue((Object) convertToString(obj));
    }

    /**
     * Returns the string value.
     */
    public String getStringValue() {
        // Safe cast because setValue always stores the result of convertToString.
        return (String) value;
    }

    /**
     * Sets a string value.
     */
    public void setStringValue(String value) {
        setValue((Object) value);
    }
    
    /**
     * Returns the converter for this option item. 
     */
    public Converter getConverter() {
        return converter;
    }
    
    /**
     * Changes the converter of this object. The converter is used to turn
     * values into strings.
     */
    public void setConverter(Converter converter) {
        Converter orig = this.converter;
        // Fires a change only when the converter actually differs.
        if (ValueUtil.differ(orig, converter)) {
            this.converter = converter;
            firePropertyChange(PROPERTY_CONVERTER, orig, converter);
        }
    }
    
    /**
     * Converts the value to a string using the converter.
     */
    private String convertToString(Object value) {
        Converter c2use = converter;
        // Falls back to the default converter while none is set.
        if (c2use == null)
            c2use = Converters.getDefault();

        Class valueClass;
        // A null value is converted as java.lang.Object, since it has no class of its own.
        if (value != null)
            valueClass = value.getClass();
        else
            valueClass = 
                objectClass == null ? 
                (objectClass = loadClass("java.lang.Object")) : objectClass;

        return c2use.convert(value, valueClass);
    }

    /**
     * Loads a class.
     *
     * @param name the name of the class to load.
     * @return the loaded class object.
     * @throws NoClassDefFoundError if the specified class cannot be found.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException cne) {
            throw new NoClassDefFoundError(cne.getMessage());
        }
    }
}
