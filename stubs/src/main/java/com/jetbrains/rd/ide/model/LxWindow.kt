// Stands in for the host platform's protocol model LxWindow: a panel that is a whole window of the host.
package com.jetbrains.rd.ide.model

class LxWindow(location: String?, layoutSource: LuxLayoutSource = LuxLayoutSource.Backend) : LxPanel(location, layoutSource)
