// Stands in for the host platform's protocol model of where on the client a popup shows.
package com.jetbrains.rd.ide.model

abstract class BePopupPositionContext
