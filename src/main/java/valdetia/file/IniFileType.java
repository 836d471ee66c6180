/*
 * Describes .ini files to the platform. It ties the INI language to the default extension, a fixed
 * name, a localized description from IniBundle and a platform icon.
 */
package valdetia.file;

import com.intellij.icons.AllIcons;
import com.intellij.openapi.fileTypes.LanguageFileType;
import com.intellij.openapi.util.NlsSafe;

import valdetia.IniBundle;
import valdetia.IniLanguage;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

public final class IniFileType extends LanguageFileType {

  /**
   * The private constructor keeps this instance the only one.
   */
  public static final IniFileType INSTANCE = new IniFileType();
  @NlsSafe
  public static final String DEFAULT_EXTENSION = "ini";

  private IniFileType() {
    super(IniLanguage.INSTANCE);
  }

  @Override
  public @NotNull String getName() {
    return "Ini";
  }

  @Override
  public @NotNull String getDescription() {
    // If the bundle returns null, the helper below throws IllegalStateException, so null is never
    // passed on.
    String string = IniBundle.message("filetype.ini.description");
    if (string == null) {
      $$$reportNull$$$0(0); // @NotNull method valdetia/file/IniFileType.getDescription must not return null
    }
    return string;
  }

  @Override
  public @NotNull String getDefaultExtension() {
    return DEFAULT_EXTENSION;
  }

  @Override
  public Icon getIcon() {
    return AllIcons.Debugger.Threads;
  }

  private static void $$$reportNull$$$0(int n) {
    String string = String.format("@NotNull method %s.%s must not return null", "ini4idea/file/IniFileType", "getDescription");
    throw new IllegalStateException(string);
  }
}
