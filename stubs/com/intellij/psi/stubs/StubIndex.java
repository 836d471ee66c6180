// Stand-in for the IntelliJ Platform's StubIndex: asks each element type in the open files for its index entries, on every call.
package com.intellij.psi.stubs;

import com.intellij.lang.ASTNode;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.search.GlobalSearchScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class StubIndex {
  /**
   * The scope is ignored, and only the files in the project's list are searched.
   */
  public static <K, Psi extends PsiElement> Collection<Psi> getElements(StubIndexKey<K, Psi> key, K value, Project project,
                                                                        GlobalSearchScope scope, Class<Psi> requiredClass) {
    List<Psi> found = new ArrayList<>();
    if (project.extensions.containsKey(List.of("stubIndex", key))) {
      for (PsiFile file : project.files) collect(file.getNode(), List.of(key, value), requiredClass, found);
    }
    return found;
  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  private static <Psi> void collect(ASTNode node, List<Object> entry, Class<Psi> requiredClass, List<Psi> found) {
    if (node.getElementType() instanceof IStubElementType type) {
      IndexSink sink = new IndexSink();
      // Stubs are built with no parent, unlike the platform's stub tree.
      type.indexStub(type.createStub(node.getPsi(), null), sink);
      if (sink.occurrences.contains(entry)) found.add(requiredClass.cast(node.getPsi()));
    }
    for (ASTNode kid : node.kids) collect(kid, entry, requiredClass, found);
  }
}
