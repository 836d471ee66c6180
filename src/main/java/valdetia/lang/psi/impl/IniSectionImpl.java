/*
 * PSI for a section: an optional bracketed name followed by its properties, each found among
 * direct children by class. Naming and presentation come from IniPsiImplUtilClass helpers.
 */
package valdetia.lang.psi.impl;

import com.intellij.extapi.psi.ASTWrapperPsiElement;
import com.intellij.lang.ASTNode;
import com.intellij.navigation.ItemPresentation;
import com.intellij.psi.PsiElementVisitor;

import valdetia.lang.psi.IniProperty;
import valdetia.lang.psi.IniPsiImplUtilClass;
import valdetia.lang.psi.IniSection;
import valdetia.lang.psi.IniSectionName;
import valdetia.lang.psi.Visitor;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class IniSectionImpl extends ASTWrapperPsiElement implements IniSection {
    public IniSectionImpl(@NotNull ASTNode node) {
        super(node);
    }

    @Override
    public void accept(@NotNull PsiElementVisitor visitor) {
        if (visitor instanceof Visitor) ((Visitor) visitor).visitIniSection(this);
        else super.accept(visitor);
    }

    @Override
    public @Nullable IniSectionName getIniSectionName() {
        // Null for the leading section that holds lines before any header, like top in the test
        // sample.
        return findChildByClass(IniSectionName.class);
    }

    @Override
    public @NotNull List<IniProperty> getIniPropertyList() {
        // Arrays.asList gives a fixed-size list over the child array, so add or remove throws
        // UnsupportedOperationException.
        return Arrays.asList(findChildrenByClass(IniProperty.class));
    }

    @Override
    public @Nullable String getNameText() {
        return IniPsiImplUtilClass.getNameText(this);
    }

    @Override
    public boolean isNamed() {
        return IniPsiImplUtilClass.isNamed(this);
    }

    @Override
    public @NotNull ItemPresentation getPresentation() {
        // The test expects [general] as text, and null text and location once the section is cut
        // from its file.
        return IniPsiImplUtilClass.getPresentation(this);
    }
}
