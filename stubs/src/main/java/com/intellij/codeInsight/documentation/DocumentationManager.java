// Stand-in for the host platform's quick documentation of a project: shows an element's documentation in a popup
// next to the current session's editor.
package com.intellij.codeInsight.documentation;

import com.intellij.openapi.client.ClientSessionsUtil;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.fileEditor.ClientFileEditorManager;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.popup.JBPopup;
import com.intellij.openapi.util.ActionCallback;
import com.intellij.psi.PsiElement;
import com.intellij.ui.popup.PopupUpdateProcessor;
import java.util.concurrent.CompletableFuture;

public class DocumentationManager {
  private final Project myProject;
  private JBPopup myDocInfoHint;

  public DocumentationManager(Project project) {
    myProject = project;
  }

  public Project getProject() {
    return myProject;
  }

  /** The popup shown last; it is not visible once cancelled. */
  public JBPopup getDocInfoHint() {
    return myDocInfoHint;
  }

  /** The editor of the current session that the documentation is shown for. */
  public Editor getEditor() {
    return ClientSessionsUtil.getCurrentSession(myProject).getService(ClientFileEditorManager.class).getSelectedTextEditor();
  }

  public void showJavaDocInfo(PsiElement element, PsiElement original, boolean requestFocus, Runnable closeCallback) {
    // This stub never fetches documentation, so the popup text stays empty. The platform computes
    // it for the element.
    doShowJavaDocInfo(CompletableFuture.completedFuture(element), requestFocus, new PopupUpdateProcessor(myProject), original,
                      closeCallback, null, true, false);
  }

  /** Shows the popup; cancelling it runs the close callback. */
  protected void doShowJavaDocInfo(CompletableFuture<? extends PsiElement> elementFuture, boolean requestFocus,
                                   PopupUpdateProcessor updateProcessor, PsiElement originalElement, Runnable closeCallback,
                                   String documentation, boolean useStoredPopupSize, boolean onAutoUpdate) {
    myDocInfoHint = new JBPopup() {
      private final javax.swing.JComponent content = new javax.swing.JLabel(documentation == null ? "" : documentation);
      private boolean visible = true;

      @Override
      public javax.swing.JComponent getContent() {
        return content;
      }

      @Override
      public void show(java.awt.Component owner) {
        visible = true;
      }

      @Override
      public void dispose() {
        cancel();
      }

      @Override
      public boolean isVisible() {
        return visible;
      }

      @Override
      public void cancel() {
        if (!visible) return;
        visible = false;
        if (closeCallback != null) closeCallback.run();
      }
    };
  }

  /** Shows the documentation of a link's target in the component. */
  public ActionCallback cancelAndFetchDocInfoByLink(DocumentationComponent component, DocumentationCollector provider) {
    component.setElement(provider.getElement(false));
    return ActionCallback.DONE;
  }

  /** Finds the element whose documentation is to be shown. */
  public static class DocumentationCollector {
    private final PsiElement myElement;

    public DocumentationCollector(PsiElement element) {
      myElement = element;
    }

    /**
     * Ignores onlyResolved.
     */
    public PsiElement getElement(boolean onlyResolved) {
      return myElement;
    }
  }
}
