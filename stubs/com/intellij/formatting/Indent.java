// Stand-in for the IntelliJ Platform's Indent: how far a block that starts a line is indented.
package com.intellij.formatting;

public class Indent {
  private static final Indent NONE = new Indent(0);
  private static final Indent NORMAL = new Indent(4);
  public final int spaces;

  private Indent(int spaces) {
    this.spaces = spaces;
  }

  public static Indent getNoneIndent() {
    return NONE;
  }

  public static Indent getNormalIndent() {
    // Fixed at four spaces, unlike the platform, which takes the size from settings.
    return NORMAL;
  }
}
