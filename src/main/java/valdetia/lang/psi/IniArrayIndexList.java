/*
 * The run of indexes after a key name, [0][1] in arr[0][1].
 */
package valdetia.lang.psi;

public interface IniArrayIndexList extends IniPsiElement {
}
