/*
 * Runs a Jazzy spell check over one article from its constructor and shows the error dialog for
 * each misspelling. The dictionary language comes from preferences. The main dictionary, the user
 * dictionary and the SpellChecker are kept in static fields, so later runs reuse them while the
 * language code stays the same. Each run adds this instance as the checker's listener, tokenizes
 * the article, checks it and removes itself again. spellingError selects each bad word and scrolls
 * to it before showing it.
 */
package unnamed;

import com.cytenia.edoc.AppInfo;
import com.cytenia.edoc.Main;
import com.cytenia.edoc.MainApp;
import com.swabunga.spell.engine.SpellDictionaryDichoNIO;
import com.swabunga.spell.engine.SpellDictionaryHashMap;
import com.swabunga.spell.event.SpellCheckEvent;
import com.swabunga.spell.event.SpellCheckListener;
import com.swabunga.spell.event.SpellChecker;
import com.swabunga.spell.swing.JSpellDialog;

import java.awt.Component;
import java.io.File;

import javax.swing.WindowConstants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  <P>Main class for spell checker dialog window
 */
public class SpellCheckRunner implements SpellCheckListener {

    /**
     * Logger
     */
    private static final Logger LOG = LoggerFactory.getLogger(SpellCheckRunner.class);
    /**
     * Language code the cached checker was built for; null forces a rebuild on the next run.
     */
    private static String currentLanguage;
    private static SpellDictionaryDichoNIO mainDictionary;
    private static SpellChecker spellChecker;
    /* instance fields */
    private Article article;
    private JSpellDialog spellDialog;
    private DocumentFrame editor;

    public SpellCheckRunner(DocumentFrame editor, final Article text) {
        super();

        this.editor = editor;
        article = text;

        if (article == null) {
            Dialogs.showMessage((Object) Messages2.get("SpellCheck.NoSelectedArticle"));
            return;
        }

        // The language defaults to the UI locale and a stored country is appended, so "en" and
        // "US" give "en_US" and the main dictionary file "en_US.zip" in the dictionaries
        // directory.
        String isoCode = Preferences.getString("Dictionary.Locale.Language", LocaleManager.getLocale().getLanguage());
        String country = Preferences.getString("Dictionary.Locale.Country");
        if (country != null && country.length() > 0) {
            isoCode += "_" + country;
        }
        // Reached only when both the stored language and the locale language are empty.
        if (isoCode.length() == 0) {
            Dialogs.showMessage((Object) Messages2.get("SpellCheck.UndefinedSpellDictionary"));
            return;
        }

        spellDialog = new JSpellDialog(Main.getMainFrame(), AppInfo.getName() + " - Jazzy SpellChecker", true);
        spellDialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        Dialogs.center((Component)Main.getMainFrame(), (Component)spellDialog);

        String mainDictFileName = MainApp.dictionariesDir + isoCode + ".zip";
        File personalDict = new File(MainApp.userDictionaryFile);
        SpellDictionaryHashMap personalDictionary = null;
        String encoding = "ISO-8859-1";

        try {
            // Everything is rebuilt only when the language changes, and the old main dictionary is
            // closed first. currentLanguage stays null until the rebuild finishes, so a failure
            // part way makes the next run try again.
            if (!isoCode.equals(currentLanguage)) {
                if (mainDictionary != null) {
                    mainDictionary.close();
                }
                currentLanguage = null;
                long t1 = System.currentTimeMillis();
                LOG.info("Creating Main Dictionary : " + isoCode);
                mainDictionary = SpellDictionaryDichoNIO.getInstance(mainDictFileName, MainApp.dictionariesDir);

                if (!personalDict.exists()) {
                    personalDict.createNewFile();
                }

                LOG.info("Creating User Dictionary");

                // The phonetic file is optional and is looked up in a subdirectory named after the
                // code; when it is absent, null is passed.
                File phoneticFile = new File(MainApp.dictionariesDir + isoCode + File.separator + isoCode + ".phonet");
                if (!phoneticFile.exists()) {
                    phoneticFile = null;
                }
                personalDictionary = new SpellDictionaryHashMap(personalDict, phoneticFile, encoding);
                spellChecker = new SpellChecker(mainDictionary);
                spellChecker.setUserDictionary(personalDictionary);
                currentLanguage = isoCode;

            }
            // The checker is shared, so the listener is removed after each run to keep earlier
            // runners from receiving later errors.
            spellChecker.addSpellCheckListener(this);
            ArticleWordTokenizer pi = new ArticleWordTokenizer(article);
            int err = spellChecker.checkSpelling(pi);
            spellChecker.removeSpellCheckListener(this);
            spellDialog.dispose();
            // Only a result of -1 shows the no-error message.
            if (err == -1) {
                Dialogs.showMessage((Object) Messages2.get("SpellCheck.NoErrorFound"));
            }
        } catch (Exception ex) {
            LOG.warn("", ex);
            if (spellChecker != null) {
                spellChecker.removeSpellCheckListener(this);
            }
            spellDialog.dispose();
            Dialogs.showMessage((Object) ex.toString());
        }
    }

    public void spellingError(SpellCheckEvent spellCheckEvent) {
        //Get the word context
        int wordContextPosition = spellCheckEvent.getWordContextPosition();
        // End offset of the bad word: for "teh" at position 120 this is 123.
        int invalidWordeLeightOfContextStart = wordContextPosition + spellCheckEvent.getInvalidWord().length();
        TextSelection selection = article.getCursor();

        // End is set to the word's start and start to its end, so with the numbers above the
        // selection covers 120 to 123 before the view scrolls to it.
        selection.setEnd(wordContextPosition);
        selection.setStart(invalidWordeLeightOfContextStart);
        editor.scrollToPoint(selection);
        editor.getCanvas().repaint();
        spellDialog.show(spellCheckEvent);
    }
}
