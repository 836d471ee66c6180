/*
 * Root PSI element for an INI file, created by the parser definition for each file view. It binds
 * the tree to the INI language and file type. Its presentation for navigation and structure views
 * shows the file name as text, the file's path as location, and the INI file type's icon.
 */
package valdetia.lang.psi;

import com.intellij.extapi.psi.PsiFileBase;
import com.intellij.navigation.ItemPresentation;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.FileViewProvider;

import valdetia.IniLanguage;
import valdetia.file.IniFileType;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class IniFile extends PsiFileBase implements IniPsiElement {
    public IniFile(@NotNull FileViewProvider viewProvider) {
        super(viewProvider, IniLanguage.INSTANCE);
    }

    public @NotNull
    FileType getFileType() {
        return IniFileType.INSTANCE;
    }

    public String toString() {
        return "Ini File";
    }

    @Override
    public ItemPresentation getPresentation() {
        return new ItemPresentation() {
            @NotNull
            public String getPresentableText() {
                return getName();
            }

            @Nullable
            public String getLocationString() {
                final VirtualFile file = getVirtualFile();
                // A file built only in memory may have no virtual file, and then the location is
                // null.
                return file != null ? file.getPresentableUrl() : null;
            }

            @Nullable
            public Icon getIcon(final boolean unused) {
                return IniFileType.INSTANCE.getIcon();
            }
        };
    }
}
