package com.jetbrains.thinclient.link

/** How the sessions of this client are joined, as the statistics name it. */
val remDevLinkFlowType: String = "link"
