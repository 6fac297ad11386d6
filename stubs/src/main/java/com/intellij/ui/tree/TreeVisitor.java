// Stand-in for the host platform's visitor of tree paths: it tells the walk how to go on.
package com.intellij.ui.tree;

import javax.swing.tree.TreePath;

public interface TreeVisitor {
  Action visit(TreePath path);

  enum Action {
    CONTINUE, INTERRUPT, SKIP_CHILDREN, SKIP_SIBLINGS
  }
}
