// Stand-in for the IntelliJ Platform's IStubFileElementType: the root type of a file whose elements have stubs.
package com.intellij.psi.tree;

import com.intellij.lang.Language;

public class IStubFileElementType extends IFileElementType {
  public IStubFileElementType(String debugName, Language language) {
    super(debugName, language);
  }
}
