/*
 * A property's key; getIniKeyName never returns null.
 */
package valdetia.lang.psi;

import org.jetbrains.annotations.NotNull;

public interface IniKey extends IniPsiElement {
    @NotNull
    IniKeyName getIniKeyName();
}
