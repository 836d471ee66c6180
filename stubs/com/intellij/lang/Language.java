// Stand-in for the IntelliJ Platform's Language: a language registered under its id.
package com.intellij.lang;

import java.util.HashMap;
import java.util.Map;

public class Language {
  private static final Map<String, Language> REGISTERED = new HashMap<>();

  /**
   * A repeated id silently replaces the earlier language here; the platform rejects it.
   */
  protected Language(String id) {
    REGISTERED.put(id, this);
  }

  public static Language findLanguageByID(String id) {
    return REGISTERED.get(id);
  }
}
