/*
 * Holds a property's key text as written, not upper-cased; the test's serialize and deserialize
 * round trip gives back arr[0][1]. The stub's type is always INI_PROPERTY.
 */
package valdetia.lang.psi.stubs;

import com.intellij.psi.stubs.StubBase;
import com.intellij.psi.stubs.StubElement;

import valdetia.lang.IniElementTypes;
import valdetia.lang.psi.IniProperty;

public class IniPropertyStubImpl extends StubBase<IniProperty> implements IniPropertyStub {
    private final String myKeyText;

    public IniPropertyStubImpl(StubElement<?> parent, String keyText) {
        super(parent, IniElementTypes.INI_PROPERTY);
        myKeyText = keyText;
    }

    @Override
    public String getKeyText() {
        return myKeyText;
    }
}
