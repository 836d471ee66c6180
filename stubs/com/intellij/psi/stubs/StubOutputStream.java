// Stand-in for the IntelliJ Platform's StubOutputStream: writes stub data.
package com.intellij.psi.stubs;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class StubOutputStream extends DataOutputStream {
  public StubOutputStream(OutputStream out) {
    super(out);
  }

  /**
   * A null name throws here, while the platform writes a marker for it.
   */
  public void writeName(String name) throws IOException {
    writeUTF(name);
  }
}
