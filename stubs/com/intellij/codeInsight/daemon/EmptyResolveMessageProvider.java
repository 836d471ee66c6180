// Stand-in for the IntelliJ Platform's EmptyResolveMessageProvider.
package com.intellij.codeInsight.daemon;

public interface EmptyResolveMessageProvider {
  String getUnresolvedMessagePattern();
}
