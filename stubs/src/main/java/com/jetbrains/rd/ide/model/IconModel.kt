// Stand-in for the host platform's protocol model of an icon.
package com.jetbrains.rd.ide.model

import javax.swing.Icon

class IconModel(val icon: Icon?)
