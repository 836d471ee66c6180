// Stand-in for the IntelliJ Platform's StubBase.
package com.intellij.psi.stubs;

import com.intellij.psi.PsiElement;

public abstract class StubBase<T extends PsiElement> implements StubElement<T> {
  /**
   * Both arguments are dropped here; the platform keeps them as parent stub and stub type.
   */
  protected StubBase(StubElement<?> parent, IStubElementType<?, ?> elementType) {
  }
}
