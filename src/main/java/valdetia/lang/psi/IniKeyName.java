/*
 * The name part of a key, arr in arr[0][1].
 */
package valdetia.lang.psi;

public interface IniKeyName extends IniPsiElement {
}
