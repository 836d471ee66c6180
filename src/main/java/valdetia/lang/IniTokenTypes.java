/*
 * Gives each lexer token its own IniTokenType object, compared by identity, and groups them into
 * three one-member token sets. A value that runs over continuation lines is made of
 * MULTILINE_VALUE_PART tokens, and that type alone forms the string-literal set.
 */
package valdetia.lang;

import com.intellij.psi.TokenType;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;

/**
 * Token types that the lexer gives and the token sets that the parser definition and the formatter use.
 */
public interface IniTokenTypes {
    IElementType KEY_NAME = new IniTokenType("KEY_NAME");
    IElementType ASSIGNMENT_OPERATOR = new IniTokenType("ASSIGNMENT_OPERATOR");
    IElementType MULTILINE_VALUE_PART = new IniTokenType("MULTILINE_VALUE_PART");
    IElementType SECTION_NAME = new IniTokenType("SECTION_NAME");
    IElementType ARRAY_INDEX_OPERATOR_BEGIN = new IniTokenType("ARRAY_INDEX_OPERATOR_BEGIN");
    IElementType ARRAY_INDEX_OPERAND_PART = new IniTokenType("ARRAY_INDEX_OPERAND_PART");
    IElementType ARRAY_INDEX_OPERATOR_END = new IniTokenType("ARRAY_INDEX_OPERATOR_END");
    IElementType COMMENT = new IniTokenType("COMMENT");
    /**
     * Reuses the platform's shared whitespace type instead of a new one, so code that checks for
     * TokenType.WHITE_SPACE treats INI whitespace the same way.
     */
    IElementType WHITE_SPACE = TokenType.WHITE_SPACE;

    TokenSet WHITESPACES = TokenSet.create(WHITE_SPACE);
    TokenSet COMMENTS = TokenSet.create(COMMENT);
    TokenSet STRING_LITERALS = TokenSet.create(MULTILINE_VALUE_PART);
}
