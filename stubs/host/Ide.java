// Stand-in for the IDE that hosts the plug-in: loads it from plugin.xml, opens INI files and runs its parts on them.
package host;

import com.intellij.formatting.Block;
import com.intellij.formatting.FormattingContext;
import com.intellij.formatting.FormattingModelBuilder;
import com.intellij.formatting.Spacing;
import com.intellij.lang.ASTNode;
import com.intellij.lang.Language;
import com.intellij.lang.folding.FoldingBuilder;
import com.intellij.lang.folding.FoldingDescriptor;
import com.intellij.navigation.ItemPresentation;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.fileTypes.LanguageFileType;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.TextRange;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiFileFactory;
import com.intellij.psi.PsiNamedElement;
import com.intellij.psi.ResolveResult;
import com.intellij.psi.stubs.StringStubIndexExtension;
import com.intellij.util.IncorrectOperationException;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import javax.swing.ImageIcon;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import valdetia.lang.IniPropertyReference;

/**
 * Reads plugin.xml, opens the INI files named in the arguments, then prints their presentation,
 * folds and reformatted text, and finally runs the optional find or rename command on those files.
 */
public final class Ide {
  public static Project load() throws Exception {
    Project project = new Project();
    // Only the first extensions element of plugin.xml is read, whereas the IDE reads every
    // extensions block in the descriptor.
    Node extensions = DocumentBuilderFactory.newInstance().newDocumentBuilder()
      .parse(Ide.class.getResourceAsStream("/META-INF/plugin.xml")).getElementsByTagName("extensions").item(0);
    for (Node node = extensions.getFirstChild(); node != null; node = node.getNextSibling()) {
      if (!(node instanceof Element)) continue;
      Element e = (Element) node;
      Class<?> type = Class.forName(e.getAttribute("implementationClass") + e.getAttribute("implementation") + e.getAttribute("class"));
      switch (e.getTagName()) {
        // Stub element type holders are skipped here, whereas the IDE loads the named class so
        // that its stub element types get registered.
        case "stubElementTypeHolder" -> { }
        case "fileType" -> {
          for (String extension : e.getAttribute("extensions").split(";")) {
            project.extensions.put(List.of("fileType", extension), type.getField(e.getAttribute("fieldName")).get(null));
          }
        }
        case "stubIndex" -> {
          StringStubIndexExtension<?> index = (StringStubIndexExtension<?>) type.getDeclaredConstructor().newInstance();
          project.extensions.put(List.of("stubIndex", index.getKey()), index);
        }
        default -> project.extensions.put(List.of(e.getTagName(), Language.findLanguageByID(e.getAttribute("language"))),
                                          type.getDeclaredConstructor().newInstance());
      }
    }
    return project;
  }

  public static PsiFile open(Project project, String path) throws Exception {
    return open(project, path, Files.readString(Path.of(path)));
  }

  public static PsiFile open(Project project, String path, String text) {
    // The file type is picked only by the text after the last dot, so a path without a known
    // extension gives a null type here, whereas the IDE also matches file name patterns and falls
    // back to a plain-text type.
    LanguageFileType type = (LanguageFileType) project.extensions.get(List.of("fileType", path.substring(path.lastIndexOf('.') + 1)));
    PsiFile file = PsiFileFactory.getInstance(project)
      .createFileFromText(Path.of(path).getFileName().toString(), type, text, new VirtualFile(path));
    project.files.add(file);
    return file;
  }

  public static Object extension(PsiFile file, String point) {
    return file.getProject().extensions.get(List.of(point, file.getLanguage()));
  }

  public static String reformat(PsiFile file) {
    FormattingModelBuilder builder = (FormattingModelBuilder) extension(file, "lang.formatter");
    Block root = builder.createModel(new FormattingContext(file, file.getProject().codeStyle)).getRootBlock();
    StringBuilder out = new StringBuilder();
    format(root, 0, file.getText(), out);
    return out.toString();
  }

  /**
   * Rebuilds text from block ranges using only child indents and the spaces of Spacing, keeping
   * the line breaks already in each gap; the IDE's formatter also applies alignment, wrapping and
   * the line-feed rules of Spacing.
   */
  private static void format(Block block, int indent, String text, StringBuilder out) {
    TextRange range = block.getTextRange();
    if (block.isLeaf()) {
      out.append(text, range.getStartOffset(), range.getEndOffset());
      return;
    }
    int position = range.getStartOffset();
    Block previous = null;
    for (Block child : block.getSubBlocks()) {
      int childIndent = indent + child.getIndent().spaces;
      TextRange childRange = child.getTextRange();
      String gap = text.substring(position, childRange.getStartOffset());
      if (gap.contains("\n") || out.length() == 0) {
        out.append(lineBreaks(gap)).append(" ".repeat(childIndent));
      }
      else {
        Spacing spacing = previous == null ? null : block.getSpacing(previous, child);
        out.append(spacing == null ? gap : " ".repeat(spacing.spaces));
      }
      format(child, childIndent, text, out);
      position = childRange.getEndOffset();
      previous = child;
    }
    out.append(lineBreaks(text.substring(position, range.getEndOffset())));
  }

  private static String lineBreaks(String gap) {
    return "\n".repeat((int) gap.chars().filter(c -> c == '\n').count());
  }

  private static void show(String kind, ItemPresentation presentation) {
    System.out.println(kind + ": " + presentation.getPresentableText() + " | " + presentation.getLocationString() + " | icon "
                       + ((ImageIcon) presentation.getIcon(false)).getDescription());
  }

  private static void showTree(ASTNode node) {
    for (ASTNode kid : node.kids) {
      ItemPresentation presentation = kid.getPsi().getPresentation();
      if (presentation != null) show("  " + kid.getElementType(), presentation);
      showTree(kid);
    }
  }

  public static void main(String[] args) throws Exception {
    Project project = load();
    List<String> paths = new ArrayList<>(List.of(args));
    int option = paths.indexOf("--find") >= 0 ? paths.indexOf("--find") : paths.indexOf("--rename");
    List<String> command = option < 0 ? List.of() : new ArrayList<>(paths.subList(option, paths.size()));
    if (option >= 0) paths.subList(option, paths.size()).clear();
    for (String path : paths) {
      PsiFile file = open(project, path);
      FileType type = file.getFileType();
      System.out.println("== " + path + ": file type " + type.getName() + " (" + type.getDescription() + "), default extension "
                         + type.getDefaultExtension() + ", icon " + ((ImageIcon) type.getIcon()).getDescription());
      show("file", file.getPresentation());
      showTree(file.getNode());
      FoldingBuilder builder = (FoldingBuilder) extension(file, "lang.foldingBuilder");
      for (FoldingDescriptor fold : builder.buildFoldRegions(file.getNode(), new Document())) {
        System.out.println("  fold " + fold.getRange().getStartOffset() + ".." + fold.getRange().getEndOffset() + " \""
                           + builder.getPlaceholderText(fold.getElement()) + "\" collapsed: " + builder.isCollapsedByDefault(fold.getElement()));
      }
      System.out.println("-- reformatted:\n" + reformat(file));
    }
    if (command.isEmpty() || project.files.isEmpty()) return;
    IniPropertyReference reference = new IniPropertyReference(command.get(1), false, project.files.get(0), new TextRange(0, 0));
    ResolveResult[] targets = reference.multiResolve(false);
    if (targets.length == 0) System.out.println(MessageFormat.format(reference.getUnresolvedMessagePattern(), command.get(1)));
    Set<PsiFile> changed = new LinkedHashSet<>();
    for (ResolveResult target : targets) {
      PsiElement element = target.getElement();
      if (command.get(0).equals("--find")) show("found " + element.getContainingFile().getName(), element.getPresentation());
      else try {
        changed.add(((PsiNamedElement) element).setName(command.get(2)).getContainingFile());
      } catch (IncorrectOperationException e) {
        System.out.println("cannot rename: " + e.getMessage());
      }
    }
    for (PsiFile file : changed) System.out.println("== renamed in " + file.getName() + ":\n" + file.getText());
  }
}
