/*
 * Token type bound to the INI language, carrying a debug name and reporting IniLanguage.
 */
package valdetia.lang;

import com.intellij.psi.tree.IElementType;

import valdetia.IniLanguage;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;

public class IniTokenType
		extends IElementType
{
	public IniTokenType( final @NotNull @NonNls String debugName )
	{
		super( debugName, IniLanguage.INSTANCE );
	}
}
