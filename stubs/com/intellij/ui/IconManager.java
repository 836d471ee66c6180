// Stand-in for the IntelliJ Platform's IconManager: blank 16x16 icons named by their source.
package com.intellij.ui;

import java.awt.image.BufferedImage;
import javax.swing.Icon;
import javax.swing.ImageIcon;

public class IconManager {
  /**
   * This makes a new manager on each call, while the platform returns one shared instance.
   */
  public static IconManager getInstance() {
    return new IconManager();
  }

  public static Icon blank(String name) {
    return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB), name);
  }

  public Icon loadRasterizedIcon(String path, ClassLoader loader, int cacheKey, int flags) {
    return loader.getResource(path) == null ? null : blank(path);
  }

  public Icon getPlatformIcon(PlatformIcons id) {
    return blank(id.name());
  }
}
