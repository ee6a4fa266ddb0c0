package unnamed;

import com.swabunga.spell.event.AbstractWordTokenizer;
import com.swabunga.spell.event.Word;

/**
 * Gives the spell checker the words of an article. The text holds one char per item, so word
 * positions are item indices; a replaced word is cut from the article and the new one inserted in
 * its place.
 */
public class ArticleWordTokenizer extends AbstractWordTokenizer {

    private Article article;

    public ArticleWordTokenizer(Article article) {
        super(textOf(article));
        this.article = article;
    }

    private static String textOf(Article article) {
        char[] chars = article.getChars();
        return (chars == null) ? "" : new String(chars);
    }

    @Override
    public void replaceWord(String newWord) {
        Word word = finder.current();
        TextSelection cursor = article.getCursor();
        cursor.setEnd(word.getStart());
        cursor.setStart(word.getEnd());
        article.getUndoManager().beginTransaction();
        article.cutSelection();
        article.insertText(newWord);
        article.getUndoManager().commitTransaction();
        article.updateLineCount();
        finder.replace(newWord);
    }
}
