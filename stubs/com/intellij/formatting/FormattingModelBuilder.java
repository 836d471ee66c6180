// Stand-in for the IntelliJ Platform's FormattingModelBuilder.
package com.intellij.formatting;

public interface FormattingModelBuilder {
  FormattingModel createModel(FormattingContext formattingContext);
}
