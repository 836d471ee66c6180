// Stand-in for the IntelliJ Platform's GeneratedParserUtilBase: sections, pins and recovery for generated parsers.
package com.intellij.lang.parser;

import com.intellij.lang.PsiBuilder;
import com.intellij.lang.PsiBuilder.Marker;
import com.intellij.lang.PsiParser;
import com.intellij.psi.TokenType;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;

import java.util.Arrays;

public class GeneratedParserUtilBase {
  public static final int _NONE_ = 0;
  public static final int _COLLAPSE_ = 1;
  public static final int _NOT_ = 2;
  public static final Parser TRUE_CONDITION = (builder, level) -> true;

  public interface Parser {
    boolean parse(PsiBuilder builder, int level);
  }

  /**
   * Returns the builder unchanged, where the platform wraps it in a builder that tracks error
   * state and expected tokens.
   */
  public static PsiBuilder adapt_builder_(IElementType root, PsiBuilder builder, PsiParser parser, TokenSet[] extendsSets) {
    return builder;
  }

  public static boolean recursion_guard_(PsiBuilder builder, int level, String funcName) {
    if (level < 1000) return true;
    builder.error("Maximum recursion level reached in " + funcName);
    return false;
  }

  public static boolean empty_element_parsed_guard_(PsiBuilder builder, String funcName, int position) {
    if (position != current_position_(builder)) return true;
    builder.error("Empty element parsed in " + funcName);
    return false;
  }

  public static int current_position_(PsiBuilder builder) {
    return builder.rawTokenIndex();
  }

  public static boolean nextTokenIs(PsiBuilder builder, IElementType token) {
    return builder.getTokenType() == token;
  }

  /**
   * The frame name is ignored, so no expected tokens are recorded for error messages.
   */
  public static boolean nextTokenIs(PsiBuilder builder, String frameName, IElementType... tokens) {
    return Arrays.asList(tokens).contains(builder.getTokenType());
  }

  public static boolean consumeToken(PsiBuilder builder, IElementType token) {
    if (!nextTokenIs(builder, token)) return false;
    builder.advanceLexer();
    return true;
  }

  public static boolean report_error_(PsiBuilder builder, boolean result) {
    if (!result) builder.error("unexpected " + builder.getTokenType());
    return result;
  }

  public static Marker enter_section_(PsiBuilder builder) {
    return builder.mark();
  }

  public static Marker enter_section_(PsiBuilder builder, int level, int modifiers) {
    return enter_section_(builder, level, modifiers, null, null);
  }

  public static Marker enter_section_(PsiBuilder builder, int level, int modifiers, String frameName) {
    return enter_section_(builder, level, modifiers, null, frameName);
  }

  public static Marker enter_section_(PsiBuilder builder, int level, int modifiers, IElementType elementType, String frameName) {
    Marker marker = builder.mark();
    marker.frameType = elementType;
    marker.frameModifiers = modifiers;
    return marker;
  }

  public static void exit_section_(PsiBuilder builder, Marker marker, IElementType elementType, boolean result) {
    if (!result) marker.rollbackTo();
    else if (elementType != null) marker.done(elementType);
    else marker.drop();
  }

  public static void exit_section_(PsiBuilder builder, int level, Marker marker, boolean result, boolean pinned, Parser eatMore) {
    exit_section_(builder, level, marker, marker.frameType, result, pinned, eatMore);
  }

  public static void exit_section_(PsiBuilder builder, int level, Marker marker, IElementType elementType, boolean result,
                                   boolean pinned, Parser eatMore) {
    // Only an exact _NOT_ is acted on; _COLLAPSE_ and combined modifiers are ignored here, unlike
    // the platform.
    if (marker.frameModifiers == _NOT_) {
      marker.rollbackTo();
      return;
    }
    if (!result && pinned) report_error_(builder, false);
    if (eatMore != null && !builder.eof()) {
      int start = current_position_(builder);
      Marker error = builder.mark();
      while (!builder.eof() && eatMore.parse(builder, level + 1)) builder.advanceLexer();
      if (current_position_(builder) == start) error.drop();
      else error.done(TokenType.ERROR_ELEMENT);
    }
    exit_section_(builder, marker, elementType, result || pinned);
  }
}
