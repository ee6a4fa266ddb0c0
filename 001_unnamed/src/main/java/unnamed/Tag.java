/*
 * Identifies a metadata tag by directory index and tag type, and gives it a display name. Known
 * tags are singleton subclasses listed in TagTables. createTag returns such a singleton when the
 * directory's own table has the type; otherwise it builds a plain Tag, borrowing a name from
 * extraTags or from another table. Equality ignores the name.
 */
package unnamed;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A metadata tag, identified by its directory and tag type.
 */
public class Tag {

    private static final Logger logger = LoggerFactory.getLogger(Tag.class);

    protected Tag(int theDir, int theType, String theName) {
        directoryType = theDir;
        tagType = theType;
        tagName = theName;
    }

    /**
     * theDirectoryType must be 0 to 10, since findTag uses it as an index. Example: createTag(10,
     * 0x8568) returns AfcpIptcTag.instance. For a directory whose table lacks that type, the
     * extraTags scan yields a new Tag named "AFCP_ IPTC" under the given directory.
     */
    public static Tag createTag(int theDirectoryType, int theTagType) {
        Tag tag = TagTables.findTag(theDirectoryType, theTagType);
        if (tag != null) {
            return tag; // known tag
        }

        Tag exiftag = TagTables.findExifTag(theTagType);
        if (exiftag != null) {
            return new Tag(theDirectoryType, theTagType, exiftag.getTagName());
        }

        tag = TagTables.findAnyTag(theTagType);
        if (tag != null) {
            // tag for theDirectoyType is unknown, but known to exist in another directory.
            return new Tag(theDirectoryType, theTagType, tag.getTagName());
        }

        // unknown tag
        logger.info("Unknown Tag - dir: " + TagTables.getDirectoryName(theDirectoryType) + " id:" + theTagType);
        return new Tag(theDirectoryType, theTagType, "Unknown Tag");
    }

    public int getTagType() {
        return tagType;
    }

    public String getTagName() {
        return tagName;
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        // The classes must match, so a subclass singleton never equals a plain Tag with the same
        // directory and type.
        if (getClass() != other.getClass()) {
            return false;
        }

        Tag locTag = (Tag) other;

        if (directoryType != locTag.directoryType) {
            return false;
        }

        if (tagType != locTag.tagType) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        return getTagName().hashCode();
    }

    /**
     * Returns null for every value at this level.
     */
    public Date toDate(Object theValue) {
        return null;
    }

    private int directoryType;
    private int tagType;
    private String tagName;
}
