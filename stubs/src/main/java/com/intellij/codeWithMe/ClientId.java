// Stand-in for the host platform's id of a client of a shared session.
package com.intellij.codeWithMe;

import java.util.Objects;

public final class ClientId {
  private final String value;

  public ClientId(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ClientId && ((ClientId)o).value.equals(value);
  }

  @Override
  public int hashCode() {
    return Objects.hash(value);
  }

  @Override
  public String toString() {
    return value;
  }
}
