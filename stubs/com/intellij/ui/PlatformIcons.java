// Stand-in for the IntelliJ Platform's PlatformIcons.
package com.intellij.ui;

/**
 * The platform's enum has many more constants than this one.
 */
public enum PlatformIcons { Property }
