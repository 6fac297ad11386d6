// Stand-in for the host platform's handler of the Cut command of a view.
package com.intellij.ide;

public interface CutProvider {
}
