// Stand-in for the IntelliJ Platform's IStubElementType: an element type that makes stubs and indexes them.
package com.intellij.psi.stubs;

import com.intellij.lang.Language;
import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;

public abstract class IStubElementType<StubT extends StubElement<?>, PsiT extends PsiElement> extends IElementType {
  public IStubElementType(String debugName, Language language) {
    super(debugName, language);
  }

  public abstract StubT createStub(PsiT psi, StubElement<?> parentStub);

  public abstract void indexStub(StubT stub, IndexSink sink);
}
