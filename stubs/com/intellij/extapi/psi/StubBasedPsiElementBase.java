// Stand-in for the IntelliJ Platform's StubBasedPsiElementBase: PSI over a node, or over a stub with no tree.
package com.intellij.extapi.psi;

import com.intellij.lang.ASTNode;
import com.intellij.psi.stubs.IStubElementType;
import com.intellij.psi.stubs.StubElement;

public class StubBasedPsiElementBase<T extends StubElement<?>> extends ASTWrapperPsiElement {
  public StubBasedPsiElementBase(ASTNode node) {
    super(node);
  }

  public StubBasedPsiElementBase(T stub, IStubElementType<?, ?> nodeType) {
    // Drops the stub, unlike the platform's, which keeps it.
    super(null);
  }
}
