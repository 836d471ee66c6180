// Stand-in for the IntelliJ Platform's PsiFileFactory: lexes, parses and wraps a text in PSI through the registered ParserDefinition.
package com.intellij.psi;

import com.intellij.lang.ASTNode;
import com.intellij.lang.ParserDefinition;
import com.intellij.lang.PsiBuilder;
import com.intellij.openapi.fileTypes.LanguageFileType;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import java.util.List;

public final class PsiFileFactory {
  private final Project project;

  private PsiFileFactory(Project project) {
    this.project = project;
  }

  public static PsiFileFactory getInstance(Project project) {
    return new PsiFileFactory(project);
  }

  /**
   * The stamp and the event flag are ignored.
   */
  public PsiFile createFileFromText(String name, LanguageFileType type, CharSequence text, long stamp, boolean eventSystemEnabled) {
    return createFileFromText(name, type, text, null);
  }

  public PsiFile createFileFromText(String name, LanguageFileType type, CharSequence text, VirtualFile file) {
    ParserDefinition definition = (ParserDefinition) project.extensions.get(List.of("lang.parserDefinition", type.getLanguage()));
    PsiBuilder builder = new PsiBuilder(definition, definition.createLexer(project), text);
    ASTNode root = definition.createParser(project).parse(definition.getFileNodeType(), builder);
    PsiFile psiFile = definition.createFile(new FileViewProvider(project, name, file, root));
    createElements(root, definition);
    root.psi = psiFile;
    return psiFile;
  }

  private static void createElements(ASTNode node, ParserDefinition definition) {
    for (ASTNode kid : node.kids) {
      // Error nodes get no PSI here, so a later getPsi wraps them, whereas the platform gives them
      // an error element.
      if (kid.leafText == null && kid.getElementType() != TokenType.ERROR_ELEMENT) kid.psi = definition.createElement(kid);
      createElements(kid, definition);
    }
  }
}
