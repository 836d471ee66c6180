/*
 * Wraps an array-index node, such as [0] in arr[0][1], as PSI; accept routes an INI Visitor to
 * visitIniArrayIndex and hands every other visitor to the base class.
 */
package valdetia.lang.psi.impl;

import com.intellij.extapi.psi.ASTWrapperPsiElement;
import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElementVisitor;

import valdetia.lang.psi.IniArrayIndex;
import valdetia.lang.psi.Visitor;

import org.jetbrains.annotations.NotNull;

public class IniArrayIndexImpl extends ASTWrapperPsiElement implements IniArrayIndex {
    public IniArrayIndexImpl(@NotNull ASTNode node) {
        super(node);
    }

    @Override
    public void accept(@NotNull PsiElementVisitor visitor) {
        if (visitor instanceof Visitor) ((Visitor) visitor).visitIniArrayIndex(this);
        else super.accept(visitor);
    }
}
