// Stand-in for the IntelliJ Platform's ElementManipulator: rewrites the text of an element that a reference sits on.
package com.intellij.psi;

import com.intellij.openapi.util.TextRange;

/**
 * The platform's two-argument handleContentChange is absent here.
 */
public interface ElementManipulator<T extends PsiElement> {
  T handleContentChange(T element, TextRange range, String newContent);

  TextRange getRangeInElement(T element);
}
