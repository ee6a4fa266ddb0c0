/*
 * Adapts a PdfGraphics to the Graphics2D API. Every drawing, state and transform call is forwarded
 * unchanged to the wrapped object, which holds all paint, stroke, clip, transform and hint state.
 * Beside the forwarding, it exposes setCompressed, getPdfContext and setScaleFactor. It also
 * lazily builds an ICC colour space from the profile named by the "ExportPDF.IccProfile"
 * preference. create wraps a copy of the underlying graphics and carries the colour-space fields
 * over, so a child made after loading returns the same colour space.
 */
package unnamed;

import com.cytenia.edoc.MainApp;

import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.color.ICC_ColorSpace;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ImageObserver;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.RenderableImage;
import java.io.File;
import java.text.AttributedCharacterIterator;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/////////////////////////////////////////////////////////////////////////////
public class PdfGraphics2D extends Graphics2D {

    private static final Logger LOG = LoggerFactory.getLogger(PdfGraphics2D.class);
    private PdfGraphics pdfGraphics;
    /**
     * Read from preferences at construction; getColorSpace rewrites it to an absolute path on
     * first use when it is relative.
     */
    private String iccProfilePath;
    /**
     * Stays null until getColorSpace runs, and stays null for good if no profile path is
     * configured.
     */
    private ICC_ColorSpace colorSpace;
    /**
     * True means the load has not been attempted yet. getColorSpace clears it after its first call
     * whatever the outcome, so the profile file is read at most once per instance.
     */
    private boolean colorSpaceLoaded = true;

    //////////////////////////////////////////////////////////////////////
    public PdfGraphics2D(PdfGraphics pdfGraphics) {
        this.pdfGraphics = pdfGraphics;
        // create also runs this constructor, but then overwrites this value with the parent's
        // path.
        this.iccProfilePath = Preferences.getString("ExportPDF.IccProfile");
    }

    //////////////////////////////////////////////////////////////////////
    public ICC_ColorSpace getColorSpace() {
        // Only the first call does work; later calls return the cached field, which may be null.
        if (colorSpaceLoaded) {
            if (iccProfilePath != null) {
                LOG.info(iccProfilePath);
                File iccFile = new File(iccProfilePath);
                // A relative path is joined to MainApp.profilesDir by plain string concatenation
                // with no separator added, so that directory string must end with one.
                if (!iccFile.isAbsolute()) {
                    iccProfilePath = MainApp.profilesDir + iccProfilePath;
                }
                // When IccProfile.load returns null, ColorSpaces.defaultColorSpace is used instead
                // of failing.
                IccProfile iccProfile = IccProfile.load(iccProfilePath);
                colorSpace = (iccProfile == null ? ColorSpaces.defaultColorSpace : ColorSpaces.fromProfile(iccProfile.getProfile()));
            }
            // Cleared even when iccProfilePath is null, so a preference set afterwards is never
            // picked up by this instance.
            colorSpaceLoaded = false;
        }
        return colorSpace;
    }

    //////////////////////////////////////////////////////////////////////
    public void setCompressed(boolean flag) {
        // Operations beyond the Graphics2D API, passed straight to the wrapped PdfGraphics for
        // callers that hold this type.
        pdfGraphics.setCompressed(flag);
    }

    //////////////////////////////////////////////////////////////////////
    public PdfContext getPdfContext() {
        return pdfGraphics.getPdfContext();
    }

    //////////////////////////////////////////////////////////////////////
    public void setScaleFactor(float sf) {
        pdfGraphics.setScaleFactor(sf);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void draw(Shape s) {
        // draw and fill take the shape as given; the transform, stroke and paint applied are
        // whatever the wrapped object currently holds.
        pdfGraphics.draw(s);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public boolean drawImage(Image img, AffineTransform xform, ImageObserver obs) {
        // The drawImage calls return the wrapped object's boolean unchanged; by the Graphics
        // contract, false means the image was not yet fully available.
        return pdfGraphics.drawImage(img, xform, obs);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void drawImage(BufferedImage img, BufferedImageOp op, int x, int y) {
        pdfGraphics.drawImage(img, op, x, y);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void drawRenderedImage(RenderedImage img, AffineTransform xform) {
        pdfGraphics.drawRenderedImage(img, xform);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void drawRenderableImage(RenderableImage img, AffineTransform xform) {
        pdfGraphics.drawRenderableImage(img, xform);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void drawString(String str, int x, int y) {
        // The int and float overloads of drawString each go to the matching overload of the
        // wrapped object, with no rounding done here.
        pdfGraphics.drawString(str, x, y);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void drawString(String str, float x, float y) {
        pdfGraphics.drawString(str, x, y);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void drawString(AttributedCharacterIterator iterator, int x, int y) {
        pdfGraphics.drawString(iterator, x, y);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void drawString(AttributedCharacterIterator iterator, float x, float y) {
        pdfGraphics.drawString(iterator, x, y);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void drawGlyphVector(GlyphVector g, float x, float y) {
        pdfGraphics.drawGlyphVector(g, x, y);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void fill(Shape s) {
        pdfGraphics.fill(s);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public boolean hit(Rectangle rect, Shape s, boolean onStroke) {
        // Hit testing and the device configuration come entirely from the wrapped object, so their
        // results follow its own transform and clip.
        return pdfGraphics.hit(rect, s, onStroke);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public GraphicsConfiguration getDeviceConfiguration() {
        return pdfGraphics.getDeviceConfiguration();
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void setComposite(Composite comp) {
        pdfGraphics.setComposite(comp);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void setPaint(Paint paint) {
        pdfGraphics.setPaint(paint);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void setStroke(Stroke s) {
        pdfGraphics.setStroke(s);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void setRenderingHint(RenderingHints.Key hintKey, Object hintValue) {
        // Rendering hints are stored only in the wrapped object; getRenderingHint and
        // getRenderingHints read them back from there.
        pdfGraphics.setRenderingHint(hintKey, hintValue);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public Object getRenderingHint(RenderingHints.Key hintKey) {
        return pdfGraphics.getRenderingHint(hintKey);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void setRenderingHints(Map<?, ?> hints) {
        pdfGraphics.setRenderingHints(hints);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void addRenderingHints(Map<?, ?> hints) {
        pdfGraphics.addRenderingHints(hints);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public RenderingHints getRenderingHints() {
        return pdfGraphics.getRenderingHints();
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void translate(int x, int y) {
        // Transform calls change the wrapped object's transform and nothing is cached here, so
        // getTransform always reflects them.
        pdfGraphics.translate(x, y);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void translate(double tx, double ty) {
        pdfGraphics.translate(tx, ty);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void rotate(double theta) {
        pdfGraphics.rotate(theta);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void rotate(double theta, double x, double y) {
        pdfGraphics.rotate(theta, x, y);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void scale(double sx, double sy) {
        pdfGraphics.scale(sx, sy);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void shear(double shx, double shy) {
        pdfGraphics.shear(shx, shy);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void transform(AffineTransform Tx) {
        pdfGraphics.transform(Tx);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void setTransform(AffineTransform Tx) {
        // Replaces the transform rather than concatenating it. Callers that shift temporarily save
        // getTransform first and restore with this, as PrintablePages does after each highlighted
        // element.
        pdfGraphics.setTransform(Tx);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public AffineTransform getTransform() {
        return pdfGraphics.getTransform();
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public Paint getPaint() {
        return pdfGraphics.getPaint();
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public Composite getComposite() {
        return pdfGraphics.getComposite();
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void setBackground(Color color) {
        pdfGraphics.setBackground(color);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public Color getBackground() {
        return pdfGraphics.getBackground();
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public Stroke getStroke() {
        return pdfGraphics.getStroke();
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void clip(Shape s) {
        // clip narrows the current clip through the wrapped object, while the setClip overloads
        // below replace it.
        pdfGraphics.clip(s);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public FontRenderContext getFontRenderContext() {
        return pdfGraphics.getFontRenderContext();
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public Graphics create() {
        // Casts the wrapped object's copy to PdfGraphics, so its create must return one or this
        // throws ClassCastException.
        PdfGraphics2D g2d = new PdfGraphics2D((PdfGraphics) pdfGraphics.create());
        // Copying all three fields keeps the lazy-load state. If the parent already loaded, the
        // child returns the same ICC_ColorSpace without reading the file; if not, each instance
        // loads separately on first use.
        g2d.iccProfilePath = this.iccProfilePath;
        g2d.colorSpace = this.colorSpace;
        g2d.colorSpaceLoaded = this.colorSpaceLoaded;
        return g2d;
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public Color getColor() {
        return pdfGraphics.getColor();
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void setColor(Color c) {
        pdfGraphics.setColor(c);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void setPaintMode() {
        pdfGraphics.setPaintMode();
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void setXORMode(Color c) {
        // XOR and paint mode switches are forwarded as-is and take effect for later drawing by the
        // wrapped object.
        pdfGraphics.setXORMode(c);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public Font getFont() {
        return pdfGraphics.getFont();
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void setFont(Font font) {
        pdfGraphics.setFont(font);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public FontMetrics getFontMetrics(Font f) {
        return pdfGraphics.getFontMetrics(f);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public Rectangle getClipBounds() {
        // The clip getters report what the wrapped object holds; by the Graphics contract they
        // return null when no clip is set.
        return pdfGraphics.getClipBounds();
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void clipRect(int x, int y, int width, int height) {
        pdfGraphics.clipRect(x, y, width, height);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void setClip(int x, int y, int width, int height) {
        pdfGraphics.setClip(x, y, width, height);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public Shape getClip() {
        return pdfGraphics.getClip();
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void setClip(Shape clip) {
        pdfGraphics.setClip(clip);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void copyArea(int x, int y, int width, int height, int dx, int dy) {
        pdfGraphics.copyArea(x, y, width, height, dx, dy);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void drawLine(int x1, int y1, int x2, int y2) {
        pdfGraphics.drawLine(x1, y1, x2, y2);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void fillRect(int x, int y, int width, int height) {
        // The int-coordinate primitives from here on are forwarded one-to-one, with their
        // arguments in the same order.
        pdfGraphics.fillRect(x, y, width, height);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void clearRect(int x, int y, int width, int height) {
        pdfGraphics.clearRect(x, y, width, height);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
        pdfGraphics.drawRoundRect(x, y, width, height, arcWidth, arcHeight);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
        pdfGraphics.fillRoundRect(x, y, width, height, arcWidth, arcHeight);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void drawOval(int x, int y, int width, int height) {
        pdfGraphics.drawOval(x, y, width, height);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void fillOval(int x, int y, int width, int height) {
        pdfGraphics.fillOval(x, y, width, height);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
        pdfGraphics.drawArc(x, y, width, height, startAngle, arcAngle);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
        pdfGraphics.fillArc(x, y, width, height, startAngle, arcAngle);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void drawPolyline(int[] xPoints, int[] yPoints, int nPoints) {
        pdfGraphics.drawPolyline(xPoints, yPoints, nPoints);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void drawPolygon(int[] xPoints, int[] yPoints, int nPoints) {
        pdfGraphics.drawPolygon(xPoints, yPoints, nPoints);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void fillPolygon(int[] xPoints, int[] yPoints, int nPoints) {
        pdfGraphics.fillPolygon(xPoints, yPoints, nPoints);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public boolean drawImage(Image img, int x, int y, ImageObserver observer) {
        // The drawImage overloads with positions, sizes, background colours or source rectangles
        // map to the same-signature overloads of the wrapped object.
        return pdfGraphics.drawImage(img, x, y, observer);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public boolean drawImage(Image img, int x, int y, int width, int height, ImageObserver observer) {
        return pdfGraphics.drawImage(img, x, y, width, height, observer);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public boolean drawImage(Image img, int x, int y, Color bgcolor, ImageObserver observer) {
        return pdfGraphics.drawImage(img, x, y, bgcolor, observer);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public boolean drawImage(Image img, int x, int y, int width, int height, Color bgcolor, ImageObserver observer) {
        return pdfGraphics.drawImage(img, x, y, width, height, bgcolor, observer);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public boolean drawImage(Image img, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, ImageObserver observer) {
        return pdfGraphics.drawImage(img, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, observer);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public boolean drawImage(Image img, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, Color bgcolor, ImageObserver observer) {
        return pdfGraphics.drawImage(img, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, bgcolor, observer);
    }

    //////////////////////////////////////////////////////////////////////
    @Override
    public void dispose() {
        // Disposes only the wrapped object; the cached colour space stays referenced until this
        // wrapper itself is dropped.
        pdfGraphics.dispose();
    }
}
