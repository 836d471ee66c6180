// Stand-in for the IntelliJ Platform's WrapType.
package com.intellij.formatting;

/**
 * Only NONE here; the platform also has NORMAL, ALWAYS and CHOP_DOWN_IF_LONG.
 */
public enum WrapType { NONE }
