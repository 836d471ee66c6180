/*
 * A section header with its brackets, such as [general].
 */
package valdetia.lang.psi;

public interface IniSectionName extends IniPsiElement {
}
