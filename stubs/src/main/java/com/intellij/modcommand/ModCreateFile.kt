// Stands in for the host platform's command kind of this name.
package com.intellij.modcommand

class ModCreateFile : ModCommand
