/*
 * Adapts the flex lexer _IniLexer to the platform Lexer; FlexAdapter supplies text through reset,
 * so no reader is passed.
 */
package valdetia.lang.lexer;

import com.intellij.lexer.FlexAdapter;

public class IniLexer
		extends FlexAdapter
{
	public IniLexer()
	{
		super( new _IniLexer( null ) );
	}
}
