// Stand-in for the IntelliJ Platform's CodeStyleSettings: the common settings of each language.
package com.intellij.psi.codeStyle;

import com.intellij.lang.Language;

import java.util.HashMap;
import java.util.Map;

public class CodeStyleSettings {
  private final Map<Language, CommonCodeStyleSettings> common = new HashMap<>();

  public CommonCodeStyleSettings getCommonSettings(Language language) {
    return common.computeIfAbsent(language, l -> new CommonCodeStyleSettings());
  }
}
