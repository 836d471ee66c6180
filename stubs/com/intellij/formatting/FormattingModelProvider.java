// Stand-in for the IntelliJ Platform's FormattingModelProvider.
package com.intellij.formatting;

import com.intellij.psi.PsiFile;
import com.intellij.psi.codeStyle.CodeStyleSettings;

public class FormattingModelProvider {
  public static FormattingModel createFormattingModelForPsiFile(PsiFile file, Block rootBlock, CodeStyleSettings settings) {
    // File ignored here; the platform's model is built on it.
    return new FormattingModel(rootBlock);
  }
}
