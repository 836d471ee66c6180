// Stand-in for the IntelliJ Platform's StubInputStream: reads what StubOutputStream wrote.
package com.intellij.psi.stubs;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class StubInputStream extends DataInputStream {
  public StubInputStream(InputStream in) {
    super(in);
  }

  /**
   * This never gives null, while the platform returns null for a name written as null.
   */
  public String readNameString() throws IOException {
    return readUTF();
  }
}
