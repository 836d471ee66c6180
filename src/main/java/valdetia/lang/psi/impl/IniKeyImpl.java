/*
 * Wraps a key node, its name plus any index list, as PSI, sending INI visitors to visitIniKey.
 */
package valdetia.lang.psi.impl;

import com.intellij.extapi.psi.ASTWrapperPsiElement;
import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElementVisitor;

import valdetia.lang.psi.IniKey;
import valdetia.lang.psi.IniKeyName;
import valdetia.lang.psi.Visitor;

import org.jetbrains.annotations.NotNull;

public class IniKeyImpl extends ASTWrapperPsiElement implements IniKey {
    public IniKeyImpl(@NotNull ASTNode node) {
        super(node);
    }

    @Override
    public void accept(@NotNull PsiElementVisitor visitor) {
        if (visitor instanceof Visitor) ((Visitor) visitor).visitIniKey(this);
        else super.accept(visitor);
    }

    @Override
    public @NotNull IniKeyName getIniKeyName() {
        // Takes the first IniKeyName child and throws if there is none, so every parsed key must
        // contain a name.
        return findNotNullChildByClass(IniKeyName.class);
    }
}
