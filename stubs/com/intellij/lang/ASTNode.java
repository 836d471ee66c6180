// Stand-in for the IntelliJ Platform's ASTNode: a node of the syntax tree, a leaf with text or a composite with children.
package com.intellij.lang;

import com.intellij.extapi.psi.ASTWrapperPsiElement;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain tree whose text and offsets are recomputed from the leaves on each call; getPsi wraps a
 * node that has no PSI in ASTWrapperPsiElement, unlike the platform, where leaves are their own
 * PSI.
 */
public class ASTNode {
  private final IElementType type;
  public final String leafText;
  public final List<ASTNode> kids = new ArrayList<>();
  private ASTNode parent;
  public PsiElement psi;

  public ASTNode(IElementType type, String leafText) {
    this.type = type;
    this.leafText = leafText;
  }

  public void add(ASTNode kid) {
    kids.add(kid);
    kid.parent = this;
  }

  public IElementType getElementType() {
    return type;
  }

  public String getText() {
    if (leafText != null) return leafText;
    StringBuilder text = new StringBuilder();
    for (ASTNode kid : kids) text.append(kid.getText());
    return text.toString();
  }

  public int getTextLength() {
    return getText().length();
  }

  public TextRange getTextRange() {
    int start = startOffset();
    return new TextRange(start, start + getTextLength());
  }

  private int startOffset() {
    if (parent == null) return 0;
    int start = parent.startOffset();
    for (ASTNode kid : parent.kids) {
      if (kid == this) break;
      start += kid.getTextLength();
    }
    return start;
  }

  public ASTNode getFirstChildNode() {
    return kids.isEmpty() ? null : kids.get(0);
  }

  public ASTNode getTreeNext() {
    int next = parent == null ? 0 : parent.kids.indexOf(this) + 1;
    return next > 0 && next < parent.kids.size() ? parent.kids.get(next) : null;
  }

  public ASTNode getTreeParent() {
    return parent;
  }

  public ASTNode[] getChildren(TokenSet filter) {
    return kids.stream().filter(kid -> filter == null || filter.contains(kid.type)).toArray(ASTNode[]::new);
  }

  public ASTNode findChildByType(IElementType type) {
    for (ASTNode kid : kids) if (kid.type == type) return kid;
    return null;
  }

  public PsiElement getPsi() {
    if (psi == null) psi = new ASTWrapperPsiElement(this);
    return psi;
  }

  public void replaceChild(ASTNode oldChild, ASTNode newChild) {
    kids.set(kids.indexOf(oldChild), newChild);
    oldChild.parent = null;
    newChild.parent = this;
  }
}
