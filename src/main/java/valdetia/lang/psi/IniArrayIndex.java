/*
 * One bracketed index on a key, such as [0].
 */
package valdetia.lang.psi;

public interface IniArrayIndex extends IniPsiElement {
}
