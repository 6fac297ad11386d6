// Stand-in for the host platform's handler of the Copy command of a view.
package com.intellij.ide;

public interface CopyProvider {
}
