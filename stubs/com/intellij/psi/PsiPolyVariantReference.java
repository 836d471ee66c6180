// Stand-in for the IntelliJ Platform's PsiPolyVariantReference.
package com.intellij.psi;

public interface PsiPolyVariantReference extends PsiReference {
  ResolveResult[] multiResolve(boolean incompleteCode);
}
