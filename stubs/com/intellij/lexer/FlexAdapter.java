// Stand-in for the IntelliJ Platform's FlexAdapter: runs a JFlex lexer as a Lexer.
package com.intellij.lexer;

import com.intellij.psi.tree.IElementType;

import java.io.IOException;
import java.io.UncheckedIOException;

public class FlexAdapter implements Lexer {
  private final FlexLexer flex;
  private IElementType tokenType;

  public FlexAdapter(FlexLexer flex) {
    this.flex = flex;
  }

  public void start(CharSequence text) {
    flex.reset(text, 0, text.length(), 0);
    advance();
  }

  public IElementType getTokenType() {
    return tokenType;
  }

  public int getTokenStart() {
    return flex.getTokenStart();
  }

  public int getTokenEnd() {
    return flex.getTokenEnd();
  }

  public void advance() {
    try {
      tokenType = flex.advance();
    }
    catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
