/*
 * Names the stub index that maps key strings to IniProperty elements; lookups pass KEY to
 * StubIndex.getElements, and getKey ties this extension to that same id.
 */
package valdetia.ide;

import com.intellij.psi.stubs.StringStubIndexExtension;
import com.intellij.psi.stubs.StubIndexKey;

import valdetia.lang.psi.IniProperty;

import org.jetbrains.annotations.NotNull;

/**
 * Index of properties by their key, upper-cased.
 */
public class IniPropertyKeyIndex extends StringStubIndexExtension<IniProperty> {
    public static final StubIndexKey<String, IniProperty> KEY = StubIndexKey.createIndexKey("ini.property.key");

    private static final IniPropertyKeyIndex ourInstance = new IniPropertyKeyIndex();

    public static IniPropertyKeyIndex getInstance() {
        return ourInstance;
    }

    @Override
    public @NotNull StubIndexKey<String, IniProperty> getKey() {
        return KEY;
    }
}
