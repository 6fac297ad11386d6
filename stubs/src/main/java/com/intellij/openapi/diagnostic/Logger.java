// Stand-in for the host platform's logger: writes through java.util.logging.
package com.intellij.openapi.diagnostic;

import java.util.logging.Level;

public class Logger {
  private final java.util.logging.Logger delegate;

  protected Logger(String category) {
    delegate = java.util.logging.Logger.getLogger(category);
  }

  public static Logger getInstance(String category) {
    return new Logger(category);
  }

  public static Logger getInstance(Class<?> cl) {
    return getInstance("#" + cl.getName());
  }

  public boolean isDebugEnabled() {
    return delegate.isLoggable(Level.FINE);
  }

  public boolean isTraceEnabled() {
    return delegate.isLoggable(Level.FINER);
  }

  public void trace(String message) {
    delegate.log(Level.FINER, message);
  }

  public void trace(Throwable t) {
    delegate.log(Level.FINER, "", t);
  }

  public void debug(String message) {
    delegate.log(Level.FINE, message);
  }

  public void debug(Throwable t) {
    delegate.log(Level.FINE, "", t);
  }

  public void debug(String message, Throwable t) {
    delegate.log(Level.FINE, message, t);
  }

  public void info(String message) {
    delegate.log(Level.INFO, message);
  }

  public void info(String message, Throwable t) {
    delegate.log(Level.INFO, message, t);
  }

  public void warn(String message) {
    delegate.log(Level.WARNING, message);
  }

  public void warn(Throwable t) {
    delegate.log(Level.WARNING, "", t);
  }

  public void warn(String message, Throwable t) {
    delegate.log(Level.WARNING, message, t);
  }

  public void error(String message) {
    delegate.log(Level.SEVERE, message);
  }

  public void error(Throwable t) {
    delegate.log(Level.SEVERE, "", t);
  }

  public void error(String message, Throwable t) {
    delegate.log(Level.SEVERE, message, t);
  }
}
