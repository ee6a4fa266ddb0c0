/*
 * Lists all 62 IptcTag constants in declaration order, which is also ascending id order.
 * IptcTag.fromId searches this array.
 */
package unnamed;

public class IptcTagTable {
   /**
    * fromId scans this array, so a constant added to IptcTag but left out here is never returned
    * by a lookup. The ids are unique, so entry order changes only how many comparisons a lookup
    * takes. For example, exifCameraInfo (232) is matched on the 62nd check.
    */
   public static final IptcTag[] tags = {IptcTag.applicationRecordVersion, IptcTag.objectTypeReference,
            IptcTag.objectAttributeReference, IptcTag.objectName, IptcTag.editStatus, IptcTag.editorialUpdate,
            IptcTag.urgency, IptcTag.subjectReference, IptcTag.category, IptcTag.supplementalCategories,
            IptcTag.fixtureIdentifier, IptcTag.keywords, IptcTag.contentLocationCode, IptcTag.contentLocationName,
            IptcTag.releaseDate, IptcTag.releaseTime, IptcTag.expirationDate, IptcTag.expirationTime,
            IptcTag.specialInstructions, IptcTag.actionAdvised, IptcTag.referenceService, IptcTag.referenceDate,
            IptcTag.referenceNumber, IptcTag.dateCreated, IptcTag.timeCreated, IptcTag.digitalCreationDate,
            IptcTag.digitalCreationTime, IptcTag.originatingProgram, IptcTag.programVersion, IptcTag.objectCycle,
            IptcTag.byLine, IptcTag.byLineTitle, IptcTag.city, IptcTag.subLocation, IptcTag.province,
            IptcTag.countryCode, IptcTag.countryName, IptcTag.originalTransmissionRef, IptcTag.headline,
            IptcTag.credit, IptcTag.source, IptcTag.copyrightNotice, IptcTag.contact, IptcTag.caption, IptcTag.writer,
            IptcTag.rasterizedCaption, IptcTag.imageType, IptcTag.imageOrientation, IptcTag.languageIdentifier,
            IptcTag.audioType, IptcTag.audioSamplingRate, IptcTag.audioSamplingResolution, IptcTag.audioDuration,
            IptcTag.audioOutcue, IptcTag.shortDocumentId, IptcTag.uniqueDocumentId, IptcTag.objectPreviewFileFormat,
            IptcTag.objectPreviewFileVersion, IptcTag.objectPreviewData, IptcTag.similarityIndex,
            IptcTag.documentHistory, IptcTag.exifCameraInfo};
}
