// Stand-in for the IntelliJ Platform's IElementType: the type of a token or a tree node.
package com.intellij.psi.tree;

import com.intellij.lang.Language;

public class IElementType {
  private final String debugName;

  /**
   * The language is dropped and the type is never registered, unlike the platform's, which records
   * every type it creates.
   */
  public IElementType(String debugName, Language language) {
    this.debugName = debugName;
  }

  @Override
  public String toString() {
    return debugName;
  }
}
