// Stand-in for the IntelliJ Platform's PsiFileBase: a PSI file over the root node that its view provider holds.
package com.intellij.extapi.psi;

import com.intellij.lang.Language;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.FileViewProvider;
import com.intellij.psi.PsiFile;

public abstract class PsiFileBase extends ASTWrapperPsiElement implements PsiFile {
  private final FileViewProvider viewProvider;
  private final Language language;

  protected PsiFileBase(FileViewProvider viewProvider, Language language) {
    super(viewProvider.node);
    this.viewProvider = viewProvider;
    this.language = language;
  }

  @Override
  public Project getProject() {
    return viewProvider.project;
  }

  @Override
  public PsiFile getContainingFile() {
    return this;
  }

  public String getName() {
    return viewProvider.name;
  }

  public VirtualFile getVirtualFile() {
    return viewProvider.file;
  }

  public Language getLanguage() {
    return language;
  }
}
