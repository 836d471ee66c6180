// Stand-in for the IntelliJ Platform's StubIndexKey: names a stub index; keys compare by identity.
package com.intellij.psi.stubs;

import com.intellij.psi.PsiElement;

public final class StubIndexKey<K, Psi extends PsiElement> {
  /**
   * The name is dropped here, while the platform's key keeps it and returns it from toString.
   */
  public static <K, Psi extends PsiElement> StubIndexKey<K, Psi> createIndexKey(String name) {
    return new StubIndexKey<>();
  }
}
