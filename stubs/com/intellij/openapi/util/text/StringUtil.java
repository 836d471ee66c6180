// Stand-in for the IntelliJ Platform's StringUtil.
package com.intellij.openapi.util.text;

import java.util.Locale;

public final class StringUtil {
  public static String toUpperCase(String text) {
    return text.toUpperCase(Locale.ROOT);
  }
}
