/*
 * Holds the static bodies behind the INI PSI methods, each taking the element as its first
 * argument. The section helpers read the optional section name. Presentations give text, file name
 * and icon, and return null once the element is invalid. The naming methods read and rename a
 * property's key: setName parses a throwaway property through SimpleElementFactory and swaps its
 * key leaf into the real tree.
 */
package valdetia.lang.psi;

import com.intellij.lang.ASTNode;
import com.intellij.navigation.ItemPresentation;
import com.intellij.psi.PsiElement;
import com.intellij.ui.IconManager;
import com.intellij.ui.PlatformIcons;
import com.intellij.util.IncorrectOperationException;

import icons.ValdetiaIcons;

import javax.swing.Icon;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IniPsiImplUtilClass {
    @Nullable
    public static String getNameText(IniSection section) {
        // Checking validity first avoids reading the children of an element whose tree was dropped
        // after an edit.
        if (!section.isValid()) {
            return null;
        }
        IniSectionName sectionName = section.getIniSectionName();
        // A section without a section-name element yields null, which isNamed reports as false.
        return sectionName == null ? null : sectionName.getText();
    }

    public static boolean isNamed(IniSection section) {
        return getNameText(section) != null;
    }

    /**
     * Item's presentation
     *
     * @return instance of {@link ItemPresentation} for this element
     */
    @NotNull
    public static ItemPresentation getPresentation(final IniProperty property) {
        return new ItemPresentation() {
            @Nullable
            public String getPresentableText() {
                // A presentation can outlive its element, so each call checks validity again
                // instead of caching the text.
                if (!property.isValid()) {
                    return null;
                }
                return property.getIniKey().getText();
            }

            @Nullable
            public String getLocationString() {
                if (!property.isValid()) {
                    return null;
                }
                return property.getContainingFile().getName();
            }

            @NotNull
            public Icon getIcon(final boolean open) {
                return IconManager.getInstance().getPlatformIcon(PlatformIcons.Property);
            }
        };
    }

    /**
     * Item's presentation
     *
     * @return instance of {@link ItemPresentation} for this element
     */
    @NotNull
    public static ItemPresentation getPresentation(final IniSection section) {
        return new ItemPresentation() {
            @Nullable
            public String getPresentableText() {
                // Delegates to getNameText, which does its own validity check, so null means
                // either invalid or unnamed.
                return section.getNameText();
            }

            @Nullable
            public String getLocationString() {
                if (!section.isValid()) {
                    return null;
                }
                return section.getContainingFile().getName();
            }

            @NotNull
            public Icon getIcon(final boolean open) {
                return ValdetiaIcons.Ini_list_of_directives;
            }
        };
    }

    public static @NotNull
    String getName(@NotNull IniProperty property) {
        // Only the key's first child is read, so any later children of the key are left out of the
        // name.
        return property.getIniKey().getFirstChild().getText();
    }

    public static @NotNull
    PsiElement setName(@NotNull IniProperty element, @NotNull String newName) {
        // Example: newName "port" is parsed from the text "port=1"; a name that produces no
        // property leads to the exception.
        final IniProperty newProperty = SimpleElementFactory.createNamedElement(element.getProject(), newName);
        if (newProperty == null) {
            throw new IncorrectOperationException("Not a valid INI key: " + newName);
        }
        // Walks from the dummy property to its key and then to the key's first child, which
        // matches the node replaced below.
        final ASTNode newKeyNode = newProperty.getFirstChild().getFirstChild().getNode();
        final PsiElement key = element.getFirstChild();
        final ASTNode keyNode = key.getFirstChild().getNode();

        // Only the first leaf inside the existing key node is replaced, so the property keeps its
        // value and its place, and the same element is returned.
        element.getNode().getFirstChildNode().replaceChild(keyNode, newKeyNode);
        return element;
    }

    public static PsiElement getNameElement(IniProperty property) {
        return property.getIniKey().getIniKeyName();
    }

    @NonNls
    public static String toString(IniProperty property) {
        return "IniPropertyImpl";
    }
}
