package com.jetbrains.beans;

import java.lang.reflect.Method;

// One introspected bean property: its name, type and accessors.
public class BeanProperty {
    private final String name;
    private final Class type;
    private final Method getter;
    private final Method setter;

    /**
     * The accessors are reflective Method objects; calling them needs invoke and its checked
     * exceptions.
     */
    public BeanProperty(String name, Class type, Method getter, int keyHigh, int keyLow, Method setter) {
        this.name = name;
        this.type = type;
        this.getter = getter;
        this.setter = setter;
    }
}
