package com.jetbrains.codeWithMe.model

import com.jetbrains.ide.model.uiautomation.BeControl

/** A page shown as a backend-defined control. */
class BeControlConfigurableComponentContent(val beControl: BeControl) : ConfigurableComponentContent()
