package valdetia.lang.lexer;

import com.intellij.lexer.FlexLexer;
import com.intellij.psi.TokenType;
import com.intellij.psi.tree.IElementType;

import static valdetia.lang.IniTokenTypes.*;

%%

%public
%class _IniLexer
%implements FlexLexer
%function advance
%type IElementType
%unicode
%char

%{
  private int offset;

  public void reset(CharSequence buffer, int start, int end, int initialState) {
    offset = start;
    yyreset(new java.io.StringReader(buffer.subSequence(start, end).toString()));
    yybegin(initialState);
  }

  public int getTokenStart() {
    return offset + (int) yychar;
  }

  public int getTokenEnd() {
    return getTokenStart() + yylength();
  }
%}

EOL = \r\n | \r | \n
BLANK = [ \t]+
KEY = [^ \t\r\n=\[;#] ([^\r\n=\[]* [^ \t\r\n=\[])?
REST = [^ \t\r\n] ([^\r\n]* [^ \t\r\n])?
COMMENT = [;#] [^\r\n]*

// KEY_END: after a key or an index; INDEX: inside [ ]; VALUE: after '=' or on an indented line that
// continues a value; VALUE_END: after a value part; CONTINUATION: the start of the line after a value
%state KEY_END, INDEX, VALUE, VALUE_END, CONTINUATION, LINE_END

%%

<YYINITIAL> {
  "[" [^\]\r\n]* "]"  { yybegin(LINE_END); return SECTION_NAME; }
  {COMMENT}           { return COMMENT; }
  {KEY}               { yybegin(KEY_END); return KEY_NAME; }
}

<KEY_END> {
  "["                 { yybegin(INDEX); return ARRAY_INDEX_OPERATOR_BEGIN; }
  "="                 { yybegin(VALUE); return ASSIGNMENT_OPERATOR; }
}

<INDEX> {
  [^\]\r\n]+          { return ARRAY_INDEX_OPERAND_PART; }
  "]"                 { yybegin(KEY_END); return ARRAY_INDEX_OPERATOR_END; }
}

<VALUE> {REST}        { yybegin(VALUE_END); return MULTILINE_VALUE_PART; }

<VALUE_END> {EOL}     { yybegin(CONTINUATION); return WHITE_SPACE; }

<CONTINUATION> {
  {BLANK}             { yybegin(VALUE); return WHITE_SPACE; }
  [^]                 { yypushback(1); yybegin(YYINITIAL); }
}

<LINE_END> {COMMENT}  { return COMMENT; }

{BLANK}               { return WHITE_SPACE; }
{EOL}                 { yybegin(YYINITIAL); return WHITE_SPACE; }
[^]                   { return TokenType.BAD_CHARACTER; }
