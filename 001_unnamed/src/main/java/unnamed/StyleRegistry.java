/*
 * Maps element tag names to the PropertyContainer singletons that build nodes for them. The static
 * initializer registers each listed container under its element name. create then looks a tag up
 * and lets the matching container wrap a new node under the given parent, or falls back to a plain
 * StyleElement when the tag is unknown.
 */
package unnamed;

import java.util.HashMap;

public class StyleRegistry {
    /**
     * Keyed by element name, and a later registration with the same name replaces an earlier one.
     * Only the static initializer calls register, so the map is not changed after class
     * initialization.
     */
    private static HashMap factories = new HashMap();

    private static void register(PropertyContainer style) {
        factories.put(style.getElementName(), style);
    }

    public static XmlElement create(String tagName, XmlElement parent) {
        Object factory = factories.get(tagName);
        // Example: a tag with no registered container, such as a misspelled name, yields a new
        // StyleElement under the same parent rather than null.
        return factory == null ? new StyleElement(parent) : ((PropertyContainer)factory).wrapElement(parent);
    }

    static {
        register(RootContainer.INSTANCE);
        register(DefsFeature.INSTANCE);
        register(DocumentNode.INSTANCE);
        register(ContentTypes.INSTANCE);
        register(PageSequence.INSTANCE);
        register(PageNode.INSTANCE);
        register(PageSequenceMasterFo.INSTANCE);
        register(PageRefFo.INSTANCE);
        register(PageMasterFo.INSTANCE);
        register(RectBox.INSTANCE);
        register(PolygonBox.INSTANCE);
        register(CircleBoxStyle.INSTANCE);
        register(RoundBox.INSTANCE);
        register(StarBoxType.INSTANCE);
        register(ShadowEffectCategory.INSTANCE);
        register(TypographyStyle.INSTANCE);
        register(ColorStyle.INSTANCE);
        register(TextureType.INSTANCE);
        register(GradientStyle.INSTANCE);
        register(StrokeProperties.INSTANCE);
        register(ShadowType.INSTANCE);
        register(RuleStyle.INSTANCE);
        register(MaskFo.INSTANCE);
        register(PdfImageFo.INSTANCE);
        register(BitmapImageCategory.INSTANCE);
        register(BreakElementBox.INSTANCE);
        register(TabOption.INSTANCE);
        register(BoundingBoxStyle.INSTANCE);
        register(NpFo.INSTANCE);
        register(IbFo.INSTANCE);
        register(CadFormat.INSTANCE);
        register(DemicadStyle.INSTANCE);
        register(FineStyle.INSTANCE);
        register(SuperfineOption.INSTANCE);
        register(DotStyle.INSTANCE);
        register(HistoryFeature.INSTANCE);
        register(SavepointType.INSTANCE);
    }
}
