// Stand-in for the IntelliJ Platform's Project: the plug-in's registrations, the open files and the code style.
package com.intellij.openapi.project;

import com.intellij.psi.PsiFile;
import com.intellij.psi.codeStyle.CodeStyleSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * These public fields stand in for the platform's extension points, open files and settings.
 */
public class Project {
  public final Map<List<Object>, Object> extensions = new HashMap<>();
  public final List<PsiFile> files = new ArrayList<>();
  public final CodeStyleSettings codeStyle = new CodeStyleSettings();
}
