package com.jetbrains.beans;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Marks a bean property whose value is masked when the bean is described.
@Retention(RetentionPolicy.RUNTIME)
public @interface PropertyMarker {
}
