/*
 * Keeps save-history entries in a list appended at the end and trimmed from the front. addChild
 * and addEntry append loaded entries as they are; pushEntry is the save path, and once it has run
 * on this instance each later push replaces the last entry instead of adding one. Trimming keeps
 * at most the Save.HistoryMax preference, default 25, which is written back so it stays stored; 26
 * entries with a maximum of 25 drop the oldest one.
 */
package unnamed;

import java.util.LinkedList;

public class HistoryList extends BaseNode {

    protected LinkedList entries = new LinkedList();
    protected boolean collapsible = false;

    public HistoryList(XmlElement parent) {
        super(parent);
    }

    @Override
    public void addChild(XmlElement child) {
        if (child instanceof TripleTextElement) {
            addEntry((TripleTextElement) child);
        }
    }

    public void addEntry(TripleTextElement entry) {
        entries.add(entry);
    }

    public void pushEntry(TripleTextElement entry) {
        if (collapsible && entries.size() > 0) {
            entries.removeLast();
        }

        entries.add(entry);
        int entryMax = Preferences.getInt("Save.HistoryMax", 25);
        Preferences.setInt("Save.HistoryMax", entryMax);
        int toDelete = entries.size() - entryMax;

        for (int i = 0; i < toDelete; i++) {
            entries.removeFirst();
        }

        collapsible = true;
    }

    public LinkedList getEntries() {
        return entries;
    }

    @Override
    public PropertyContainer getKind() {
        return HistoryFeature.INSTANCE;
    }
}
