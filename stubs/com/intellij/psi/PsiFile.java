// Stand-in for the IntelliJ Platform's PsiFile.
package com.intellij.psi;

import com.intellij.lang.Language;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.vfs.VirtualFile;

public interface PsiFile extends PsiElement {
  String getName();

  VirtualFile getVirtualFile();

  FileType getFileType();

  Language getLanguage();
}
