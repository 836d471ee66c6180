// Stand-in for the IntelliJ Platform's Wrap; the host never wraps.
package com.intellij.formatting;

public class Wrap {
  /**
   * Both arguments are ignored here; the platform's wrap keeps its type.
   */
  public static Wrap createWrap(WrapType type, boolean wrapFirstElement) {
    return new Wrap();
  }
}
