// Stand-in for the IntelliJ Platform's LanguageFileType: a file type bound to a language.
package com.intellij.openapi.fileTypes;

import com.intellij.lang.Language;

public abstract class LanguageFileType implements FileType {
  private final Language language;

  protected LanguageFileType(Language language) {
    this.language = language;
  }

  public Language getLanguage() {
    return language;
  }
}
