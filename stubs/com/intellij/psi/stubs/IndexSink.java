// Stand-in for the IntelliJ Platform's IndexSink: collects the index entries of one stub.
package com.intellij.psi.stubs;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IndexSink {
  final Set<List<Object>> occurrences = new HashSet<>();

  public <K> void occurrence(StubIndexKey<K, ?> indexKey, K value) {
    occurrences.add(List.of(indexKey, value));
  }
}
