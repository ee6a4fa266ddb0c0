/*
 * Defines a fixed set of IPTC record entries, each pairing a numeric id with a name. Equality and
 * hashing look at the id alone. fromId finds a constant by id by scanning IptcTagTable.tags. None
 * of the static initializers here refer to IptcTagTable. So whichever class loads first, the table
 * is filled with fully built constants and never holds null entries.
 */
package unnamed;

public class IptcTag {

    /**
     * Ids rise strictly from 0 to 232 across the constants that follow, with gaps, for example 0,
     * 3, 4, 5, 7. No id repeats, so each id maps to at most one constant.
     */
    public static final IptcTag applicationRecordVersion = new IptcTag(0, "ApplicationRecordVersion");
    public static final IptcTag objectTypeReference = new IptcTag(3, "ObjectTypeReference");
    public static final IptcTag objectAttributeReference = new IptcTag(4, "ObjectAttributeReference");
    public static final IptcTag objectName = new IptcTag(5, "ObjectName");
    public static final IptcTag editStatus = new IptcTag(7, "EditStatus");
    public static final IptcTag editorialUpdate = new IptcTag(8, "EditorialUpdate");
    public static final IptcTag urgency = new IptcTag(10, "Urgency");
    public static final IptcTag subjectReference = new IptcTag(12, "SubjectReference");
    public static final IptcTag category = new IptcTag(15, "Category");
    public static final IptcTag supplementalCategories = new IptcTag(20, "SupplementalCategories");
    public static final IptcTag fixtureIdentifier = new IptcTag(22, "FixtureIdentifier");
    public static final IptcTag keywords = new IptcTag(25, "Keywords");
    public static final IptcTag contentLocationCode = new IptcTag(26, "ContentLocationCode");
    public static final IptcTag contentLocationName = new IptcTag(27, "ContentLocationName");
    public static final IptcTag releaseDate = new IptcTag(30, "ReleaseDate");
    public static final IptcTag releaseTime = new IptcTag(35, "ReleaseTime");
    public static final IptcTag expirationDate = new IptcTag(37, "ExpirationDate");
    public static final IptcTag expirationTime = new IptcTag(38, "ExpirationTime");
    public static final IptcTag specialInstructions = new IptcTag(40, "SpecialInstructions");
    public static final IptcTag actionAdvised = new IptcTag(42, "ActionAdvised");
    public static final IptcTag referenceService = new IptcTag(45, "ReferenceService");
    public static final IptcTag referenceDate = new IptcTag(47, "ReferenceDate");
    public static final IptcTag referenceNumber = new IptcTag(50, "ReferenceNumber");
    public static final IptcTag dateCreated = new IptcTag(55, "DateCreated");
    public static final IptcTag timeCreated = new IptcTag(60, "TimeCreated");
    public static final IptcTag digitalCreationDate = new IptcTag(62, "DigitalCreationDate");
    public static final IptcTag digitalCreationTime = new IptcTag(63, "DigitalCreationTime");
    public static final IptcTag originatingProgram = new IptcTag(65, "OriginatingProgram");
    public static final IptcTag programVersion = new IptcTag(70, "ProgramVersion");
    public static final IptcTag objectCycle = new IptcTag(75, "ObjectCycle");
    public static final IptcTag byLine = new IptcTag(80, "ByLine");
    public static final IptcTag byLineTitle = new IptcTag(85, "ByLineTitle");
    public static final IptcTag city = new IptcTag(90, "City");
    public static final IptcTag subLocation = new IptcTag(92, "SubLocation");
    public static final IptcTag province = new IptcTag(95, "Province");
    public static final IptcTag countryCode = new IptcTag(100, "CountryCode");
    public static final IptcTag countryName = new IptcTag(101, "CountryName");
    public static final IptcTag originalTransmissionRef = new IptcTag(103, "OriginalTransmissionRef");
    public static final IptcTag headline = new IptcTag(105, "Headline");
    public static final IptcTag credit = new IptcTag(110, "Credit");
    public static final IptcTag source = new IptcTag(115, "Source");
    public static final IptcTag copyrightNotice = new IptcTag(116, "CopyrightNotice");
    public static final IptcTag contact = new IptcTag(118, "Contact");
    public static final IptcTag caption = new IptcTag(120, "Caption");
    public static final IptcTag writer = new IptcTag(122, "Writer");
    public static final IptcTag rasterizedCaption = new IptcTag(125, "RasterizedCaption");
    public static final IptcTag imageType = new IptcTag(130, "ImageType");
    public static final IptcTag imageOrientation = new IptcTag(131, "ImageOrientation");
    public static final IptcTag languageIdentifier = new IptcTag(135, "LanguageIdentifier");
    public static final IptcTag audioType = new IptcTag(150, "AudioType");
    public static final IptcTag audioSamplingRate = new IptcTag(151, "AudioSamplingRate");
    public static final IptcTag audioSamplingResolution = new IptcTag(152, "AudioSamplingResolution");
    public static final IptcTag audioDuration = new IptcTag(153, "AudioDuration");
    public static final IptcTag audioOutcue = new IptcTag(154, "AudioOutcue");
    public static final IptcTag shortDocumentId = new IptcTag(186, "ShortDocumentID");
    public static final IptcTag uniqueDocumentId = new IptcTag(187, "UniqueDocumentID");
    public static final IptcTag objectPreviewFileFormat = new IptcTag(200, "ObjectPreviewFileFormat");
    public static final IptcTag objectPreviewFileVersion = new IptcTag(201, "ObjectPreviewFileVersion");
    public static final IptcTag objectPreviewData = new IptcTag(202, "ObjectPreviewData");
    public static final IptcTag similarityIndex = new IptcTag(228, "SimilarityIndex");
    public static final IptcTag documentHistory = new IptcTag(231, "DocumentHistory");
    public static final IptcTag exifCameraInfo = new IptcTag(232, "ExifCameraInfo");
    /**
     * This is the only field that equals and hashCode compare, so it defines a tag's identity.
     */
    private int tagId;
    /**
     * The name is set once in the constructor and plays no part in equality, hashing or lookup.
     */
    private String tagName;

    /**
     * The constructor is public, so callers can create tags beyond the constants. Such a tag
     * compares equal to any constant with the same id, whatever its name. Example: new IptcTag(5,
     * "X").equals(IptcTag.objectName) is true. fromId still returns only entries held in
     * IptcTagTable.tags.
     */
    public IptcTag(int tagId, String tagName) {
        this.tagId = tagId;
        this.tagName = tagName;
    }

    public int getTagId() {
        return tagId;
    }

    /**
     * getClass() is compared rather than using instanceof. As a result, an instance of a subclass
     * never equals a plain IptcTag, even when both share an id. A null argument returns false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final IptcTag other = (IptcTag) obj;
        if (this.tagId != other.tagId) {
            return false;
        }
        return true;
    }

    /**
     * Returning the id keeps hashCode consistent with equals, because equal tags always share an
     * id. Distinct constant ids also give distinct hashes.
     */
    @Override
    public int hashCode() {
        return tagId;
    }

    /**
     * Walks the table front to back and returns the first tag whose id matches. Since ids are
     * unique, the first match is the only one. Example: fromId(25) returns keywords after 12
     * comparisons. fromId(1) checks all 62 entries and returns null, so callers must handle null
     * for any id the table lacks.
     */
    public static IptcTag fromId(int tagId) {
        for (IptcTag tag : IptcTagTable.tags) {
            if (tag.getTagId() == tagId) {
                return tag;
            }
        }
        return null;
    }
}
