// Stand-in for the host platform's protocol model of the logs that the backend shows to the client.
package com.jetbrains.ide.model.loggers

import java.util.concurrent.CopyOnWriteArrayList

class LoggerModel {
  val messages: MutableList<String> = CopyOnWriteArrayList()
}
