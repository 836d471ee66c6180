/*
 * Exercises the INI support inside a project from Ide.load: each test opens files from text, then
 * checks the parsed tree, folding, formatting, the upper-cased key index, key references, renaming
 * or presentation. find queries the stub index across all files opened so far, and property
 * narrows that to one file, so results depend on what the test has opened.
 */
package valdetia;

import com.intellij.lang.ASTNode;
import com.intellij.lang.folding.FoldingBuilder;
import com.intellij.lang.folding.FoldingDescriptor;
import com.intellij.navigation.ItemPresentation;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.ElementManipulator;
import com.intellij.psi.ElementManipulators;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.TokenType;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.psi.stubs.StubIndex;
import com.intellij.psi.stubs.StubInputStream;
import com.intellij.psi.stubs.StubOutputStream;
import com.intellij.util.IncorrectOperationException;

import host.Ide;

import valdetia.ide.IniPropertyKeyIndex;
import valdetia.lang.IniElementTypes;
import valdetia.lang.IniPropertyReference;
import valdetia.lang.IniTokenTypes;
import valdetia.lang.psi.IniProperty;
import valdetia.lang.psi.IniSection;
import valdetia.lang.psi.IniValue;
import valdetia.lang.psi.stubs.IniPropertyStub;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import javax.swing.ImageIcon;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class IniJobsTest {
  /**
   * Covers a comment, a property before any header, padded spacing, a two-level index, a
   * continuation line, a key with no value and the same key in two cases.
   */
  private static final String SAMPLE = "; sample\ntop = before any header\n\n[general]\n  name   =   demo\narr[0][1]=x\n"
                                       + "text = first line\n  second line\nbare\n\n[other]\nNAME = again\n";
  private final Project project;

  /**
   * JUnit creates a new instance for each test method, so Ide.load() runs again per test and each
   * test changes only the code style of the project it loaded.
   */
  IniJobsTest() throws Exception {
    project = Ide.load();
  }

  private PsiFile open(String name, String text) {
    return Ide.open(project, name, text);
  }

  /**
   * Renders the tree as TYPE(children): a leaf becomes its stripped text, blank leaves such as
   * whitespace are dropped, and an element with nothing left shows as TYPE(), as ERROR_ELEMENT()
   * does below.
   */
  private static String tree(ASTNode node) {
    if (node.leafText != null) return node.getText().strip();
    return node.getElementType() + node.kids.stream().map(IniJobsTest::tree).filter(s -> !s.isEmpty()).collect(Collectors.joining(" ", "(", ")"));
  }

  /**
   * Exact match on the stored index key, so callers pass upper-case keys; List.copyOf makes the
   * result immutable.
   */
  private List<IniProperty> find(String key) {
    return List.copyOf(StubIndex.getElements(IniPropertyKeyIndex.KEY, key, project, GlobalSearchScope.allScope(project), IniProperty.class));
  }

  private IniProperty property(PsiFile file, String key) {
    return find(key).stream().filter(p -> p.getContainingFile() == file).findFirst().orElseThrow();
  }

  @Test
  void recognisesIniFiles() {
    PsiFile file = open("a.ini", "k=v");
    assertEquals("Ini", file.getFileType().getName());
    assertEquals("INI configuration file", file.getFileType().getDescription());
    assertEquals("ini", file.getFileType().getDefaultExtension());
    assertNotNull(file.getFileType().getIcon());
  }

  @Test
  void parsesSectionsPropertiesIndexesAndContinuations() {
    PsiFile file = open("a.ini", SAMPLE);
    // The comment sits outside any section, top lands in an unnamed first section, arr[0][1]
    // yields two INI_ARRAY_INDEX nodes and the indented second line joins text's value.
    assertEquals("ini(; sample INI_SECTION(INI_PROPERTY(INI_KEY(INI_KEY_NAME(top)) = INI_VALUE(before any header))) "
                 + "INI_SECTION(INI_SECTION_NAME([general]) INI_PROPERTY(INI_KEY(INI_KEY_NAME(name)) = INI_VALUE(demo)) "
                 + "INI_PROPERTY(INI_KEY(INI_KEY_NAME(arr) INI_ARRAY_INDEX_LIST(INI_ARRAY_INDEX([ 0 ]) INI_ARRAY_INDEX([ 1 ]))) = INI_VALUE(x)) "
                 + "INI_PROPERTY(INI_KEY(INI_KEY_NAME(text)) = INI_VALUE(first line second line)) INI_PROPERTY(INI_KEY(INI_KEY_NAME(bare)))) "
                 + "INI_SECTION(INI_SECTION_NAME([other]) INI_PROPERTY(INI_KEY(INI_KEY_NAME(NAME)) = INI_VALUE(again))))",
                 tree(file.getNode()));
    // Parsing loses nothing: the file text equals the input, whitespace included.
    assertEquals(SAMPLE, file.getText());
  }

  @Test
  void keepsPinnedIndexWithoutEndAndReportsTheGap() {
    // The missing ] leaves an empty error inside the index, and k=v on the next line still parses
    // as its own property.
    PsiFile file = open("a.ini", "arr[0\nk=v");
    assertEquals("ini(INI_SECTION(INI_PROPERTY(INI_KEY(INI_KEY_NAME(arr) INI_ARRAY_INDEX_LIST(INI_ARRAY_INDEX([ 0 ERROR_ELEMENT())))) "
                 + "INI_PROPERTY(INI_KEY(INI_KEY_NAME(k)) = INI_VALUE(v))))", tree(file.getNode()));
  }

  @Test
  void turnsMalformedLinesIntoErrorNodes() {
    String text = "[a] junk\nk=v\n= bad\n";
    PsiFile file = open("a.ini", text);
    // Per this expectation, junk after a header becomes one error element and the lines that
    // follow, k=v included, end up in a second one rather than as properties.
    assertEquals("ini(INI_SECTION(INI_SECTION_NAME([a])) ERROR_ELEMENT(j u n k) ERROR_ELEMENT(k = v = bad))", tree(file.getNode()));
    assertEquals(text, file.getText());
  }

  @Test
  void foldsNamedSections() {
    PsiFile file = open("a.ini", SAMPLE);
    FoldingBuilder builder = (FoldingBuilder) Ide.extension(file, "lang.foldingBuilder");
    // Only named sections fold, each showing its header as placeholder; the first fold runs from
    // [general] to the end of bare, so the blank line after it stays outside.
    FoldingDescriptor[] folds = builder.buildFoldRegions(file.getNode(), new Document());
    assertEquals(List.of("[general]", "[other]"), Arrays.stream(folds).map(f -> builder.getPlaceholderText(f.getElement())).toList());
    assertFalse(builder.isCollapsedByDefault(folds[0].getElement()));
    assertEquals(SAMPLE.indexOf("[general]"), folds[0].getRange().getStartOffset());
    assertEquals(SAMPLE.indexOf("bare") + 4, folds[0].getRange().getEndOffset());
  }

  @Test
  void reformats() {
    // Padding around name and = collapses to one space each side, and the continuation line gets
    // four spaces of indent.
    assertEquals("[general]\nname = demo\ntext = first line\n    second line\n",
                 Ide.reformat(open("a.ini", "[general]\n  name   =   demo\ntext = first line\n  second line\n")));
  }

  @Test
  void reformatsWithoutSpacesAroundAssignment() {
    // With SPACE_AROUND_ASSIGNMENT_OPERATORS off, spaces on both sides of = go, and so does the
    // leading indentation.
    project.codeStyle.getCommonSettings(IniLanguage.INSTANCE).SPACE_AROUND_ASSIGNMENT_OPERATORS = false;
    assertEquals("name=demo", Ide.reformat(open("a.ini", "  name   =   demo")));
  }

  @Test
  void indexesKeysUpperCased() throws Exception {
    PsiFile first = open("a.ini", SAMPLE);
    PsiFile second = open("b.ini", "Name = third");
    // NAME matches name, NAME and Name in document and file order, while the lower-case query
    // finds nothing because stored keys are upper-cased.
    assertEquals(List.of("name", "NAME", "Name"), find("NAME").stream().map(IniProperty::getName).toList());
    assertEquals(List.of(first, first, second), find("NAME").stream().map(PsiElement::getContainingFile).toList());
    assertTrue(find("name").isEmpty());

    // Lookup uses ARR[0][1], yet the stub written with a null parent and read back keeps the key
    // as written, arr[0][1].
    IniPropertyStub stub = IniElementTypes.INI_PROPERTY.createStub(property(first, "ARR[0][1]"), null);
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    IniElementTypes.INI_PROPERTY.serialize(stub, new StubOutputStream(bytes));
    assertEquals("arr[0][1]", IniElementTypes.INI_PROPERTY.deserialize(new StubInputStream(new ByteArrayInputStream(bytes.toByteArray())), null).getKeyText());
  }

  @Test
  void resolvesKeyReferencesIgnoringCase() {
    PsiFile file = open("a.ini", SAMPLE);
    open("b.ini", "other = 1");
    // Name matches two properties in a.ini, so multiResolve gives both while resolve gives null;
    // OTHER has a single match, in b.ini, and resolves there.
    IniPropertyReference several = new IniPropertyReference("Name", false, file, new TextRange(0, 0));
    assertEquals(List.of(property(file, "NAME").getText(), "NAME = again"),
                 Arrays.stream(several.multiResolve(false)).map(r -> r.getElement().getText()).toList());
    assertNull(several.resolve());
    assertTrue(several.isReferenceTo(find("NAME").get(1)));
    assertFalse(several.isReferenceTo(find("TOP").get(0)));
    assertEquals("other = 1", new IniPropertyReference("OTHER", false, file, new TextRange(0, 0)).resolve().getText());
    IniPropertyReference none = new IniPropertyReference("missing", false, file, new TextRange(0, 0));
    assertNull(none.resolve());
    assertEquals("Cannot resolve INI key 'missing'", MessageFormat.format(none.getUnresolvedMessagePattern(), "missing"));
  }

  @Test
  void renamesReferenceThroughTheCallersManipulator() {
    // Splices newContent into the value's first leaf over the given range and swaps in a new leaf,
    // so the reference can rewrite the value text.
    ElementManipulators.register(IniValue.class, new ElementManipulator<>() {
      public IniValue handleContentChange(IniValue value, TextRange range, String newContent) {
        ASTNode part = value.getNode().getFirstChildNode();
        String text = part.getText();
        value.getNode().replaceChild(part, new ASTNode(IniTokenTypes.MULTILINE_VALUE_PART,
                                                       text.substring(0, range.getStartOffset()) + newContent + text.substring(range.getEndOffset())));
        return value;
      }

      public TextRange getRangeInElement(IniValue value) {
        return new TextRange(0, value.getText().length());
      }
    });
    PsiFile file = open("a.ini", "name = 1\nref = name");
    IniValue value = property(file, "REF").getIniValue();
    // The reference takes the value's own text, name, and resolves to the name property; renaming
    // to title goes through the manipulator and returns the same IniValue.
    IniPropertyReference reference = new IniPropertyReference(value.getText(), false, value);
    assertEquals("name = 1", reference.resolve().getText());
    assertSame(value, reference.handleElementRename("title"));
    assertEquals("name = 1\nref = title", file.getText());
  }

  @Test
  void renamesProperties() {
    PsiFile file = open("a.ini", "name = demo\narr[0] = x");
    IniProperty name = property(file, "NAME");
    // setName rewrites the key in place and the index follows: TITLE finds the renamed property
    // and NAME finds none.
    name.setName("title");
    property(file, "ARR[0]").setName("list");
    assertEquals("title = demo\nlist[0] = x", file.getText());
    assertEquals("title", name.getName());
    assertEquals(List.of(name), find("TITLE"));
    assertTrue(find("NAME").isEmpty());
    assertEquals("list", property(file, "LIST[0]").getName());
    // An invalid name throws, and the next check shows the text left as it was.
    assertThrows(IncorrectOperationException.class, () -> name.setName("[x]"));
    assertEquals("title = demo\nlist[0] = x", file.getText());
  }

  @Test
  void presentsElements() {
    PsiFile file = open("a.ini", SAMPLE);
    IniProperty property = property(file, "ARR[0][1]");
    assertPresentation(property.getPresentation(), "arr[0][1]", "a.ini", "Property");
    // The section is the property's tree parent; once it is replaced by an empty whitespace node,
    // text and location turn null for both while icons stay.
    IniSection section = (IniSection) property.getNode().getTreeParent().getPsi();
    assertPresentation(section.getPresentation(), "[general]", "a.ini", "icons/ini_list_of_directives.svg");
    assertPresentation(file.getPresentation(), "a.ini", "a.ini", "Debugger.Threads");

    file.getNode().replaceChild(section.getNode(), new ASTNode(TokenType.WHITE_SPACE, ""));
    assertPresentation(section.getPresentation(), null, null, "icons/ini_list_of_directives.svg");
    assertPresentation(property.getPresentation(), null, null, "Property");
  }

  private static void assertPresentation(ItemPresentation presentation, String text, String location, String icon) {
    assertEquals(text, presentation.getPresentableText());
    assertEquals(location, presentation.getLocationString());
    // Icons are compared by their ImageIcon description, so an icon of another class fails this
    // cast.
    assertEquals(icon, ((ImageIcon) presentation.getIcon(false)).getDescription());
  }
}
