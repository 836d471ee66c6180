/*
 * A property's value text, continuation lines included.
 */
package valdetia.lang.psi;

public interface IniValue extends IniPsiElement {
}
