/*
 * Single language object with the id Ini, used by the file type and the formatter.
 */
package valdetia;

import com.intellij.lang.Language;

public final class IniLanguage extends Language {

  public static final IniLanguage INSTANCE = new IniLanguage();

  private IniLanguage() {
    super("Ini");
  }
}
