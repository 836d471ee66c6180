// Stand-in for the IntelliJ Platform's DumbAware marker.
package com.intellij.openapi.project;

public interface DumbAware {
}
