// Stand-in for the IntelliJ Platform's Logger: a failed assertion is an error.
package com.intellij.openapi.diagnostic;

public class Logger {
  public static Logger getInstance(Class<?> owner) {
    return new Logger();
  }

  /**
   * Throws here; the platform's assertTrue logs an error and returns the value.
   */
  public void assertTrue(boolean value, String message) {
    if (!value) throw new AssertionError(message);
  }
}
