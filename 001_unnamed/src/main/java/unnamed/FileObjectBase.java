/*
 * Abstract base for file-object containers. addFileProperties registers accessors into setters for
 * identity, position, path, size, time, auto placement, scale, rotation, color, outline, lock and
 * delete keys, and addFileChildren adds nothing. Neither method is called within this class, so
 * subclasses must invoke them to populate the maps.
 */
package unnamed;

public abstract class FileObjectBase extends PropertyContainer {

    protected void addFileProperties() {
        setters.put("file-id", new FileIdAccessor(this));
        setters.put("x", new XAdapter(this));
        setters.put("y", new YAdapter(this));
        setters.put("path", new PathStringAdapter(this));
        setters.put("size", new LengthAdapter(this));
        setters.put("time", new LastModifiedAdapter(this));

        setters.put("auto-pos", new PositionModeAdapter(this));
        setters.put("auto-fit", new ScaleModeAdapter(this));

        // The two scale axes use separate accessors, and ScaleYAccessor converts and formats
        // through UnitUtils.
        setters.put("scale-x", new ScaleXAdapter(this));
        setters.put("scale-y", new ScaleYAccessor(this));

        setters.put("rotation", new RotationAccessor(this));

        setters.put("translucide", new ColorAdapterA(this));
        setters.put("use-image-color", new VisibleAdapter(this));

        setters.put("translucide-color", new ColorAdapter(this));
        setters.put("outline-offset", new OffsetAdapter(this));
        setters.put("outline-type", new ResolutionAdapter(this));

        setters.put("lock", new AlignmentAdapter(this));
        setters.put("delete", new LeftMarginAdapter(this));

        setters.put("outline-step", new MinSizeAdapter(this));
    }

    protected void addFileChildren() {
    }
}
