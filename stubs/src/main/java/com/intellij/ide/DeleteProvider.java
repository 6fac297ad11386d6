// Stand-in for the host platform's handler of the Delete command of a view.
package com.intellij.ide;

public interface DeleteProvider {
}
