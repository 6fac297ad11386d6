package com.jetbrains.ls.responses;

// The result code of a licence-server response.
public enum ResponseCode {
  /**
   * OK is the code of a successful licence-server response.
   */
  OK
}
