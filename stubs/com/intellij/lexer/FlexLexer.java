// Stand-in for the IntelliJ Platform's FlexLexer: what FlexAdapter asks of a JFlex lexer.
package com.intellij.lexer;

import com.intellij.psi.tree.IElementType;

import java.io.IOException;

/**
 * The platform interface's yybegin and yystate are absent here.
 */
public interface FlexLexer {
  void reset(CharSequence buffer, int start, int end, int initialState);

  IElementType advance() throws IOException;

  int getTokenStart();

  int getTokenEnd();
}
