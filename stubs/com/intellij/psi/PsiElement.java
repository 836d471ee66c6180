// Stand-in for the IntelliJ Platform's PsiElement: the members that the plug-in and the host call.
package com.intellij.psi;

import com.intellij.lang.ASTNode;
import com.intellij.navigation.ItemPresentation;
import com.intellij.openapi.project.Project;

public interface PsiElement {
  Project getProject();

  PsiFile getContainingFile();

  boolean isValid();

  String getText();

  ASTNode getNode();

  PsiElement getFirstChild();

  void accept(PsiElementVisitor visitor);

  void acceptChildren(PsiElementVisitor visitor);

  boolean isEquivalentTo(PsiElement another);

  ItemPresentation getPresentation();
}
