// Stand-in for the IntelliJ Platform's FormattingContext: the file to format and its settings.
package com.intellij.formatting;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiFile;
import com.intellij.psi.codeStyle.CodeStyleSettings;

public class FormattingContext {
  private final PsiFile file;
  private final CodeStyleSettings settings;

  public FormattingContext(PsiFile file, CodeStyleSettings settings) {
    this.file = file;
    this.settings = settings;
  }

  public CodeStyleSettings getCodeStyleSettings() {
    return settings;
  }

  public PsiFile getContainingFile() {
    return file;
  }

  public ASTNode getNode() {
    return file.getNode();
  }
}
