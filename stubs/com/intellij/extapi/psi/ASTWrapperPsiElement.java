// Stand-in for the IntelliJ Platform's ASTWrapperPsiElement: PSI over a tree node.
package com.intellij.extapi.psi;

import com.intellij.lang.ASTNode;
import com.intellij.navigation.ItemPresentation;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.PsiFile;

import java.lang.reflect.Array;
import java.util.Objects;

public class ASTWrapperPsiElement implements PsiElement {
  private final ASTNode node;

  public ASTWrapperPsiElement(ASTNode node) {
    this.node = node;
  }

  public Project getProject() {
    return getContainingFile().getProject();
  }

  public PsiFile getContainingFile() {
    ASTNode top = node;
    while (top.getTreeParent() != null) top = top.getTreeParent();
    return top.psi instanceof PsiFile ? (PsiFile) top.psi : null;
  }

  public boolean isValid() {
    return getContainingFile() != null;
  }

  public String getText() {
    return node.getText();
  }

  public ASTNode getNode() {
    return node;
  }

  public PsiElement getFirstChild() {
    return node.getFirstChildNode() == null ? null : node.getFirstChildNode().getPsi();
  }

  public void accept(PsiElementVisitor visitor) {
    visitor.visitElement(this);
  }

  public void acceptChildren(PsiElementVisitor visitor) {
    for (ASTNode kid : node.kids) kid.getPsi().accept(visitor);
  }

  public boolean isEquivalentTo(PsiElement another) {
    return this == another;
  }

  public ItemPresentation getPresentation() {
    return null;
  }

  protected <T> T findChildByClass(Class<T> aClass) {
    T[] children = findChildrenByClass(aClass);
    return children.length == 0 ? null : children[0];
  }

  protected <T> T findNotNullChildByClass(Class<T> aClass) {
    return Objects.requireNonNull(findChildByClass(aClass));
  }

  @SuppressWarnings("unchecked")
  protected <T> T[] findChildrenByClass(Class<T> aClass) {
    return node.kids.stream().map(ASTNode::getPsi).filter(aClass::isInstance).toArray(n -> (T[]) Array.newInstance(aClass, n));
  }
}
