/*
 * Singleton descriptor for texture elements: it wraps raw XML as TexturedFill and registers two
 * accessors, file-id for the entry name and path for the path.
 */
package unnamed;

public class TextureType extends BasePropertyContainer {

    public static final TextureType INSTANCE = createInstance();

    @Override
    public XmlElement wrapElement(XmlElement e) {
        return new TexturedFill(e);
    }

    private static TextureType createInstance() {
        TextureType textureType = new TextureType();
        textureType.init();
        return textureType;
    }


    @Override
    public String getElementName() {
        return "texture";
    }

    private void init() {
        registerProperties();
        // Runs after the accessors are in place and does nothing in this class.
        registerDefaults();
    }

    @Override
    protected void registerProperties() {
        setters.put("file-id", new TextureFileIdAccessor(this));
        setters.put("path", new TexturePathAccessor(this));
    }

    @Override
    protected void registerDefaults() {
    }
}
