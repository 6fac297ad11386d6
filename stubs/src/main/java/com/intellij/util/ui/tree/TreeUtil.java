// Stand-in for the host platform's tree helpers.
package com.intellij.util.ui.tree;

import com.intellij.ui.tree.TreeVisitor;
import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import org.jetbrains.concurrency.Promise;
import org.jetbrains.concurrency.Promises;

public final class TreeUtil {
  /** Walks the model depth first from its root; the path where the visitor interrupts, or null. */
  public static TreePath visit(TreeModel model, TreeVisitor visitor) {
    Object root = model.getRoot();
    if (root == null) return null;
    TreePath rootPath = new TreePath(root);
    TreeVisitor.Action action = visitor.visit(rootPath);
    if (action == TreeVisitor.Action.INTERRUPT) return rootPath;
    return action == TreeVisitor.Action.CONTINUE ? visitChildren(model, rootPath, visitor) : null;
  }

  private static TreePath visitChildren(TreeModel model, TreePath parent, TreeVisitor visitor) {
    Object node = parent.getLastPathComponent();
    for (int i = 0; i < model.getChildCount(node); i++) {
      TreePath child = parent.pathByAddingChild(model.getChild(node, i));
      TreeVisitor.Action action = visitor.visit(child);
      if (action == TreeVisitor.Action.INTERRUPT) return child;
      if (action == TreeVisitor.Action.SKIP_SIBLINGS) return null;
      if (action == TreeVisitor.Action.CONTINUE) {
        TreePath found = visitChildren(model, child, visitor);
        if (found != null) return found;
      }
    }
    return null;
  }

  /**
   * The body is empty in this stub, while the platform installs the tree's navigation actions.
   */
  public static void installActions(JTree tree) {
  }

  public static Promise<TreePath> promiseMakeVisible(JTree tree, TreeVisitor visitor) {
    TreePath path = visit(tree.getModel(), visitor);
    if (path != null) tree.makeVisible(path);
    return Promises.resolvedPromise(path);
  }

  public static void selectPath(JTree tree, TreePath path) {
    tree.setSelectionPath(path);
    tree.scrollPathToVisible(path);
  }
}
