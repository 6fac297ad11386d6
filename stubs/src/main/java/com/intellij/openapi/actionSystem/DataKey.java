// Stand-in for the host platform's typed key of action data.
package com.intellij.openapi.actionSystem;

public final class DataKey<T> {
  private final String name;

  private DataKey(String name) {
    this.name = name;
  }

  public static <T> DataKey<T> create(String name) {
    // A new key is made on every call, unlike the platform, which returns one shared key per name.
    return new DataKey<>(name);
  }

  public String getName() {
    return name;
  }

  public T getData(DataContext context) {
    return context.getData(this);
  }
}
