package com.jetbrains.thinclient.editors

/** Host of the frontend's text controls; its log is kept in this package. */
class ThinClientTextControlHost
