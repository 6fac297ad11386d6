package com.jetbrains.beans;

// One item of a parsed product descriptor.
public class ConfigItem {
    private final String code;
    private final String first;
    private final String second;
    private final String description;

    /**
     * The four strings are stored as given; none is checked or defaulted.
     */
    public ConfigItem(String code, String first, String second, String description) {
        this.code = code;
        this.first = first;
        this.second = second;
        this.description = description;
    }
}
