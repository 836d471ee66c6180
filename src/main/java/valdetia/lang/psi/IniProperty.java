/*
 * PSI interface for one key/value entry, backed by IniPropertyStub so its key can be read from
 * stubs without parsing; getIniValue returns null when the entry has no value element.
 */
package valdetia.lang.psi;

import com.intellij.navigation.ItemPresentation;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiNamedElement;
import com.intellij.psi.StubBasedPsiElement;

import valdetia.lang.psi.stubs.IniPropertyStub;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IniProperty extends IniPsiElement, PsiNamedElement, StubBasedPsiElement<IniPropertyStub> {

    @NotNull
    IniKey getIniKey();

    @Nullable
    IniValue getIniValue();

    @NotNull
    ItemPresentation getPresentation();

    @NotNull
    String getName();

    @NotNull
    PsiElement setName(@NotNull String newName);

    PsiElement getNameElement();
}
