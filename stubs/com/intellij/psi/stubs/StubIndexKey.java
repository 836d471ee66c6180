// Stand-in for the IntelliJ Platform's StubIndexKey: names a stub index.
package com.intellij.psi.stubs;

import com.intellij.psi.PsiElement;

public final class StubIndexKey<K, Psi extends PsiElement> {
  private final String name;

  private StubIndexKey(String name) {
    this.name = name;
  }

  public static <K, Psi extends PsiElement> StubIndexKey<K, Psi> createIndexKey(String name) {
    return new StubIndexKey<>(name);
  }

  @Override
  public String toString() {
    return name;
  }
}
