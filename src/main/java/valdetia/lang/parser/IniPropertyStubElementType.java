/*
 * Lets INI properties be represented and indexed without a full parse. createStub keeps only the
 * key text of a parsed property, and serialize and deserialize write and read that single string.
 * createPsi rebuilds a stub-backed property from the stub. indexStub records the key upper-cased
 * under IniPropertyKeyIndex, so lookups ignore case.
 */
package valdetia.lang.parser;

import com.intellij.openapi.util.text.StringUtil;
import com.intellij.psi.stubs.IStubElementType;
import com.intellij.psi.stubs.IndexSink;
import com.intellij.psi.stubs.StubElement;
import com.intellij.psi.stubs.StubInputStream;
import com.intellij.psi.stubs.StubOutputStream;

import valdetia.IniLanguage;
import valdetia.ide.IniPropertyKeyIndex;
import valdetia.lang.psi.IniProperty;
import valdetia.lang.psi.impl.IniPropertyImpl;
import valdetia.lang.psi.stubs.IniPropertyStub;
import valdetia.lang.psi.stubs.IniPropertyStubImpl;

import java.io.IOException;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;

public class IniPropertyStubElementType extends IStubElementType<IniPropertyStub, IniProperty> {

    public IniPropertyStubElementType(@NotNull @NonNls String debugName) {
        super(debugName, IniLanguage.INSTANCE);
    }

    public IniProperty createPsi(@NotNull IniPropertyStub stub) {
        return new IniPropertyImpl(stub, this);
    }

    public @NotNull
    IniPropertyStub createStub(@NotNull IniProperty psi, StubElement<?> parentStub) {
        // Only the text of the whole key element is kept; the property's value is not stored in
        // the stub.
        return new IniPropertyStubImpl(parentStub, psi.getIniKey().getText());
    }

    public @NotNull
    String getExternalId() {
        // Stored stubs are matched to their element type by this id, so it must stay stable and
        // distinct from other stub types.
        return "iniProperties.prop";
    }

    public void serialize(@NotNull IniPropertyStub stub, @NotNull StubOutputStream dataStream) throws IOException {
        dataStream.writeName(stub.getKeyText());
    }

    public @NotNull
    IniPropertyStub deserialize(@NotNull StubInputStream dataStream, StubElement parentStub) throws IOException {
        // Reads back the one name written by serialize; the two methods must handle the same
        // fields in the same order.
        return new IniPropertyStubImpl(parentStub, dataStream.readNameString());
    }

    public void indexStub(@NotNull IniPropertyStub stub, @NotNull IndexSink sink) {
        // Example: a key "Port" is recorded as "PORT", so a query has to be upper-cased the same
        // way to match it.
        sink.occurrence(IniPropertyKeyIndex.KEY, StringUtil.toUpperCase(stub.getKeyText()));
    }
}
