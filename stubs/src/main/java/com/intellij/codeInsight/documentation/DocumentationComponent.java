// Stand-in for the host platform's component that renders an element's documentation.
package com.intellij.codeInsight.documentation;

import com.intellij.psi.PsiElement;
import javax.swing.JPanel;

public class DocumentationComponent extends JPanel {
  private PsiElement myElement;

  public PsiElement getElement() {
    return myElement;
  }

  public void setElement(PsiElement element) {
    myElement = element;
  }
}
