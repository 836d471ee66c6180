package valdetia.lang.psi.stubs;

import com.intellij.psi.stubs.StubElement;

import valdetia.lang.psi.IniProperty;

/**
 * What the index keeps of a property: its key's text.
 */
public interface IniPropertyStub extends StubElement<IniProperty> {
    /**
     * Key as written, with case and indexes kept: "arr[0][1]".
     */
    String getKeyText();
}
