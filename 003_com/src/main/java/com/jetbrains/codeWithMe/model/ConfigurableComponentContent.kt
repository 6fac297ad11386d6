package com.jetbrains.codeWithMe.model

/** What a backend settings page shows. */
abstract class ConfigurableComponentContent
