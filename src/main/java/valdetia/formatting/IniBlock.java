/*
 * Builds the formatter's block tree for INI files. Each block wraps one AST node and makes child
 * blocks for its children that are neither whitespace nor empty. It passes the same SpacingBuilder
 * down, so the spacing between any two siblings comes from rules built once per model. Only value
 * continuation parts get special treatment: inside a value node they get the normal indent and are
 * aligned to the parent's alignment. Every other child gets no indent and an alignment of its own.
 */
package valdetia.formatting;

import com.intellij.formatting.Alignment;
import com.intellij.formatting.Block;
import com.intellij.formatting.Indent;
import com.intellij.formatting.Spacing;
import com.intellij.formatting.SpacingBuilder;
import com.intellij.formatting.Wrap;
import com.intellij.formatting.WrapType;
import com.intellij.lang.ASTNode;
import com.intellij.psi.formatter.common.AbstractBlock;

import valdetia.lang.IniElementTypes;
import valdetia.lang.IniTokenTypes;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class IniBlock extends AbstractBlock {

  private final SpacingBuilder spacingBuilder;

  private final Indent myIndent;

  protected IniBlock(@NotNull ASTNode node,
                     @Nullable Wrap wrap,
                     @Nullable Alignment alignment,
                     SpacingBuilder spacingBuilder,
                     Indent indent) {
    super(node, wrap, alignment);
    if (node == null) {
      $$$reportNull$$$0(0); // Argument for @NotNull parameter 'node' of valdetia/formatting/IniBlock.<init> must not be null
    }
    this.spacingBuilder = spacingBuilder;
    myIndent = indent;
  }

  @Override
  protected List<Block> buildChildren() {
    List<Block> result = new ArrayList<>();

    ASTNode child = myNode.getFirstChildNode();
    while (child != null) {
      // The formatter rebuilds whitespace from the gaps between blocks, so whitespace nodes get no
      // block. Zero-length nodes would give empty blocks, so they are skipped too.
      if (!isWhitespace(child) && child.getTextLength() != 0) {
        Alignment alignment = createAlignment(child);
        Block block = new IniBlock(child, Wrap.createWrap(WrapType.NONE, false), alignment, spacingBuilder, getIndent(child));
        result.add(block);
      }
      child = child.getTreeNext();
    }
    return result;
  }

  private Indent getIndent(ASTNode child) {
    if (isMultilineValue(child)) return Indent.getNormalIndent();
    return Indent.getNoneIndent();
  }

  private Alignment createAlignment(ASTNode child) {
    // A child alignment bound to this block's alignment lines the continuation part up with it. A
    // fresh alignment used by a single block aligns it with nothing.
    if (isMultilineValue(child)) return Alignment.createChildAlignment(getAlignment());
    return Alignment.createAlignment();
  }

  private boolean isMultilineValue(ASTNode child) {
    return getNode().getElementType() == IniElementTypes.INI_VALUE && child.getElementType() == IniTokenTypes.MULTILINE_VALUE_PART;
  }

  private static boolean isWhitespace(ASTNode child) {
    return IniTokenTypes.WHITESPACES.contains(child.getElementType());
  }

  @Override
  public Indent getIndent() {
    return myIndent;
  }

  @Override
  public @Nullable Spacing getSpacing(@Nullable Block child1, @NotNull Block child2) {
    if (child2 == null) {
      $$$reportNull$$$0(1); // Argument for @NotNull parameter 'child2' of valdetia/formatting/IniBlock.getSpacing must not be null
    }
    return spacingBuilder.getSpacing(this, child1, child2);
  }

  @Override
  public boolean isLeaf() {
    // A node with no children is a leaf, so token nodes end the recursion of buildChildren.
    return myNode.getFirstChildNode() == null;
  }

  private static void $$$reportNull$$$0(int n) {
    String string = String.format(
      "Argument for @NotNull parameter '%s' of %s.%s must not be null",
      n != 1 ? "node" : "child2",
      "ini4idea/formatting/IniBlock",
      n != 1 ? "<init>" : "getSpacing"
    );
    throw new IllegalArgumentException(string);
  }
}
