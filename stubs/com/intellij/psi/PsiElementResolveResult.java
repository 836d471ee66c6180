// Stand-in for the IntelliJ Platform's PsiElementResolveResult.
package com.intellij.psi;

public class PsiElementResolveResult implements ResolveResult {
  private final PsiElement element;

  public PsiElementResolveResult(PsiElement element) {
    this.element = element;
  }

  public PsiElement getElement() {
    return element;
  }
}
