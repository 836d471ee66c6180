// Stand-in for the IntelliJ Platform's PsiNamedElement.
package com.intellij.psi;

public interface PsiNamedElement extends PsiElement {
  PsiElement setName(String name);
}
