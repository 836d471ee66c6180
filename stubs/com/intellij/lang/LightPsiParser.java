// Stand-in for the IntelliJ Platform's LightPsiParser.
package com.intellij.lang;

/**
 * Empty here; the platform's interface declares parseLight.
 */
public interface LightPsiParser {
}
