package unnamed;

import java.io.File;

import org.apache.fop.layout.hyphenation.Hyphenation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.cytenia.edoc.MainApp;

/**
 * Finds the hyphen points of words with the patterns of one locale, read from
 * MainApp.hyphensDir + "lang_COUNTRY.xml", else "lang.xml". Without a pattern file no word is
 * hyphenated.
 */
public class Hyphenator {

    private static final Logger logger = LoggerFactory.getLogger(Hyphenator.class);
    private TernaryTree patterns;

    public Hyphenator(String lang, String country, int leftMin, int rightMin) {
        File file = new File(MainApp.hyphensDir + lang + "_" + country + ".xml");
        if (!file.exists()) {
            file = new File(MainApp.hyphensDir + lang + ".xml");
        }
        try {
            if (file.exists()) {
                patterns = new TernaryTree(file.getPath());
            }
        } catch (Exception ex) {
            logger.warn("Hyphenation patterns not loaded: " + file, ex);
        }
    }

    /**
     * Returns the word's hyphen points, keeping at least before letters before and after letters
     * after each one, or null when there is none.
     */
    public HyphenatedWord hyphenate(char[] word, int offset, int len, int before, int after) {
        Hyphenation hyphenation = (patterns == null) ? null : patterns.hyphenate(word, offset, len, before, after);
        return (hyphenation == null) ? null : new HyphenatedWord(new String(word, offset, len), hyphenation.getHyphenationPoints());
    }
}
