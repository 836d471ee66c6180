// Stand-in for the IntelliJ Platform's Lexer.
package com.intellij.lexer;

import com.intellij.psi.tree.IElementType;

/**
 * Only start(text) here; the platform's start also takes an offset range and a state.
 */
public interface Lexer {
  void start(CharSequence text);

  IElementType getTokenType();

  int getTokenStart();

  int getTokenEnd();

  void advance();
}
