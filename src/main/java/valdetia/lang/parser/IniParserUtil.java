package valdetia.lang.parser;

import com.intellij.lang.PsiBuilder;
import com.intellij.lang.parser.GeneratedParserUtilBase;

/**
 * Parser helpers beyond the generated base: the external rules that the grammar names.
 */
public class IniParserUtil extends GeneratedParserUtilBase {
    /**
     * True when a line break stands between the previous token and the current one, or when no
     * token comes before it.
     */
    public static boolean isAfterNewLine(PsiBuilder b, int l) {
        final CharSequence text = b.getOriginalText();
        // Walks back from just before the current token, skipping only spaces and tabs. Any other
        // character means the token shares its line with earlier text.
        for (int i = b.getCurrentOffset() - 1; i >= 0; i--) {
            final char c = text.charAt(i);
            if (c == '\n' || c == '\r')
                return true;
            if (c != ' ' && c != '\t')
                return false;
        }
        // Also reached at offset 0, where the loop never runs, so the first token of a file counts
        // as starting a line.
        return true;
    }
}
