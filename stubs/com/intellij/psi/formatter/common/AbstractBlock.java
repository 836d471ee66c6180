// Stand-in for the IntelliJ Platform's AbstractBlock: a formatting block over one node.
package com.intellij.psi.formatter.common;

import com.intellij.formatting.Alignment;
import com.intellij.formatting.Block;
import com.intellij.formatting.Wrap;
import com.intellij.lang.ASTNode;
import com.intellij.openapi.util.TextRange;

import java.util.List;

public abstract class AbstractBlock implements Block {
  protected final ASTNode myNode;
  private final Alignment alignment;
  private List<Block> subBlocks;

  /**
   * The wrap is ignored and not kept, unlike the platform's block.
   */
  protected AbstractBlock(ASTNode node, Wrap wrap, Alignment alignment) {
    myNode = node;
    this.alignment = alignment;
  }

  protected abstract List<Block> buildChildren();

  public ASTNode getNode() {
    return myNode;
  }

  public Alignment getAlignment() {
    return alignment;
  }

  public TextRange getTextRange() {
    return myNode.getTextRange();
  }

  public List<Block> getSubBlocks() {
    if (subBlocks == null) subBlocks = buildChildren();
    return subBlocks;
  }
}
