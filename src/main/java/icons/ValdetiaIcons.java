/*
 * Loads one SVG icon through the platform IconManager and keeps it in a static constant, so the
 * icon is loaded once, when the class initialises. The load helper checks its path and its result
 * for null and hands any null to the reporting helper, which turns it into an exception with a
 * formatted message.
 */
package icons;

import com.intellij.ui.IconManager;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

public final class ValdetiaIcons {

  @NotNull
  public static final Icon Ini_list_of_directives = load("icons/ini_list_of_directives.svg", 1711272897, 0);

  private static @NotNull Icon load(@NotNull String path, int cacheKey, int flags) {
    if (path == null) {
      $$$reportNull$$$0(0); // Argument for @NotNull parameter 'path' of icons/ValdetiaIcons.load must not be null
    }
    // The class loader of this class is passed so the relative path is looked up among the
    // resources visible to this class. The cacheKey and flags are handed on to IconManager
    // unchanged.
    Icon icon = IconManager.getInstance().loadRasterizedIcon(path, ValdetiaIcons.class.getClassLoader(), cacheKey, flags);
    if (icon == null) {
      $$$reportNull$$$0(1); // @NotNull method icons/ValdetiaIcons.load must not return null
    }
    return icon;
  }

  private static void $$$reportNull$$$0(int n) {
    RuntimeException exception;
    String string;
    String format;
    Object[] objectArray;
    // Code 1 means a null result: it builds a two-argument message and throws
    // IllegalStateException. Every other code means a null parameter: it builds a three-argument
    // message (parameter, class, method) and throws IllegalArgumentException.
    switch (n) {
      default: {
        format = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        break;
      }
      case 1: {
        format = "@NotNull method %s.%s must not return null";
        break;
      }
    }
    switch (n) {
      default: {
        objectArray = new Object[3];
        break;
      }
      case 1: {
        objectArray = new Object[2];
        break;
      }
    }
    switch (n) {
      default: {
        objectArray[0] = "path";
        break;
      }
      case 1: {
        objectArray[0] = "icons/Ini4ideaIcons";
        break;
      }
    }
    switch (n) {
      default: {
        objectArray[1] = "icons/Ini4ideaIcons";
        break;
      }
      case 1: {
        objectArray[1] = "load";
        break;
      }
    }
    switch (n) {
      default: {
        objectArray[2] = "load";
        break;
      }
      case 1: {
        break;
      }
    }
    string = String.format(format, objectArray);
    switch (n) {
      default: {
        exception = new IllegalArgumentException(string);
        break;
      }
      case 1: {
        exception = new IllegalStateException(string);
        break;
      }
    }
    throw exception;
  }
}
