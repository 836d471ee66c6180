/*
 * Builds the PSI for a single INI property from a name by parsing a dummy in-memory INI file,
 * which setName uses when renaming a key. createNamedElement writes "name=1" and walks the whole
 * tree with a visitor. It returns the last property found, or null if the text yields none.
 */
package valdetia.lang.psi;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiFileFactory;

import valdetia.file.IniFileType;

import org.jetbrains.annotations.NotNull;

public final class SimpleElementFactory {
    public static IniProperty createNamedElement(final Project project, final String newName) {
        final PsiFile file = createDummyFile(project, newName +"=1");

        // The one-element array lets the anonymous visitor store its result, because captured
        // locals must be effectively final.
        final IniProperty[] ret = new IniProperty[] { null };
        file.accept(new Visitor() {

            @Override
            public void visitIniProperty(@NotNull IniProperty iniProperty) {
                ret[0] = iniProperty;
                super.visitIniProperty(iniProperty);
            }

            public void visitElement(@NotNull PsiElement element) {
                // PsiElementVisitor does not descend on its own; without this recursion only the
                // file node would be visited and no property would be found.
                element.acceptChildren(this);
            }
        });

        return ret[0];
    }

    @NotNull
    private static PsiFile createDummyFile(Project project, String fileText) {
        final String fileName = "DUMMY__." + IniFileType.INSTANCE.getDefaultExtension();
        // Passing false turns off event tracking for this throwaway file, and the current time is
        // used as its modification stamp.
        return PsiFileFactory.getInstance(project).createFileFromText(fileName, IniFileType.INSTANCE, fileText, System.currentTimeMillis(), false);
    }
}
