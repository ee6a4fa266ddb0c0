package unnamed;

/////////////////////////////////////////////////////////////////////////////
public class PrintOptions {

    private String title;
    private String subtitle;
    private boolean showBorder;
    private boolean showPageNumber;
    private String caption;
    private String author;
    private String keywords;
    private String footerText;
    private String header;
    private String footer;
    private String notes;

    //////////////////////////////////////////////////////////////////////
    public PrintOptions(String tl, String sb, boolean bd, boolean pg, String ca, String he, String au, String ke, String ft, String fo, String no) {
        // Fields take the arguments in parameter order, except footerText (ninth argument, ft),
        // which is assigned last.
        title = tl;
        subtitle = sb;
        showBorder = bd;
        showPageNumber = pg;
        caption = ca;
        header = he;
        author = au;
        keywords = ke;
        // fo is the tenth argument and becomes the footer, which is distinct from footerText.
        footer = fo;
        notes = no;
        footerText = ft;
    }

    //////////////////////////////////////////////////////////////////////
    public String getTitle() {
        // String getters return an empty string instead of null, so callers can concatenate or
        // measure them without null checks.
        return title == null ? "" : title;
    }

    //////////////////////////////////////////////////////////////////////
    public String getSubtitle() {
        return subtitle == null ? "" : subtitle;
    }

    //////////////////////////////////////////////////////////////////////
    public boolean isShowBorder() {
        return showBorder;
    }

    //////////////////////////////////////////////////////////////////////
    public boolean isShowPageNumber() {
        return showPageNumber;
    }

    //////////////////////////////////////////////////////////////////////
    public String getHeader() {
        return header == null ? "" : header;
    }

    //////////////////////////////////////////////////////////////////////
    public String getAuthor() {
        return author == null ? "" : author;
    }

    //////////////////////////////////////////////////////////////////////
    public String getKeywords() {
        return keywords == null ? "" : keywords;
    }

    //////////////////////////////////////////////////////////////////////
    public String getFooterText() {
        return footerText == null ? "" : footerText;
    }

    //////////////////////////////////////////////////////////////////////
    public String getFooter() {
        return footer == null ? "" : footer;
    }
}
