package com.jetbrains.codeWithMe.certpath;

import java.util.Base64;

final class Codecs {
  private Codecs() {
  }

  static byte[] fromB64(String text) {
    // The MIME decoder skips line breaks and other characters outside the alphabet, so wrapped
    // text decodes.
    return Base64.getMimeDecoder().decode(text);
  }
}
