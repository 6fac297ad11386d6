package com.jetbrains.rdserver.unattendedHost

/**
 * A value for a link, and the warning met while finding it, if any.
 */
class OptionWithError(val value: String, val error: String? = null)
