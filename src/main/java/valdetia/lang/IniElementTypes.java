/*
 * Declares the composite node types of the INI tree and turns each node into its PSI wrapper.
 * Factory.createElement compares the node's type by identity against these constants and returns
 * the matching Impl class. Every type is a plain IniTokenType except INI_PROPERTY, whose stub
 * element type IniPropertyStubImpl also names as its own type.
 */
package valdetia.lang;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;

import valdetia.lang.parser.IniPropertyStubElementType;
import valdetia.lang.psi.impl.IniArrayIndexImpl;
import valdetia.lang.psi.impl.IniArrayIndexListImpl;
import valdetia.lang.psi.impl.IniKeyImpl;
import valdetia.lang.psi.impl.IniKeyNameImpl;
import valdetia.lang.psi.impl.IniPropertyImpl;
import valdetia.lang.psi.impl.IniSectionImpl;
import valdetia.lang.psi.impl.IniSectionNameImpl;
import valdetia.lang.psi.impl.IniValueImpl;

/**
 * Element types of the INI tree; properties have stubs, so the key index can find them.
 */
public interface IniElementTypes {
    IElementType INI_ARRAY_INDEX = new IniTokenType("INI_ARRAY_INDEX");
    IElementType INI_ARRAY_INDEX_LIST = new IniTokenType("INI_ARRAY_INDEX_LIST");
    IElementType INI_KEY = new IniTokenType("INI_KEY");
    IElementType INI_KEY_NAME = new IniTokenType("INI_KEY_NAME");
    IniPropertyStubElementType INI_PROPERTY = new IniPropertyStubElementType("INI_PROPERTY");
    IElementType INI_SECTION = new IniTokenType("INI_SECTION");
    IElementType INI_SECTION_NAME = new IniTokenType("INI_SECTION_NAME");
    IElementType INI_VALUE = new IniTokenType("INI_VALUE");

    final class Factory {
        public static PsiElement createElement(ASTNode node) {
            IElementType type = node.getElementType();
            // Checks go by reference, so a node typed with a different object that has the same
            // name, say a second new IniTokenType("INI_KEY"), matches no branch.
            if (type == INI_ARRAY_INDEX) return new IniArrayIndexImpl(node);
            if (type == INI_ARRAY_INDEX_LIST) return new IniArrayIndexListImpl(node);
            if (type == INI_KEY) return new IniKeyImpl(node);
            if (type == INI_KEY_NAME) return new IniKeyNameImpl(node);
            if (type == INI_PROPERTY) return new IniPropertyImpl(node);
            if (type == INI_SECTION) return new IniSectionImpl(node);
            if (type == INI_SECTION_NAME) return new IniSectionNameImpl(node);
            if (type == INI_VALUE) return new IniValueImpl(node);
            // Token and whitespace nodes also reach this line and throw, so a new composite type
            // needs its own branch here or creating its PSI fails.
            throw new AssertionError("Unknown element type: " + type);
        }
    }
}
