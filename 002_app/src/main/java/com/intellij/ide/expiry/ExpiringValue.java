/*
 * Holds a date, a count, a label and a retention period given in days, and answers expiry
 * questions from them. isExpired and getExpiryDate both take a long from the stored date through a
 * method that MethodResolver looks up from a fixed key, then compare or add the retention period.
 * Other flags are constant, and the cached slot array is shared across the class.
 */
package com.intellij.ide.expiry;

import com.intellij.core.values.AbstractValue;
import com.intellij.ide.access.CacheSlot;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import runtime.reflect.MethodResolver;

public final class ExpiringValue extends AbstractValue {
  private final long retentionMillis;
  private final Date date;
  private final int count;
  private final String label;
  private static CacheSlot[] cache;

  static {
    // The five-slot array is created only when nothing has set the cache yet.
    if (getCache() == null) {
      setCache(new CacheSlot[5]);
    }
  }

  public ExpiringValue(Date date, int count, String label, int days) {
    this.date = date;
    // The cast to long comes before multiplying so large spans don't overflow int; 30 days gives
    // 2,592,000,000 ms, which is above the int maximum.
    this.retentionMillis = ((long)days) * 1000 * 60 * 60 * 24;
    this.count = count;
    this.label = label;
  }

  @Override
  public String formatText(int value, int n3) {
    return "";
  }

  @Override
  public boolean isExpired(int n, int n2) {
    try {
      // Puts n in the high 32 bits and n2, taken unsigned, in the low 32 bits; n=1 and n2=-1 give
      // 0x1_FFFFFFFF.
      long l = (long)n << 32 | (long)n2 << 32 >>> 32;
      String[] lArray = ThreadInfo.names();
      long l2 = System.currentTimeMillis();
      Date date = this.date;
      Object[] objectArray = MethodResolver.noArguments();
      Method method = MethodResolver.resolve(-7807159821284806218L, l);
      long l3;
      try {
        l3 = l2 - (Long)method.invoke(date, objectArray);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // With no names, any nonzero difference counts as expired.
      if (lArray == null) return l3 != 0;
      // A negative n makes any positive elapsed time count as expired, ignoring retention.
      if (n < 0) return l3 > 0;
      // a date more than one day in the future counts as expired
      if (l3 < 0 && -l3 > 86400 * 1000L) return true;
      return l3 > this.retentionMillis;
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Override
  public Date getExpiryDate(long l) {
    try {
      Date date = this.date;
      Object[] objectArray = MethodResolver.noArguments();
      Method method = MethodResolver.resolve(6906090438583991750L, l);
      long l2;
      try {
        l2 = (Long)method.invoke(date, objectArray);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The expiry date is the resolved value plus the retention period.
      return new Date(l2 + this.retentionMillis);
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Override
  public String getLabel(long l) {
    return this.label;
  }

  @Override
  public boolean isReadOnly(long l) {
    return false;
  }

  @Override
  public boolean isDirty(long l) {
    return false;
  }

  @Override
  public boolean isLocked(long l) {
    return false;
  }

  @Override
  public boolean isHidden(long l) {
    return false;
  }

  @Override
  public boolean isDeleted(long l) {
    return false;
  }

  @Override
  public int getCount(long l) {
    return this.count;
  }

  @Override
  public Date getDate(long l) {
    return this.date;
  }

  public static void setCache(CacheSlot[] cacheSlotArray) {
    cache = cacheSlotArray;
  }

  public static CacheSlot[] getCache() {
    return cache;
  }

  // rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast lets checked exceptions escape, and the return type lets callers write
    // throw rethrow(...).
    throw (T) thrown;
  }
}
