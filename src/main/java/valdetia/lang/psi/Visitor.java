/*
 * Base visitor for INI PSI: each element-specific method falls through to visitIniPsiElement and
 * then to visitElement, so a subclass can override at whatever level it needs. It never descends
 * into children by itself; a subclass must call acceptChildren, as SimpleElementFactory does.
 */
package valdetia.lang.psi;

import com.intellij.psi.PsiElementVisitor;

import org.jetbrains.annotations.NotNull;

public class Visitor extends PsiElementVisitor {
    public void visitIniArrayIndex(@NotNull IniArrayIndex o) {
        visitIniPsiElement(o);
    }

    public void visitIniArrayIndexList(@NotNull IniArrayIndexList o) {
        visitIniPsiElement(o);
    }

    public void visitIniKey(@NotNull IniKey o) {
        visitIniPsiElement(o);
    }

    public void visitIniKeyName(@NotNull IniKeyName o) {
        visitIniPsiElement(o);
    }

    public void visitIniProperty(@NotNull IniProperty o) {
        visitIniPsiElement(o);
    }

    public void visitIniSection(@NotNull IniSection o) {
        visitIniPsiElement(o);
    }

    public void visitIniSectionName(@NotNull IniSectionName o) {
        visitIniPsiElement(o);
    }

    public void visitIniValue(@NotNull IniValue o) {
        visitIniPsiElement(o);
    }

    public void visitIniPsiElement(@NotNull IniPsiElement o) {
        visitElement(o);
    }
}
