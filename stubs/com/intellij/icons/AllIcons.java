// Stand-in for the IntelliJ Platform's AllIcons.
package com.intellij.icons;

import com.intellij.ui.IconManager;

import javax.swing.Icon;

public final class AllIcons {
  public static final class Debugger {
    public static final Icon Threads = IconManager.blank("Debugger.Threads");
  }
}
