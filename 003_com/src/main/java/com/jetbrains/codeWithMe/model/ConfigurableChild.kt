package com.jetbrains.codeWithMe.model

/** A child page of a backend settings page. */
class ConfigurableChild(val id: String, val displayName: String)
