// Stand-in for the IntelliJ Platform's StubElement.
package com.intellij.psi.stubs;

import com.intellij.psi.PsiElement;

public interface StubElement<T extends PsiElement> {
}
