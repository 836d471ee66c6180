// Stand-in for the IntelliJ Platform's ElementManipulators: the manipulators that the owners of elements register.
package com.intellij.psi;

import com.intellij.openapi.util.TextRange;
import com.intellij.util.IncorrectOperationException;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ElementManipulators {
  private static final Map<Class<?>, ElementManipulator<?>> REGISTERED = new LinkedHashMap<>();

  public static <T extends PsiElement> void register(Class<T> type, ElementManipulator<T> manipulator) {
    REGISTERED.put(type, manipulator);
  }

  @SuppressWarnings("unchecked")
  private static <T extends PsiElement> ElementManipulator<T> find(T element) {
    for (Map.Entry<Class<?>, ElementManipulator<?>> entry : REGISTERED.entrySet()) {
      if (entry.getKey().isInstance(element)) return (ElementManipulator<T>) entry.getValue();
    }
    throw new IncorrectOperationException("No manipulator for " + element);
  }

  /**
   * Throws when no manipulator matches, where the platform falls back to the element's whole text.
   */
  public static <T extends PsiElement> TextRange getValueTextRange(T element) {
    return find(element).getRangeInElement(element);
  }

  public static <T extends PsiElement> T handleContentChange(T element, TextRange range, String newContent) {
    return find(element).handleContentChange(element, range, newContent);
  }
}
