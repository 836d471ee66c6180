// Stand-in for the IntelliJ Platform's CommonCodeStyleSettings.
package com.intellij.psi.codeStyle;

public class CommonCodeStyleSettings {
  public boolean SPACE_AROUND_ASSIGNMENT_OPERATORS = true;
}
