// Stand-in for the IntelliJ Platform's FoldingDescriptor: a fold region over a node.
package com.intellij.lang.folding;

import com.intellij.lang.ASTNode;
import com.intellij.openapi.util.TextRange;

public class FoldingDescriptor {
  public static final FoldingDescriptor[] EMPTY_ARRAY = new FoldingDescriptor[0];
  private final ASTNode element;
  private final TextRange range;

  public FoldingDescriptor(ASTNode element, TextRange range) {
    this.element = element;
    this.range = range;
  }

  public ASTNode getElement() {
    return element;
  }

  public TextRange getRange() {
    return range;
  }
}
