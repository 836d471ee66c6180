// Stand-in for the IntelliJ Platform's Document; the folding builder reads only the tree.
package com.intellij.openapi.editor;

/**
 * Empty here; the platform's Document holds the text.
 */
public class Document {
}
