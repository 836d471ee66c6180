/*
 * PSI interface for a section: an optional header name plus its properties; getNameText is null
 * and isNamed false when there is no header name.
 */
package valdetia.lang.psi;

import com.intellij.navigation.ItemPresentation;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IniSection extends IniPsiElement {
    @Nullable
    IniSectionName getIniSectionName();

    @NotNull
    List<IniProperty> getIniPropertyList();

    @Nullable
    String getNameText();

    boolean isNamed();

    @NotNull
    ItemPresentation getPresentation();
}
