/*
 * Wraps the run of indexes after a key name, [0][1] in arr[0][1], as PSI; accept routes an INI
 * Visitor to visitIniArrayIndexList and other visitors to the base class.
 */
package valdetia.lang.psi.impl;

import com.intellij.extapi.psi.ASTWrapperPsiElement;
import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElementVisitor;

import valdetia.lang.psi.IniArrayIndexList;
import valdetia.lang.psi.Visitor;

import org.jetbrains.annotations.NotNull;

public class IniArrayIndexListImpl extends ASTWrapperPsiElement implements IniArrayIndexList {
    public IniArrayIndexListImpl(@NotNull ASTNode node) {
        super(node);
    }

    @Override
    public void accept(@NotNull PsiElementVisitor visitor) {
        if (visitor instanceof Visitor) ((Visitor) visitor).visitIniArrayIndexList(this);
        else super.accept(visitor);
    }
}
