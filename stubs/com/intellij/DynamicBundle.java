// Stand-in for the IntelliJ Platform's DynamicBundle: messages from a resource bundle of the owner's class loader.
package com.intellij;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.function.Supplier;

public class DynamicBundle {
  private final Class<?> owner;
  private final String name;

  public DynamicBundle(Class<?> owner, String name) {
    this.owner = owner;
    this.name = name;
  }

  public String getMessage(String key, Object... params) {
    String text = ResourceBundle.getBundle(name, Locale.getDefault(), owner.getClassLoader()).getString(key);
    return params.length == 0 ? text : MessageFormat.format(text, params);
  }

  public Supplier<String> getLazyMessage(String key, Object... params) {
    return () -> getMessage(key, params);
  }
}
