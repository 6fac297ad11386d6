// Stand-in for the host platform's place a file can be selected in.
package com.intellij.ide;

public interface SelectInTarget {
}
