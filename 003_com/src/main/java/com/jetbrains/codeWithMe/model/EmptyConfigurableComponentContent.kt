package com.jetbrains.codeWithMe.model

/** A page with no content of its own: the frontend shows its children. */
class EmptyConfigurableComponentContent : ConfigurableComponentContent()
