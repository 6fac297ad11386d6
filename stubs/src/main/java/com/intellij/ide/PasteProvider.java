// Stand-in for the host platform's handler of the Paste command of a view.
package com.intellij.ide;

public interface PasteProvider {
}
