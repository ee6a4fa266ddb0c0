/*
 * Holds descriptive fields for a print run, set once through the constructor and never changed
 * afterwards. The String getters return "" instead of null, and the two flags are returned as
 * stored.
 */
package unnamed;

/////////////////////////////////////////////////////////////////////////////
public class PrintOptions {

    private String name;
    private String family;
    private boolean familyVisible;
    private boolean compatibleVisible;
    private String release;
    private String subject;
    private String code;
    private String modelType;
    private String title;
    private String author;
    private String creationDate;

    //////////////////////////////////////////////////////////////////////
    public PrintOptions(String name, String family, boolean familyVisible, boolean compatibleVisible, String release, String title, String subject, String code, String modelType, String author, String creationDate) {
        // Fields take the arguments in parameter order, except modelType (the ninth argument),
        // which is assigned last.
        this.name = name;
        this.family = family;
        this.familyVisible = familyVisible;
        this.compatibleVisible = compatibleVisible;
        this.release = release;
        // Title comes sixth, before subject, unlike the field order. Because these arguments are
        // all Strings, a call site that swaps them still compiles.
        this.title = title;
        this.subject = subject;
        this.code = code;
        this.author = author;
        this.creationDate = creationDate;
        this.modelType = modelType;
    }

    //////////////////////////////////////////////////////////////////////
    public String getName() {
        // A null field yields "", as in every String getter here, so callers can concatenate or
        // measure the result without checks.
        return name == null ? "" : name;
    }

    //////////////////////////////////////////////////////////////////////
    public String getFamily() {
        return family == null ? "" : family;
    }

    //////////////////////////////////////////////////////////////////////
    public boolean isFamilyVisible() {
        return familyVisible;
    }

    //////////////////////////////////////////////////////////////////////
    public boolean isCompatibleVisible() {
        return compatibleVisible;
    }

    //////////////////////////////////////////////////////////////////////
    public String getTitle() {
        return title == null ? "" : title;
    }

    //////////////////////////////////////////////////////////////////////
    public String getSubject() {
        return subject == null ? "" : subject;
    }

    //////////////////////////////////////////////////////////////////////
    public String getCode() {
        return code == null ? "" : code;
    }

    //////////////////////////////////////////////////////////////////////
    public String getModelType() {
        return modelType == null ? "" : modelType;
    }

    //////////////////////////////////////////////////////////////////////
    public String getAuthor() {
        return author == null ? "" : author;
    }
}
