// Stand-in for the annotation NonNls of org.jetbrains:annotations.
package org.jetbrains.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * This applies only to type uses; the library's annotation also applies to declarations.
 */
@Target(ElementType.TYPE_USE)
public @interface NonNls {
}
