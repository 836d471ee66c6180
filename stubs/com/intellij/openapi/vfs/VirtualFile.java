// Stand-in for the IntelliJ Platform's VirtualFile: a file's location.
package com.intellij.openapi.vfs;

public class VirtualFile {
  private final String path;

  public VirtualFile(String path) {
    this.path = path;
  }

  public String getPresentableUrl() {
    return path;
  }
}
