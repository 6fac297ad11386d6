package com.intellij.core.values;

import java.util.Date;

/**
 * Every member is abstract; subclasses supply all behaviour and no state is shared here.
 */
public abstract class AbstractValue {
  public abstract String formatText(int value, int n);

  public abstract boolean isExpired(int n, int n2);

  public abstract Date getExpiryDate(long l);

  public abstract String getLabel(long l);

  public abstract boolean isReadOnly(long l);

  public abstract boolean isDirty(long l);

  public abstract boolean isLocked(long l);

  public abstract boolean isHidden(long l);

  public abstract boolean isDeleted(long l);

  public abstract int getCount(long l);

  public abstract Date getDate(long l);
}
