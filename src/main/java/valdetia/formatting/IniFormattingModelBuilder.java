/*
 * Creates the formatting model the platform uses to reformat INI files. createModel reads the
 * current code style settings and builds a spacing rule set from them. It then wraps the context's
 * node in a root IniBlock with no indent, no wrapping and a fresh alignment. The blocks below the
 * root are built by IniBlock from there and share the same spacing rules. The reporting helper
 * turns a null context or a null model into an exception.
 */
package valdetia.formatting;

import com.intellij.formatting.Alignment;
import com.intellij.formatting.FormattingContext;
import com.intellij.formatting.FormattingModel;
import com.intellij.formatting.FormattingModelBuilder;
import com.intellij.formatting.FormattingModelProvider;
import com.intellij.formatting.Indent;
import com.intellij.formatting.SpacingBuilder;
import com.intellij.formatting.Wrap;
import com.intellij.formatting.WrapType;
import com.intellij.psi.codeStyle.CodeStyleSettings;
import com.intellij.psi.codeStyle.CommonCodeStyleSettings;

import valdetia.IniLanguage;
import valdetia.lang.IniElementTypes;
import valdetia.lang.IniTokenTypes;

import org.jetbrains.annotations.NotNull;

public final class IniFormattingModelBuilder implements FormattingModelBuilder {

  @Override
  public @NotNull FormattingModel createModel(@NotNull FormattingContext formattingContext) {
    if (formattingContext == null) {
      $$$reportNull$$$0(0); // Argument for @NotNull parameter 'formattingContext' of valdetia/formatting/IniFormattingModelBuilder.createModel must not be null
    }
    // The settings are read once and used both for the spacing rules and for the model, so both
    // see the same style.
    CodeStyleSettings settings = formattingContext.getCodeStyleSettings();
    FormattingModel formattingModel =
      FormattingModelProvider.createFormattingModelForPsiFile(formattingContext.getContainingFile(),
                                                              new IniBlock(formattingContext.getNode(),
                                                                           Wrap.createWrap(WrapType.NONE, false),
                                                                           Alignment.createAlignment(),
                                                                           createSpaceBuilder(settings),
                                                                           Indent.getNoneIndent()),
                                                              settings);
    if (formattingModel == null) {
      $$$reportNull$$$0(1); // @NotNull method valdetia/formatting/IniFormattingModelBuilder.createModel must not return null
    }
    return formattingModel;
  }

  private static SpacingBuilder createSpaceBuilder(CodeStyleSettings settings) {
    CommonCodeStyleSettings commonSettings = settings.getCommonSettings(IniLanguage.INSTANCE);
    // SpacingBuilder checks rules in the order given and uses the first one that matches. Around
    // the assignment operator it puts one space when the common setting for spaces around
    // assignments is on, and none when it is off. With the setting on, key=value becomes key =
    // value; with it off, key = value becomes key=value. Before a key the rule allows no spaces,
    // which removes spaces in front of keys.
    return new SpacingBuilder(settings, IniLanguage.INSTANCE).around(IniTokenTypes.ASSIGNMENT_OPERATOR)
                                                             .spaceIf(commonSettings.SPACE_AROUND_ASSIGNMENT_OPERATORS)
                                                             .before(IniElementTypes.INI_KEY)
                                                             .none();
  }

  /**
   * Code 1 marks a null model and throws IllegalStateException naming createModel. Any other code
   * marks a null formattingContext and throws IllegalArgumentException.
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
        objectArray[0] = "formattingContext";
        break;
      }
      case 1: {
        objectArray[0] = "ini4idea/formatting/IniFormattingModelBuilder";
      }
    }
    switch (n) {
      default: {
        objectArray[1] = "ini4idea/formatting/IniFormattingModelBuilder";
        break;
      }
      case 1: {
        objectArray[1] = "createModel";
      }
    }
    switch (n) {
      default: {
        objectArray[2] = "createModel";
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
      }
    }
    throw exception;
  }
}
