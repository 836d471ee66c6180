// Stand-in for the IntelliJ Platform's StubBasedPsiElement.
package com.intellij.psi;

import com.intellij.psi.stubs.StubElement;

public interface StubBasedPsiElement<Stub extends StubElement<?>> extends PsiElement {
}
