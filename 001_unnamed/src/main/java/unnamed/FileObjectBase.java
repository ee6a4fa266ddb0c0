package unnamed;

public abstract class FileObjectBase extends PropertyContainer {

    /**
     * Registers the attribute accessors shared by file-based objects, for subclasses to call. Each
     * key holds one accessor, so putting the same key twice replaces the earlier accessor.
     */
    protected void addFileProperties() {
        setters.put("file-id", new FileIdAccessor(this));
        setters.put("x", new XAccessor(this));
        setters.put("y", new YAccessor(this));
        setters.put("path", new PathAccessor(this));
        setters.put("size", new SizeAccessor(this));
        setters.put("time", new TimeAccessor(this));

        setters.put("auto-pos", new AutoPosAccessor(this));
        setters.put("auto-fit", new AutoFitAccessor(this));

        setters.put("scale-x", new ScaleXAccessor(this));
        setters.put("scale-y", new ScaleYAccessor(this));

        setters.put("rotation", new RotationAccessor(this));

        setters.put("translucide", new ColorAdapterA(this));
        setters.put("use-image-color", new UseImageColorAccessor(this));

        setters.put("translucide-color", new TranslucideColorAccessor(this));
        setters.put("outline-offset", new OutlineOffsetAccessor(this));
        setters.put("outline-type", new OutlineTypeAccessor(this));

        setters.put("lock", new LockAccessor(this));
        setters.put("delete", new DeleteAccessor(this));

        setters.put("outline-step", new OutlineStepAccessor(this));
    }

    /**
     * No child getters are registered by default.
     */
    protected void addFileChildren() {
    }
}
