// Stand-in for the IntelliJ Platform's FormattingModel.
package com.intellij.formatting;

public class FormattingModel {
  private final Block rootBlock;

  FormattingModel(Block rootBlock) {
    this.rootBlock = rootBlock;
  }

  public Block getRootBlock() {
    return rootBlock;
  }
}
