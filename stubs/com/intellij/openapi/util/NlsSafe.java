// Stand-in for the IntelliJ Platform's NlsSafe annotation.
package com.intellij.openapi.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Only TYPE_USE here; the platform's annotation also applies to methods, fields and parameters.
 */
@Target(ElementType.TYPE_USE)
public @interface NlsSafe {
}
