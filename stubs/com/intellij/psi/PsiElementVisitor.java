// Stand-in for the IntelliJ Platform's PsiElementVisitor.
package com.intellij.psi;

public class PsiElementVisitor {
  public void visitElement(PsiElement element) {
  }
}
