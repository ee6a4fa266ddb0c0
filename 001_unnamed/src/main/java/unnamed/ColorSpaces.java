/*
 * Holds the colour spaces the image code works in and converts BufferedImages between them,
 * creating a destination image of the same size and alpha. It also tests which space or kind of
 * colour model an image has and supplies default ICC profiles. Profile names and descriptions are
 * read from the raw bytes of the profile's text tags, falling back to a short name of the colour
 * space type.
 */
package unnamed;

import java.awt.color.ColorSpace;
import java.awt.color.ICC_ColorSpace;
import java.awt.color.ICC_Profile;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.IndexColorModel;
import java.nio.charset.StandardCharsets;

/**
 * Color spaces of the image code: filters work in sRGB (filterSpace), resizing in linear RGB
 * (coreSpace); conversions go through ColorConvertWrapper.
 */
public class ColorSpaces {

    /**
     * ColorSpace.getInstance returns one shared instance per constant, so coreSpace and LINEAR_RGB
     * are the same object and identity tests against them work; the sRGB instance is an
     * ICC_ColorSpace, which the cast below relies on.
     */
    public static final ColorSpace LINEAR_RGB = ColorSpace.getInstance(ColorSpace.CS_LINEAR_RGB);
    public static final ColorSpace filterSpace = ColorSpace.getInstance(ColorSpace.CS_sRGB);
    public static final ColorSpace coreSpace = LINEAR_RGB;
    public static final ICC_ColorSpace defaultColorSpace = (ICC_ColorSpace) ColorSpace.getInstance(ColorSpace.CS_sRGB);

    public static ICC_ColorSpace fromProfile(ICC_Profile profile) {
        return new ICC_ColorSpace(profile);
    }

    /**
     * Converts src into dst, which must already exist; returns dst.
     */
    public static BufferedImage convert(BufferedImage src, BufferedImage dst, int intent) {
        return new ColorConvertWrapper(intent).filter(src, dst);
    }

    /**
     * A copy of the image in the given space, or the image itself when it is already there.
     */
    public static BufferedImage convert(BufferedImage img, ColorSpace space) {
        return convertColorSpace(img, space, 0);
    }

    public static BufferedImage convertColorSpace(BufferedImage img, ColorSpace space, int intent) {
        ColorModel cm = img.getColorModel();
        // Identity is checked first, and any sRGB pair also counts as a match, so the caller may
        // get back the same image rather than a copy.
        if (cm.getColorSpace() == space || (space.isCS_sRGB() && cm.getColorSpace().isCS_sRGB())) {
            return img;
        }
        BufferedImage dst;
        // An sRGB target uses a packed int type, ARGB when the source has alpha; any other space
        // gets a byte component model in that space, non-premultiplied and translucent only with
        // alpha.
        if (space.isCS_sRGB()) {
            dst = new BufferedImage(img.getWidth(), img.getHeight(), cm.hasAlpha() ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        } else {
            ColorModel dcm = new ComponentColorModel(space, cm.hasAlpha(), false,
                    cm.hasAlpha() ? ColorModel.TRANSLUCENT : ColorModel.OPAQUE, DataBuffer.TYPE_BYTE);
            dst = new BufferedImage(dcm, dcm.createCompatibleWritableRaster(img.getWidth(), img.getHeight()), false, null);
        }
        return convert(img, dst, intent);
    }

    public static boolean isInFilterSpace(BufferedImage img) {
        return img.getColorModel().getColorSpace().isCS_sRGB();
    }

    public static boolean isInCoreSpace(BufferedImage img) {
        // An image counts as in the core space only when its model holds the shared linear RGB
        // instance.
        return img.getColorModel().getColorSpace() == coreSpace;
    }

    /** RGB pixels held directly, not through a palette. */
    public static boolean isTrueColor(BufferedImage img) {
        ColorModel cm = img.getColorModel();
        // An indexed model is excluded even when its palette is RGB.
        return !(cm instanceof IndexColorModel) && cm.getColorSpace().getType() == ColorSpace.TYPE_RGB;
    }

    public static boolean isGrayscale(BufferedImage img) {
        ColorModel cm = img.getColorModel();
        return !(cm instanceof IndexColorModel) && cm.getColorSpace().getType() == ColorSpace.TYPE_GRAY;
    }

    public static ICC_Profile defaultSourceProfile() {
        IccProfile p = IccProfileManager.getRgbProfile();
        // Falls back to sRGB when the profile manager has no RGB profile.
        return p != null ? p.getProfile() : ICC_Profile.getInstance(ColorSpace.CS_sRGB);
    }

    public static ICC_Profile defaultTargetProfile() {
        return ICC_Profile.getInstance(ColorSpace.CS_sRGB);
    }

    public static ICC_Profile defaultFallbackProfile() {
        return ICC_Profile.getInstance(ColorSpace.CS_sRGB);
    }

    public static String describe(ColorSpace space) {
        if (space instanceof ICC_ColorSpace) {
            return getName(((ICC_ColorSpace) space).getProfile());
        }
        return typeName(space.getType());
    }

    /**
     * The profile's own description tag, e.g. "sRGB IEC61966-2.1".
     */
    public static String getName(ICC_Profile profile) {
        String name = readText(profile, ICC_Profile.icSigProfileDescriptionTag);
        return name != null ? name : typeName(profile.getColorSpaceType());
    }

    /**
     * Name, color space, version and copyright of the profile, one per line.
     */
    public static String getDescription(ICC_Profile profile) {
        String copyright = readText(profile, ICC_Profile.icSigCopyrightTag);
        return getName(profile) + "\n" + typeName(profile.getColorSpaceType()) + ", ICC "
                + profile.getMajorVersion() + "." + profile.getMinorVersion()
                + (copyright != null ? "\n" + copyright : "");
    }

    private static String typeName(int type) {
        switch (type) {
            case ColorSpace.TYPE_RGB:
                return "RGB";
            case ColorSpace.TYPE_GRAY:
                return "Gray";
            case ColorSpace.TYPE_CMYK:
                return "CMYK";
            case ColorSpace.TYPE_Lab:
                return "Lab";
            default:
                return "Type " + type;
        }
    }

    /**
     * Text of a 'desc', 'text' or 'mluc' (first record) tag; null when absent.
     */
    private static String readText(ICC_Profile profile, int tag) {
        byte[] d = profile.getData(tag);
        // Fewer than 12 bytes cannot hold the 4-byte type, 4 reserved bytes and any text, so there
        // is no text.
        if (d == null || d.length < 12) {
            return null;
        }
        String type = new String(d, 0, 4, StandardCharsets.US_ASCII);
        if (type.equals("desc")) {
            // The count at offset 8 is clamped to the bytes left, so a count of 40 in a 30-byte
            // tag reads 18 bytes; trim also drops trailing NUL characters.
            int n = Math.min(readInt(d, 8), d.length - 12);
            return new String(d, 12, n, StandardCharsets.US_ASCII).trim();
        } else if (type.equals("text")) {
            return new String(d, 8, d.length - 8, StandardCharsets.US_ASCII).trim();
        } else if (type.equals("mluc") && d.length >= 28) {
            int n = readInt(d, 20);
            int off = readInt(d, 24);
            return new String(d, off, Math.min(n, d.length - off), StandardCharsets.UTF_16BE).trim();
        }
        return null;
    }

    private static int readInt(byte[] d, int i) {
        // Big-endian; masking each byte with 0xFF stops sign extension, so bytes 00 00 01 02 give
        // 258.
        return (d[i] & 0xFF) << 24 | (d[i + 1] & 0xFF) << 16 | (d[i + 2] & 0xFF) << 8 | (d[i + 3] & 0xFF);
    }
}
