/*
 * Supplies the platform with what it needs to turn INI text into a PSI tree. The lexer splits the
 * text into tokens, the generated parser builds AST nodes from them under the stub-capable file
 * node type, createElement maps each non-file node to its PSI class, and createFile wraps the root
 * in an IniFile. The whitespace, comment and string-literal token sets tell the platform which
 * tokens to skip or treat specially while parsing and searching.
 */
package valdetia.lang.parser;

import com.intellij.lang.ASTNode;
import com.intellij.lang.ParserDefinition;
import com.intellij.lang.PsiParser;
import com.intellij.lexer.Lexer;
import com.intellij.openapi.project.Project;
import com.intellij.psi.FileViewProvider;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.tree.IFileElementType;
import com.intellij.psi.tree.IStubFileElementType;
import com.intellij.psi.tree.TokenSet;

import valdetia.file.IniFileType;
import valdetia.lang.IniElementTypes;
import valdetia.lang.IniTokenTypes;
import valdetia.lang.lexer.IniLexer;
import valdetia.lang.psi.IniFile;

import org.jetbrains.annotations.NotNull;

public final class IniParserDefinition implements ParserDefinition {
    /**
     * The file node is a stub file type so that property stubs can be stored and indexed per file;
     * one static instance is shared by every parse.
     */
    public static final IFileElementType FILE_ELEMENT_TYPE =
        new IStubFileElementType("ini", IniFileType.INSTANCE.getLanguage());

    @NotNull
    public Lexer createLexer(Project project) {
        return new IniLexer();
    }

    @NotNull
    public PsiParser createParser(Project project) {
        return new IniGeneratedParser();
    }

    @NotNull
    public IFileElementType getFileNodeType() {
        return FILE_ELEMENT_TYPE;
    }

    @NotNull
    public TokenSet getWhitespaceTokens() {
        return IniTokenTypes.WHITESPACES;
    }

    @NotNull
    public TokenSet getCommentTokens() {
        return IniTokenTypes.COMMENTS;
    }

    @NotNull
    public TokenSet getStringLiteralElements() {
        return IniTokenTypes.STRING_LITERALS;
    }

    @NotNull
    public PsiElement createElement(@NotNull ASTNode node) {
        return IniElementTypes.Factory.createElement(node);
    }

    @NotNull
    public PsiFile createFile(@NotNull FileViewProvider viewProvider) {
        return new IniFile(viewProvider);
    }

    @NotNull
    public SpaceRequirements spaceExistenceTypeBetweenTokens(ASTNode left, ASTNode right) {
        // MAY allows tokens to sit next to each other with or without whitespace, for every pair,
        // without looking at which tokens they are.
        return SpaceRequirements.MAY;
    }

}
