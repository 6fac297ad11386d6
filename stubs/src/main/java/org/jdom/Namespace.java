// Stands in for the host platform's XML namespace (its fork of JDOM): a namespace URI.
package org.jdom;

public final class Namespace {
  private final String uri;

  Namespace(String uri) {
    this.uri = uri == null ? "" : uri;
  }

  public String getURI() {
    return uri;
  }
}
