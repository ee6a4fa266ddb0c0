/*
 * Registry of known tag singletons, grouped into per-directory arrays, plus the lookups
 * Tag.createTag uses to resolve a directory index and a tag type. directoryTagTables maps each
 * index from 0 to 10 to one array, and directoryNames gives the label for the same index. findTag
 * searches one directory's array, findExifTag searches only extraTags, and findAnyTag searches the
 * combined allTags. Static fields initialize in textual order, so allTags, allTagsWithExtras and
 * directoryTagTables must stay below every array they copy or reference. Moved above them, they
 * would fail during class initialization or hold nulls.
 */
package unnamed;

public class TagTables {

  /**
   * Labels by directory index; only getDirectoryName reads them. Index 10, "UNKNOWN", is the
   * fallback of MetadataReader's mapping.
   */
  private static final String[] directoryNames = {
      "IFD0",
      "IFD1",
      "IFD2",
      "SUBIFD",
      "SUBIFD1",
      "SUBIFD2",
      "EXIF",
      "GPS",
      "MAKER_NOTES",
      "INTEROPERABILITY",
      "UNKNOWN"};

  public static String getDirectoryName(int theType) {
    // There is no bounds check: any index outside 0 to 10 throws ArrayIndexOutOfBoundsException.
    return directoryNames[theType];
  }

  /**
   * Directory index 0 table, 78 entries. It is also the first block of allTags, at positions 0 to
   * 77, so findAnyTag checks it before every other table.
   */
  public static final Tag[] ifdTags = {
    ArtistTag.INSTANCE,
    AsShotWhiteXyTag.INSTANCE,
    BaselineExposureTag.INSTANCE,
    BaselineNoiseTag.BASELINE_NOISE,
    BaselineSharpnessTag.BASELINE_SHARPNESS,
    BitsPerSampleTag.BITS_PER_SAMPLE,
    CalibrationIlluminant1Tag.CALIBRATION_ILLUMINANT_1,
    CalibrationIlluminant2Tag.CALIBRATION_ILLUMINANT_2,
    CameraSerialNumberTag.CAMERA_SERIAL_NUMBER,
    CellLengthTag.CELL_LENGTH,
    CellWidthTag.CELL_WIDTH,
    CompressionTag.COMPRESSION,
    CopyrightTag.COPYRIGHT,
    DngBackwardVersionTag.INSTANCE,
    DngLensInfoTag.INSTANCE,
    DngVersionTag.INSTANCE,
    DocumentNameTag.INSTANCE,
    DotRangeTag.INSTANCE,
    FillOrderTag.INSTANCE,
    GrayResponseUnitTag.INSTANCE,
    HalftoneHintsTag.INSTANCE,
    HostComputerTag.INSTANCE,
    ImageDescriptionTag.INSTANCE,
    ImageHeightTag.INSTANCE,
    ImageSourceDataTag.INSTANCE,
    ImageWidthTag.INSTANCE,
    InkSetTag.INSTANCE,
    IptcNaaTag.INSTANCE,
    LinearResponseLimitTag.INSTANCE,
    LocalizedCameraModelTag.INSTANCE,
    MakeTag.INSTANCE,
    MakerNoteSafetyTag.INSTANCE,
    MaxSampleValueTag.INSTANCE,
    MinSampleValueTag.INSTANCE,
    ModelTag.INSTANCE,
    ModifyDateTag.INSTANCE,
    OldSubfileTypeTag.INSTANCE,
    OrientationTag.INSTANCE,
    OriginalRawFileDataTag.INSTANCE,
    OriginalRawFileNameTag.INSTANCE,
    PageNameTag.INSTANCE,
    PageNumberTag.INSTANCE,
    PhotometricInterpretationTag.INSTANCE,
    PlanarConfigurationTag.INSTANCE,
    PredictorTag.INSTANCE,
    PreviewImageLength0Tag.INSTANCE,
    PreviewImageStart0Tag.INSTANCE,
    PrimaryChromaticitiesTag.INSTANCE,
    PrintImTag.INSTANCE,
    ProcessingSoftwareTag.INSTANCE,
    RatingTag.INSTANCE,
    RatingPercentTag.INSTANCE,
    RawDataUniqueIdTag.INSTANCE,
    ReferenceBlackWhiteTag.INSTANCE,
    ResolutionUnitTag.INSTANCE,
    RowsPerStripTag.INSTANCE,
    SamplesPerPixelTag.INSTANCE,
    SemInfoTag.INSTANCE,
    ShadowScaleTag.INSTANCE,
    SoftwareTag.instance,
    SubfileTypeTag.instance,
    ThresholdingTag.INSTANCE,
    TileLengthTag.INSTANCE,
    TileWidthTag.INSTANCE,
    UniqueCameraModelTag.INSTANCE,
    WhitePointTag.instance,
    XpAuthorTag.instance,
    XpCommentTag.instance,
    XpKeywordsTag.instance,
    XPositionTag.instance,
    XpSubjectTag.instance,
    XpTitleTag.instance,
    XResolutionTag.instance,
    YCbCrCoefficientsTag.instance,
    YCbCrPositioningTag.instance,
    YCbCrSubSamplingTag.instance,
    YPositionTag.instance,
    YResolutionTag.instance
  };

  /**
   * Directory index 1 table, 17 entries, at allTags positions 78 to 94; findTag(1, ...) returns
   * ActiveAreaTag.instance from here.
   */
  public static final Tag[] exifSubIfdTags = {
    ActiveAreaTag.instance,
    AntiAliasStrengthTag.INSTANCE,
    BayerGreenSplitTag.BAYER_GREEN_SPLIT,
    BestQualityScaleTag.BEST_QUALITY_SCALE,
    ChromaBlurRadiusTag.CHROMA_BLUR_RADIUS,
    DefaultCropOriginTag.INSTANCE,
    DefaultCropSizeTag.INSTANCE,
    DefaultScaleTag.INSTANCE,
    JpgFromRawLength1Tag.INSTANCE,
    JpgFromRawStart1Tag.INSTANCE,
    MaskedAreasTag.INSTANCE,
    ThumbnailCompressionTag.INSTANCE,
    ThumbnailLengthTag.INSTANCE,
    ThumbnailOffsetTag.INSTANCE,
    ThumbnailResolutionUnitTag.INSTANCE,
    ThumbnailXResolutionTag.INSTANCE,
    ThumbnailYResolutionTag.INSTANCE
  };

  /**
   * Directory index 6 table, 74 entries, copied into allTags at positions 101 to 174, right after
   * iptcTags.
   */
  public static final Tag[] makerNoteTags = {
    ApertureValueTag.INSTANCE,
    BrightnessTag.BRIGHTNESS,
    BrightnessValueTag.BRIGHTNESS_VALUE,
    CfaPatternTag.CFA_PATTERN,
    ColorSpaceTag.COLOR_SPACE,
    ComponentsConfigurationTag.COMPONENTS_CONFIGURATION,
    CompressedBitsPerPixelTag.COMPRESSED_BITS_PER_PIXEL,
    ContrastTag.CONTRAST,
    ContrastRawTag.CONTRAST_RAW,
    ConverterTag.CONVERTER,
    CreateDateTag.CREATE_DATE,
    CustomRenderedTag.CUSTOM_RENDERED,
    DateTimeOriginalTag.DATE_TIME_ORIGINAL,
    DigitalZoomRatioTag.INSTANCE,
    ExifImageHeightTag.INSTANCE,
    ExifImageWidthTag.INSTANCE,
    ExifVersionTag.INSTANCE,
    ExposureTag.INSTANCE,
    ExposureCompensationTag.INSTANCE,
    ExifExposureIndexTag.INSTANCE,
    ExposureModeTag.INSTANCE,
    ExposureProgramTag.INSTANCE,
    ExposureTimeTag.INSTANCE,
    FileSourceTag.INSTANCE,
    FlashTag.INSTANCE,
    ExifFlashEnergyTag.INSTANCE,
    FlashpixVersionTag.INSTANCE,
    FNumberTag.INSTANCE,
    FocalLengthTag.INSTANCE,
    FocalLength35mmTag.INSTANCE,
    ExifFocalPlaneResolutionUnitTag.INSTANCE,
    ExifFocalPlaneXResolutionTag.INSTANCE,
    ExifFocalPlaneYResolutionTag.INSTANCE,
    GainControlTag.INSTANCE,
    GammaTag.INSTANCE,
    ImageHistoryTag.INSTANCE,
    ImageNumberTag.INSTANCE,
    ImageUniqueIdTag.INSTANCE,
    IsoTag.INSTANCE,
    LensTag.INSTANCE,
    LightSourceTag.INSTANCE,
    MakerNoteTag.INSTANCE,
    MaxApertureValueTag.INSTANCE,
    MeteringModeTag.INSTANCE,
    MoireFilterTag.INSTANCE,
    OffsetSchemaTag.INSTANCE,
    OwnerNameTag.INSTANCE,
    RawFileTag.INSTANCE,
    RelatedSoundFileTag.INSTANCE,
    Saturation41993Tag.INSTANCE,
    Saturation65109Tag.INSTANCE,
    SceneCaptureTypeTag.INSTANCE,
    SceneTypeTag.INSTANCE,
    SecurityClassification37394Tag.INSTANCE,
    SelfTimerModeTag.INSTANCE,
    SensingMethod41495Tag.INSTANCE,
    SerialNumberTag.INSTANCE,
    ShadowsTag.INSTANCE,
    Sharpness41994Tag.INSTANCE,
    Sharpness65110Tag.INSTANCE,
    ShutterSpeedValueTag.INSTANCE,
    SmoothnessTag.instance,
    SpectralSensitivityTag.instance,
    SubjectDistanceTag.instance,
    SubjectDistanceRangeTag.instance,
    SubjectLocationTag.instance,
    SubjectLocationAltTag.instance,
    SubSecTimeTag.instance,
    SubSecTimeDigitizedTag.instance,
    SubSecTimeOriginalTag.instance,
    TimeZoneOffsetTag.INSTANCE,
    UserCommentTag.INSTANCE,
    WhiteBalanceTag.INSTANCE,
    WhiteBalanceTag2.instance
  };

  /**
   * Directory index 7 table, 31 entries, at allTags positions 175 to 205. buildTagArray lists it
   * second in its size sum but copies it eighth; the sum does not depend on order, so the total is
   * unaffected.
   */
  public static final Tag[] photoshopTags = {
    GpsAltitudeTag.instance,
    GpsAltitudeRefTag.instance,
    GpsAreaInformationTag.instance,
    GpsDateStampTag.instance,
    GpsDestBearingTag.instance,
    GpsDestBearingRefTag.instance,
    GpsDestDistanceTag.instance,
    GpsDestDistanceRefTag.instance,
    GpsDestLatitudeTag.instance,
    GpsDestLatitudeRefTag.instance,
    GpsDestLongitudeTag.instance,
    GpsDestLongitudeRefTag.instance,
    GpsDifferentialTag.instance,
    GpsDopTag.instance,
    GpsImgDirectionTag.instance,
    GpsImgDirectionRefTag.instance,
    GpsLatitudeTag.instance,
    GpsLatitudeRefTag.instance,
    GpsLongitudeTag.instance,
    GpsLongitudeRefTag.instance,
    GpsMapDatumTag.instance,
    GpsMeasureModeTag.instance,
    GpsProcessingMethodTag.instance,
    GpsSatellitesTag.instance,
    GpsSpeedTag.instance,
    GpsSpeedRefTag.instance,
    GpsStatusTag.instance,
    GpsTimeStampTag.instance,
    GpsTrackTag.instance,
    GpsTrackRefTag.instance,
    GpsVersionIdTag.instance
  };

  /**
   * Directory index 8 table, at allTags positions 206 and 207.
   */
  public static final Tag[] xmpTags = {
    PreviewImageLength4Tag.INSTANCE,
    PreviewImageStart4Tag.INSTANCE
  };

  /**
   * Directory index 10 table, 168 entries, the largest. findExifTag scans only this table. It is
   * left out of allTags, so findAnyTag never sees it, and allTagsWithExtras appends it at the end.
   * MetadataReader maps unlisted directory codes to index 10, so their fields are looked up here
   * first.
   */
  public static final Tag[] extraTags = {
    AfcpIptcTag.instance,
    AliasLayerMetadataTag.instance,
    AlphaByteCountTag.instance,
    AlphaDataDiscardTag.instance,
    AlphaOffsetTag.instance,
    AnalogBalanceTag.INSTANCE,
    AnnotationsTag.INSTANCE,
    ApplicationNotesTag.INSTANCE,
    AsShotIccProfileTag.INSTANCE,
    AsShotNeutralTag.INSTANCE,
    AsShotPreProfileMatrixTag.INSTANCE,
    BackgroundColorIndicatorTag.INSTANCE,
    BackgroundColorValueTag.INSTANCE,
    BadFaxLinesTag.INSTANCE,
    BatteryLevelTag.BATTERY_LEVEL,
    BitsPerExtendedRunLengthTag.BITS_PER_EXTENDED_RUN_LENGTH,
    BitsPerRunLengthTag.BITS_PER_RUN_LENGTH,
    BlackLevelTag.BLACK_LEVEL,
    BlackLevelDeltaHTag.BLACK_LEVEL_DELTA_H,
    BlackLevelDeltaVTag.BLACK_LEVEL_DELTA_V,
    BlackLevelRepeatDimTag.BLACK_LEVEL_REPEAT_DIM,
    CameraCalibration1Tag.CAMERA_CALIBRATION_1,
    CameraCalibration2Tag.CAMERA_CALIBRATION_2,
    CfaLayoutTag.CFA_LAYOUT,
    CfaPattern2Tag.CFA_PATTERN_2,
    CfaPlaneColorTag.CFA_PLANE_COLOR,
    CfaRepeatPatternDimTag.CFA_REPEAT_PATTERN_DIM,
    CleanFaxDataTag.CLEAN_FAX_DATA,
    ClipPathTag.CLIP_PATH,
    CodingMethodsTag.CODING_METHODS,
    ColorCharacterizationTag.COLOR_CHARACTERIZATION,
    ColorMapTag.COLOR_MAP,
    ColorMatrix1Tag.COLOR_MATRIX_1,
    ColorMatrix2Tag.COLOR_MATRIX_2,
    ColorResponseUnitTag.COLOR_RESPONSE_UNIT,
    ColorSequenceTag.COLOR_SEQUENCE,
    ColorTableTag.COLOR_TABLE,
    ConsecutiveBadFaxLinesTag.CONSECUTIVE_BAD_FAX_LINES,
    CurrentIccProfileTag.CURRENT_ICC_PROFILE,
    CurrentPreProfileMatrixTag.CURRENT_PRE_PROFILE_MATRIX,
    DataTypeTag.DATA_TYPE,
    DecodeTag.INSTANCE,
    DefaultImageColorTag.INSTANCE,
    DeviceSettingDescriptionTag.INSTANCE,
    DngAdobeDataTag.INSTANCE,
    DngPentaxDataTag.INSTANCE,
    DngPrivateDataTag.INSTANCE,
    ExifOffsetTag.INSTANCE,
    ExposureIndexTag.INSTANCE,
    ExtraSamplesTag.INSTANCE,
    FaxProfileTag.INSTANCE,
    FaxRecvParamsTag.INSTANCE,
    FaxRecvTimeTag.INSTANCE,
    FaxSubAddressTag.INSTANCE,
    FlashEnergyTag.INSTANCE,
    FocalPlaneResolutionUnitTag.INSTANCE,
    FocalPlaneXResolutionTag.INSTANCE,
    FocalPlaneYResolutionTag.INSTANCE,
    FreeByteCountsTag.INSTANCE,
    FreeOffsetsTag.INSTANCE,
    GdalMetadataTag.INSTANCE,
    GdalNoDataTag.INSTANCE,
    GeoTiffAsciiParamsTag.INSTANCE,
    GeoTiffDirectoryTag.INSTANCE,
    GeoTiffDoubleParamsTag.INSTANCE,
    GlobalParametersIfdTag.INSTANCE,
    GpsInfoTag.INSTANCE,
    GrayResponseCurveTag.INSTANCE,
    HcUsageTag.INSTANCE,
    HeightResolutionTag.INSTANCE,
    IccProfileTag.INSTANCE,
    ImageByteCountTag.INSTANCE,
    ImageColorIndicatorTag.INSTANCE,
    ImageColorValueTag.INSTANCE,
    ImageDataDiscardTag.INSTANCE,
    ImageDepthTag.INSTANCE,
    ImageHeightExtTag.INSTANCE,
    ExifImageHistoryTag.INSTANCE,
    ImageIdTag.INSTANCE,
    ImageLayerTag.INSTANCE,
    ExifImageNumberTag.INSTANCE,
    ImageOffsetTag.INSTANCE,
    ImageTypeTag.INSTANCE,
    ImageWidthExtTag.INSTANCE,
    IndexedTag.INSTANCE,
    InkNamesTag.INSTANCE,
    IntergraphFlagRegistersTag.INSTANCE,
    IntergraphMatrixTag.INSTANCE,
    IntergraphPacketDataTag.INSTANCE,
    InterlaceTag.INSTANCE,
    InteropOffsetTag.INSTANCE,
    It8HeaderTag.INSTANCE,
    JpegAcTablesTag.INSTANCE,
    JpegDcTablesTag.INSTANCE,
    JpegLosslessPredictorsTag.INSTANCE,
    JpegPointTransformsTag.INSTANCE,
    JpegProcTag.INSTANCE,
    JpegQTablesTag.INSTANCE,
    JpegRestartIntervalTag.INSTANCE,
    JpegTablesTag.INSTANCE,
    LeafDataTag.INSTANCE,
    LeafSubIfdTag.INSTANCE,
    LinearizationTableTag.INSTANCE,
    MatteingTag.INSTANCE,
    MdColorTableTag.INSTANCE,
    MdFileTagTag.INSTANCE,
    MdFileUnitsTag.INSTANCE,
    MdLabNameTag.INSTANCE,
    MdPrepDateTag.INSTANCE,
    MdPrepTimeTag.INSTANCE,
    MdSampleInfoTag.INSTANCE,
    MdScalePixelTag.INSTANCE,
    Model2Tag.INSTANCE,
    ModelTiePointTag.INSTANCE,
    ModelTransformTag.INSTANCE,
    ModeNumberTag.INSTANCE,
    Noise37389Tag.INSTANCE,
    Noise41485Tag.INSTANCE,
    NumberOfInksTag.INSTANCE,
    OceApplicationSelectorTag.INSTANCE,
    OceIdNumberTag.INSTANCE,
    OceImageLogicTag.INSTANCE,
    OceScanjobDescTag.INSTANCE,
    OpiProxyTag.INSTANCE,
    OptoElectricConvFactorTag.INSTANCE,
    OtherImageLengthTag.INSTANCE,
    OtherImageStartTag.INSTANCE,
    PhotoshopSettingsTag.INSTANCE,
    PixelFormatTag.INSTANCE,
    PixelIntensityRangeTag.INSTANCE,
    PixelScaleTag.INSTANCE,
    ProfileTypeTag.INSTANCE,
    RasterPaddingTag.INSTANCE,
    ReductionMatrix1Tag.INSTANCE,
    ReductionMatrix2Tag.INSTANCE,
    SampleFormatTag.INSTANCE,
    SecurityClassification41490Tag.INSTANCE,
    SensingMethod37399Tag.INSTANCE,
    SiteTag.instance,
    SmaxSampleValueTag.instance,
    SminSampleValueTag.instance,
    SpatialFrequencyResponseTag.instance,
    SpatialFrequencyResponseAltTag.instance,
    Sr2PrivateTag.instance,
    StoNitsTag.instance,
    StripByteCountsTag.instance,
    StripOffsetsTag.instance,
    StripRowCountsTag.instance,
    SubIfdTag.instance,
    T4OptionsTag.instance,
    T6OptionsTag.instance,
    TargetPrinterTag.INSTANCE,
    TiffEpStandardId37398Tag.instance,
    TiffEpStandardId41494Tag.instance,
    TileByteCountsTag.INSTANCE,
    TileDepthTag.INSTANCE,
    TileOffsetsTag.INSTANCE,
    TransferFunctionTag.INSTANCE,
    TransferRangeTag.INSTANCE,
    TransformationTag.INSTANCE,
    TransparencyIndicatorTag.INSTANCE,
    UncompressedTag.INSTANCE,
    VersionYearTag.INSTANCE,
    WangAnnotationTag.INSTANCE,
    WhiteLevelTag.instance,
    WidthResolutionTag.instance,
    XClipPathUnitsTag.instance,
    YClipPathUnitsTag.instance
  };

  /**
   * Directory index 2 table, at allTags positions 95 and 96.
   */
  public static final Tag[] interopTags = {
    JpgFromRawLength0Tag.INSTANCE,
    JpgFromRawStart0Tag.INSTANCE
  };

  /**
   * Directory index 3 has no entries, so findTag(3, ...) always returns null and createTag falls
   * through to the type-only searches. Copying it adds nothing to allTags.
   */
  public static final Tag[] emptyTags = new Tag[0];

  /**
   * Directory index 4 table, at allTags positions 97 and 98.
   */
  public static final Tag[] gpsTags = {
    PreviewImageLength8Tag.INSTANCE,
    PreviewImageStart8Tag.INSTANCE
  };

  /**
   * Directory index 5 table, at allTags positions 99 and 100; MetadataReader maps the library's
   * directory code 3 to this index.
   */
  public static final Tag[] iptcTags = {
    JpgFromRawLength5Tag.INSTANCE,
    JpgFromRawStart5Tag.INSTANCE
  };

  /**
   * Directory index 9 table, five entries, copied last into allTags at positions 208 to 212.
   */
  public static final Tag[] subIfdTags = {
    InteropIndexTag.INSTANCE,
    InteropVersionTag.INSTANCE,
    RelatedImageFileFormatTag.INSTANCE,
    RelatedImageHeightTag.INSTANCE,
    RelatedImageWidthTag.INSTANCE
  };

  /**
   * Every directory table except extraTags, 213 entries in buildTagArray's copy order.
   */
  public static final Tag[] allTags = buildTagArray();

  /**
   * allTags followed by extraTags, 381 entries. It is declared after both arrays so that neither
   * is null when it is built.
   */
  public static final Tag[] allTagsWithExtras = buildAllTags();

  /** Tag tables indexed by directory id, in the order of the directory names. */
  public static final Tag[][] directoryTagTables = {
    TagTables.ifdTags,
    TagTables.exifSubIfdTags,
    TagTables.interopTags,
    TagTables.emptyTags,
    TagTables.gpsTags,
    TagTables.iptcTags,
    TagTables.makerNoteTags,
    TagTables.photoshopTags,
    TagTables.xmpTags,
    TagTables.subIfdTags,
    TagTables.extraTags
  };

  /**
   * Copies allTags into positions 0 to 212 and extraTags into positions 213 to 380. arraycopy
   * copies references, so the same singleton objects appear in both arrays.
   */
  private static Tag[] buildAllTags() {

    Tag[] locAllTags = new Tag[allTags.length + extraTags.length];
    System.arraycopy(allTags, 0, locAllTags, 0, allTags.length);
    System.arraycopy(extraTags, 0, locAllTags, allTags.length, extraTags.length);
    return locAllTags;
  }

  private static Tag[] buildTagArray() {

    // The size is the sum of the ten tables other than extraTags: 78 + 31 + 2 + 0 + 2 + 2 + 74 +
    // 17 + 2 + 5 = 213. A new table must go both into this sum and into the copies below.
    // Otherwise arraycopy runs past the end, or null slots remain and findAnyTag fails on them.
    Tag[] locAllTags = new Tag[
        ifdTags.length +
        photoshopTags.length +
        interopTags.length +
        emptyTags.length +
        gpsTags.length +
        iptcTags.length +
        makerNoteTags.length +
        exifSubIfdTags.length +
        xmpTags.length +
        subIfdTags.length];

    // Write cursor into locAllTags. It advances by each copied length, reading 78, 95, 97, 97, 99,
    // 101, 175, 206 and 208 in turn.
    int locCloneLocirator = 0;
    // The copy order fixes findAnyTag's precedence: if two tables share a tag type, the table
    // copied earlier supplies the name.
    System.arraycopy(ifdTags, 0, locAllTags, locCloneLocirator, ifdTags.length);
    locCloneLocirator += ifdTags.length;

    System.arraycopy(exifSubIfdTags, 0, locAllTags, locCloneLocirator, exifSubIfdTags.length);
    locCloneLocirator += exifSubIfdTags.length;

    System.arraycopy(interopTags, 0, locAllTags, locCloneLocirator, interopTags.length);
    locCloneLocirator += interopTags.length;

    System.arraycopy(emptyTags, 0, locAllTags, locCloneLocirator, emptyTags.length);
    locCloneLocirator += emptyTags.length;

    System.arraycopy(gpsTags, 0, locAllTags, locCloneLocirator, gpsTags.length);
    locCloneLocirator += gpsTags.length;

    System.arraycopy(iptcTags, 0, locAllTags, locCloneLocirator, iptcTags.length);
    locCloneLocirator += iptcTags.length;

    System.arraycopy(makerNoteTags, 0, locAllTags, locCloneLocirator, makerNoteTags.length);
    locCloneLocirator += makerNoteTags.length;

    System.arraycopy(photoshopTags, 0, locAllTags, locCloneLocirator, photoshopTags.length);
    locCloneLocirator += photoshopTags.length;

    System.arraycopy(xmpTags, 0, locAllTags, locCloneLocirator, xmpTags.length);
    locCloneLocirator += xmpTags.length;

    // The last copy fills positions 208 to 212, which reaches the array's end exactly, so the
    // cursor is not advanced again.
    System.arraycopy(subIfdTags, 0, locAllTags, locCloneLocirator, subIfdTags.length);
    return locAllTags;
  }

  /**
   * Returns the first entry in that directory's table with the given type, or null. theDirectory
   * must be 0 to 10 because it indexes directoryTagTables directly. Example: findTag(10, 0x8568)
   * scans extraTags and returns its first entry, AfcpIptcTag.instance.
   */
  public static Tag findTag(int theDirectory, int theTagType) {

    Tag[] locTagTable = directoryTagTables[theDirectory];

    for (Tag locLookure : locTagTable) {
      // Linear scan: if a table held two entries of the same type, the earlier one would always
      // win.
      if (locLookure.getTagType() == theTagType) {
        return locLookure;
      }
    }
    return null;
  }

  /**
   * Scans only extraTags and matches by type alone, ignoring the directory. createTag calls it
   * before findAnyTag, so a name from extraTags takes priority over names from allTags.
   */
  public static Tag findExifTag(int theTagType) {
    for (Tag locLookure : extraTags) {
      if (locLookure.getTagType() == theTagType) {
        return locLookure;
      }
    }
    return null;
  }

  /**
   * Matches by type alone across allTags in buildTagArray's copy order, so ifdTags names win over
   * later tables. extraTags entries are reached separately, through findExifTag.
   */
  public static Tag findAnyTag(int theTagType) {
    for (Tag locLookure : allTags) {
      if (locLookure.getTagType() == theTagType) {
        return locLookure;
      }
    }
    return null;
  }
}
