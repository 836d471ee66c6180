// Stand-in for the IntelliJ Platform's Alignment; the host does not align.
package com.intellij.formatting;

public class Alignment {
  public static Alignment createAlignment() {
    return new Alignment();
  }

  public static Alignment createChildAlignment(Alignment base) {
    // Ignores base, unlike the platform's child alignment.
    return new Alignment();
  }
}
