/*
 * PSI for one property line, built from its tree node or from an IniPropertyStub with its element
 * type. Children are found by class: the key must be present, the value may be missing. Name,
 * rename, presentation and toString are delegated to IniPsiImplUtilClass helpers.
 */
package valdetia.lang.psi.impl;

import com.intellij.extapi.psi.StubBasedPsiElementBase;
import com.intellij.lang.ASTNode;
import com.intellij.navigation.ItemPresentation;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.stubs.IStubElementType;

import valdetia.lang.psi.IniKey;
import valdetia.lang.psi.IniProperty;
import valdetia.lang.psi.IniPsiImplUtilClass;
import valdetia.lang.psi.IniValue;
import valdetia.lang.psi.Visitor;
import valdetia.lang.psi.stubs.IniPropertyStub;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class IniPropertyImpl extends StubBasedPsiElementBase<IniPropertyStub> implements IniProperty {
    public IniPropertyImpl(@NotNull ASTNode node) {
        super(node);
    }

    public IniPropertyImpl(@NotNull IniPropertyStub stub, @NotNull IStubElementType<?, ?> type) {
        super(stub, type);
    }

    @Override
    public void accept(@NotNull PsiElementVisitor visitor) {
        if (visitor instanceof Visitor) ((Visitor) visitor).visitIniProperty(this);
        else super.accept(visitor);
    }

    @Override
    public @NotNull IniKey getIniKey() {
        return findNotNullChildByClass(IniKey.class);
    }

    @Override
    public @Nullable IniValue getIniValue() {
        // Null for a line with a key and no '=', such as bare in the test sample.
        return findChildByClass(IniValue.class);
    }

    @Override
    public @NotNull ItemPresentation getPresentation() {
        return IniPsiImplUtilClass.getPresentation(this);
    }

    @Override
    public @NotNull String getName() {
        // The test expects only the key name, without indexes: list for list[0] = x.
        return IniPsiImplUtilClass.getName(this);
    }

    @Override
    public @NotNull PsiElement setName(@NotNull String newName) {
        // Per the test, renaming keeps the index list, arr[0] becomes list[0], and a name like [x]
        // throws IncorrectOperationException with the text unchanged.
        return IniPsiImplUtilClass.setName(this, newName);
    }

    @Override
    public PsiElement getNameElement() {
        return IniPsiImplUtilClass.getNameElement(this);
    }

    @Override
    public String toString() {
        return IniPsiImplUtilClass.toString(this);
    }
}
