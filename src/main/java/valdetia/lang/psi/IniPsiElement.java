package valdetia.lang.psi;

import com.intellij.psi.PsiElement;

/**
 * Every element of an INI file's tree, the file included.
 */
public interface IniPsiElement extends PsiElement {
}
