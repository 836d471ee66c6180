// Stand-in for the IntelliJ Platform's Spacing: the spaces between two blocks on one line.
package com.intellij.formatting;

public class Spacing {
  public final int spaces;

  Spacing(int spaces) {
    this.spaces = spaces;
  }
}
