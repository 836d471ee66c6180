// Stand-in for the IntelliJ Platform's FileViewProvider: what a new PSI file is made of.
package com.intellij.psi;

import com.intellij.lang.ASTNode;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

public class FileViewProvider {
  public final Project project;
  public final String name;
  public final VirtualFile file;
  public final ASTNode node;

  public FileViewProvider(Project project, String name, VirtualFile file, ASTNode node) {
    this.project = project;
    this.name = name;
    this.file = file;
    this.node = node;
  }
}
