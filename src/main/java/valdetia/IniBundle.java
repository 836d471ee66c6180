/*
 * Gives access to the messages.IniBundle resource bundle through one shared DynamicBundle. message
 * looks up a key at once and fills in its parameters. messagePointer returns a Supplier that
 * defers the lookup until the supplier is called. Both methods check their arguments and their
 * result for null and pass any null to the reporting helper, which throws.
 */
package valdetia;

import com.intellij.DynamicBundle;

import java.util.function.Supplier;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.PropertyKey;

public final class IniBundle {

  private static final @NonNls String BUNDLE = "messages.IniBundle";

  private static final DynamicBundle INSTANCE = new DynamicBundle(IniBundle.class, BUNDLE);

  /**
   * The class cannot be instantiated; all access goes through the static methods.
   */
  private IniBundle() {
  }

  public static @Nls @NotNull String message(@PropertyKey(resourceBundle = BUNDLE) @NotNull String key, Object @NotNull... params) {
    if (key == null) {
      $$$reportNull$$$0(0); // Argument for @NotNull parameter 'key' of valdetia/IniBundle.message must not be null
    }
    if (params == null) {
      $$$reportNull$$$0(1); // Argument for @NotNull parameter 'params' of valdetia/IniBundle.message must not be null
    }
    String string = INSTANCE.getMessage(key, params);
    if (string == null) {
      $$$reportNull$$$0(2); // @NotNull method valdetia/IniBundle.message must not return null
    }
    return string;
  }

  public static @NotNull Supplier<@Nls String> messagePointer(@PropertyKey(resourceBundle = BUNDLE) @NotNull String key, Object @NotNull... params) {
    if (key == null) {
      $$$reportNull$$$0(3); // Argument for @NotNull parameter 'key' of valdetia/IniBundle.messagePointer must not be null
    }
    if (params == null) {
      $$$reportNull$$$0(4); // Argument for @NotNull parameter 'params' of valdetia/IniBundle.messagePointer must not be null
    }
    Supplier<String> supplier = INSTANCE.getLazyMessage(key, params);
    if (supplier == null) {
      $$$reportNull$$$0(5); // @NotNull method valdetia/IniBundle.messagePointer must not return null
    }
    return supplier;
  }

  /**
   * Codes 2 and 5 report a null return and throw IllegalStateException. Codes 0, 1, 3 and 4 report
   * a null argument and throw IllegalArgumentException. The parameter is params for codes 1 and 4
   * and key otherwise. The method is message for codes 0 to 2 and messagePointer for codes 3 to 5.
   * For example, code 4 yields the params-argument message for messagePointer.
   */
  private static void $$$reportNull$$$0(int n) {
    RuntimeException exception;
    String string;
    String format;
    Object[] objectArray;
    switch (n) {
      default: {
        format = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        break;
      }
      case 2: 
      case 5: {
        format = "@NotNull method %s.%s must not return null";
        break;
      }
    }
    switch (n) {
      default: {
        objectArray = new Object[3];
        break;
      }
      case 2: 
      case 5: {
        objectArray = new Object[2];
        break;
      }
    }
    switch (n) {
      case 1: 
      case 4: {
        objectArray[0] = "params";
        break;
      }
      case 2: 
      case 5: {
        objectArray[0] = "ini4idea/IniBundle";
        break;
      }
      default: {
        objectArray[0] = "key";
        break;
      }
    }
    switch (n) {
      case 2: {
        objectArray[1] = "message";
        break;
      }
      case 5: {
        objectArray[1] = "messagePointer";
        break;
      }
      default: {
        objectArray[1] = "ini4idea/IniBundle";
        break;
      }
    }
    switch (n) {
      case 2: 
      case 5: {
        break;
      }
      case 3: 
      case 4: {
        objectArray[2] = "messagePointer";
        break;
      }
      default: {
        objectArray[2] = "message";
      }
    }
    string = String.format(format, objectArray);
    switch (n) {
      default: {
        exception = new IllegalArgumentException(string);
        break;
      }
      case 2: 
      case 5: {
        exception = new IllegalStateException(string);
      }
    }
    throw exception;
  }
}
