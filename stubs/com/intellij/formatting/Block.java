// Stand-in for the IntelliJ Platform's formatting Block.
package com.intellij.formatting;

import com.intellij.openapi.util.TextRange;

import java.util.List;

public interface Block {
  TextRange getTextRange();

  List<Block> getSubBlocks();

  Spacing getSpacing(Block child1, Block child2);

  Indent getIndent();

  boolean isLeaf();
}
