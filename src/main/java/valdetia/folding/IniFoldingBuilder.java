/*
 * Lets the editor fold INI sections. buildFoldRegions, given the file's root node, returns one
 * region for each direct section child that has a name, covering the whole text of the section.
 * getPlaceholderText then shows that name when a region is collapsed, and isCollapsedByDefault
 * leaves every region open at first. Because the class is DumbAware, it also runs while indexes
 * are being built.
 */
package valdetia.folding;

import com.intellij.lang.ASTNode;
import com.intellij.lang.folding.FoldingBuilder;
import com.intellij.lang.folding.FoldingDescriptor;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.project.DumbAware;
import com.intellij.psi.tree.TokenSet;

import valdetia.lang.IniElementTypes;
import valdetia.lang.parser.IniParserDefinition;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class IniFoldingBuilder implements FoldingBuilder, DumbAware {
  private static final Logger LOG = Logger.getInstance(IniFoldingBuilder.class);
  /**
   * Filter passed to getChildren so that only the section children of the file node are returned.
   */
  private static final TokenSet SECTIONS_TOKEN_SET = TokenSet.create(IniElementTypes.INI_SECTION);

  @Override
  public FoldingDescriptor @NotNull [] buildFoldRegions(@NotNull ASTNode node, @NotNull Document document) {
    if (node == null) {
      $$$reportNull$$$0(0); // Argument for @NotNull parameter 'node' of valdetia/folding/IniFoldingBuilder.buildFoldRegions must not be null
    }
    if (document == null) {
      $$$reportNull$$$0(1); // Argument for @NotNull parameter 'document' of valdetia/folding/IniFoldingBuilder.buildFoldRegions must not be null
    }
    // Only the file node is searched. For any other node an empty array is returned, so sections
    // are found only one level below the root.
    if (node.getElementType() == IniParserDefinition.FILE_ELEMENT_TYPE) {
      ASTNode[] sections = node.getChildren(SECTIONS_TOKEN_SET);
      // Sized to the number of sections, which is the most regions there can be.
      List<FoldingDescriptor> result = new ArrayList<>(sections.length);
      for (ASTNode section : sections) {
        // A section node without a name child gets no region, so getPlaceholderText is never asked
        // for a region that has no name to show.
        if (section.findChildByType(IniElementTypes.INI_SECTION_NAME) != null) {
          result.add(new FoldingDescriptor(section, section.getTextRange()));
        }
      }
      // EMPTY_ARRAY serves as the typed template. When the list is empty, toArray returns that
      // same empty array.
      FoldingDescriptor[] foldingDescriptors = result.toArray(FoldingDescriptor.EMPTY_ARRAY);
      if (foldingDescriptors == null) {
        $$$reportNull$$$0(2); // @NotNull method valdetia/folding/IniFoldingBuilder.buildFoldRegions must not return null
      }
      return foldingDescriptors;
    }
    else {
      FoldingDescriptor[] foldingDescriptorArray = FoldingDescriptor.EMPTY_ARRAY;
      if (foldingDescriptorArray == null) {
        $$$reportNull$$$0(3); // @NotNull method valdetia/folding/IniFoldingBuilder.buildFoldRegions must not return null
      }
      return foldingDescriptorArray;
    }
  }

  @Override
  public String getPlaceholderText(@NotNull ASTNode node) {
    if (node == null) {
      $$$reportNull$$$0(4); // Argument for @NotNull parameter 'node' of valdetia/folding/IniFoldingBuilder.getPlaceholderText must not be null
    }
    // The node is expected to be a section. On a mismatch, an error with the node's element type
    // is logged.
    LOG.assertTrue(node.getElementType() == IniElementTypes.INI_SECTION, node.getElementType().toString());
    // Regions are built only for sections that have a name child, so the name is expected to be
    // present here. Its text becomes the placeholder.
    ASTNode sectionName = node.findChildByType(IniElementTypes.INI_SECTION_NAME);
    LOG.assertTrue(sectionName != null, "Empty section name in \n" + node.getText());
    return sectionName.getText();
  }

  @Override
  public boolean isCollapsedByDefault(@NotNull ASTNode node) {
    if (node == null) {
      $$$reportNull$$$0(5); // Argument for @NotNull parameter 'node' of valdetia/folding/IniFoldingBuilder.isCollapsedByDefault must not be null
    }
    // Regions start expanded, and the user collapses them by hand.
    return false;
  }

  /**
   * Codes 2 and 3 are the two return paths of buildFoldRegions and throw IllegalStateException.
   * The other codes name a null parameter and throw IllegalArgumentException. Code 1 is document
   * and codes 0, 4 and 5 are node. The method is buildFoldRegions for codes 0 and 1,
   * getPlaceholderText for code 4 and isCollapsedByDefault for code 5.
   */
  private static void $$$reportNull$$$0(int n) {
    RuntimeException exception;
    String string;
    String format;
    Object[] objectArray;
    switch (n) {
      default: {
        format = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        break;
      }
      case 2: 
      case 3: {
        format = "@NotNull method %s.%s must not return null";
        break;
      }
    }
    switch (n) {
      default: {
        objectArray = new Object[3];
        break;
      }
      case 2: 
      case 3: {
        objectArray = new Object[2];
        break;
      }
    }
    switch (n) {
      case 1: {
        objectArray[0] = "document";
        break;
      }
      case 2: 
      case 3: {
        objectArray[0] = "ini4idea/folding/IniFoldingBuilder";
        break;
      }
      default: {
        objectArray[0] = "node";
      }
    }
    switch (n) {
      case 2: 
      case 3: {
        objectArray[1] = "buildFoldRegions";
        break;
      }
      default: {
        objectArray[1] = "ini4idea/folding/IniFoldingBuilder";
      }
    }
    switch (n) {
      case 2: 
      case 3: {
        break;
      }
      case 4: {
        objectArray[2] = "getPlaceholderText";
        break;
      }
      case 5: {
        objectArray[2] = "isCollapsedByDefault";
        break;
      }
      default: {
        objectArray[2] = "buildFoldRegions";
      }
    }
    string = String.format(format, objectArray);
    switch (n) {
      default: {
        exception = new IllegalArgumentException(string);
        break;
      }
      case 2: 
      case 3: {
        exception = new IllegalStateException(string);
      }
    }
    throw exception;
  }
}
