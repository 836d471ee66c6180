// Stand-in for the IntelliJ Platform's SpacingBuilder: rules in order, the first that matches two neighbouring blocks wins.
package com.intellij.formatting;

import com.intellij.lang.Language;
import com.intellij.psi.codeStyle.CodeStyleSettings;
import com.intellij.psi.formatter.common.AbstractBlock;
import com.intellij.psi.tree.IElementType;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiPredicate;

public class SpacingBuilder {
  private final Map<BiPredicate<IElementType, IElementType>, Spacing> rules = new LinkedHashMap<>();
  private BiPredicate<IElementType, IElementType> match;

  /**
   * Settings and language are ignored in this stub; the platform's builder reads line-break and
   * blank-line limits from them for each rule.
   */
  public SpacingBuilder(CodeStyleSettings settings, Language language) {
  }

  public SpacingBuilder around(IElementType type) {
    match = (left, right) -> left == type || right == type;
    return this;
  }

  public SpacingBuilder before(IElementType type) {
    match = (left, right) -> right == type;
    return this;
  }

  public SpacingBuilder spaceIf(boolean space) {
    rules.put(match, new Spacing(space ? 1 : 0));
    return this;
  }

  public SpacingBuilder none() {
    return spaceIf(false);
  }

  public Spacing getSpacing(Block parent, Block child1, Block child2) {
    for (Map.Entry<BiPredicate<IElementType, IElementType>, Spacing> rule : rules.entrySet()) {
      if (rule.getKey().test(typeOf(child1), typeOf(child2))) return rule.getValue();
    }
    return null;
  }

  private static IElementType typeOf(Block block) {
    return block instanceof AbstractBlock ? ((AbstractBlock) block).getNode().getElementType() : null;
  }
}
