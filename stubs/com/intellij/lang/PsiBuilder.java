// Stand-in for the IntelliJ Platform's PsiBuilder: lexes the whole text, then builds the tree from markers.
package com.intellij.lang;

import com.intellij.lexer.Lexer;
import com.intellij.psi.TokenType;
import com.intellij.psi.tree.IElementType;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PsiBuilder {
  private final ParserDefinition definition;
  private final CharSequence text;
  private final List<IElementType> types = new ArrayList<>();
  private final List<Integer> starts = new ArrayList<>();
  private final List<Integer> ends = new ArrayList<>();
  private final List<Marker> markers = new ArrayList<>();
  private int index;
  private int clock;

  public PsiBuilder(ParserDefinition definition, Lexer lexer, CharSequence text) {
    this.definition = definition;
    this.text = text;
    for (lexer.start(text); lexer.getTokenType() != null; lexer.advance()) {
      types.add(lexer.getTokenType());
      starts.add(lexer.getTokenStart());
      ends.add(lexer.getTokenEnd());
    }
    starts.add(text.length());
  }

  private boolean skipped(int i) {
    return definition.getWhitespaceTokens().contains(types.get(i)) || definition.getCommentTokens().contains(types.get(i));
  }

  private int lastConsumedEnd() {
    int end = index;
    while (end > 0 && skipped(end - 1)) end--;
    return end;
  }

  public IElementType getTokenType() {
    while (index < types.size() && skipped(index)) index++;
    return index < types.size() ? types.get(index) : null;
  }

  public void advanceLexer() {
    if (getTokenType() != null) index++;
  }

  public boolean eof() {
    return getTokenType() == null;
  }

  public int getCurrentOffset() {
    getTokenType();
    return starts.get(index);
  }

  public CharSequence getOriginalText() {
    return text;
  }

  public int rawTokenIndex() {
    getTokenType();
    return index;
  }

  public Marker mark() {
    getTokenType();
    Marker marker = new Marker();
    markers.add(marker);
    return marker;
  }

  /**
   * The message is dropped and the error node carries no description, whereas the platform's
   * builder keeps the message on the error element.
   */
  public void error(String message) {
    Marker marker = new Marker();
    marker.start = lastConsumedEnd();
    markers.add(marker);
    marker.done(TokenType.ERROR_ELEMENT);
  }

  /**
   * Takes the first marker as the root over all tokens, without the checks the platform makes that
   * markers are done and properly nested.
   */
  public ASTNode getTreeBuilt() {
    Marker root = markers.get(0);
    root.start = 0;
    root.end = types.size();
    Map<Marker, List<Marker>> kids = new HashMap<>();
    Deque<Marker> open = new ArrayDeque<>();
    for (Marker marker : markers) {
      while (open.peek() != null && open.peek().doneAt < marker.createdAt) open.pop();
      if (open.peek() != null) kids.computeIfAbsent(open.peek(), m -> new ArrayList<>()).add(marker);
      open.push(marker);
    }
    return build(root, kids);
  }

  private ASTNode build(Marker marker, Map<Marker, List<Marker>> kids) {
    ASTNode node = new ASTNode(marker.type, null);
    List<Marker> inner = kids.getOrDefault(marker, List.of());
    int i = marker.start;
    int k = 0;
    while (i < marker.end || k < inner.size()) {
      if (k < inner.size() && (inner.get(k).start <= i || i >= marker.end)) {
        Marker kid = inner.get(k++);
        node.add(build(kid, kids));
        i = Math.max(i, kid.end);
      }
      else {
        node.add(new ASTNode(types.get(i), text.subSequence(starts.get(i), ends.get(i)).toString()));
        i++;
      }
    }
    return node;
  }

  public class Marker {
    private int start = index;
    private int end;
    private final int createdAt = clock++;
    private int doneAt;
    private IElementType type;
    public IElementType frameType;
    public int frameModifiers;

    public void done(IElementType type) {
      this.type = type;
      end = Math.max(start, lastConsumedEnd());
      doneAt = clock++;
    }

    public void drop() {
      markers.remove(this);
    }

    public void rollbackTo() {
      index = start;
      markers.subList(markers.indexOf(this), markers.size()).clear();
    }
  }
}
