// Stand-in for the IntelliJ Platform's InspectionMessage annotation.
package com.intellij.codeInspection.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE_USE)
public @interface InspectionMessage {
}
