/*
 * Transaction action that returns a saved image to its PreviewCache host while keeping it off the
 * heap where possible. The constructor holds the image only by SoftReference and starts a
 * DecodeTask thread that writes its raw pixel array to a temp file. apply takes the image from the
 * reference or, once it is cleared, rebuilds it through decodeImage and readRaw from the colour
 * model, sample model, type and size that writeRaw recorded, then deletes the file. One static
 * semaphore orders every write, read and delete across instances.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.DataBufferByte;
import java.awt.image.DataBufferDouble;
import java.awt.image.DataBufferFloat;
import java.awt.image.DataBufferInt;
import java.awt.image.DataBufferShort;
import java.awt.image.DataBufferUShort;
import java.awt.image.Raster;
import java.awt.image.SampleModel;
import java.awt.image.WritableRaster;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.ref.SoftReference;
import java.util.concurrent.Semaphore;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TempImageCache implements TransactionAction {
    private static final Logger logger = LoggerFactory.getLogger(TempImageCache.class);

    private PreviewCache host;
    private SoftReference softImage;
    /**
     * Set by DecodeTask after the write: same metadata as the original, no pixels; decodeImage
     * takes its properties from it.
     */
    ImageSource source;
    private ColorModel colorModel;
    private SampleModel sampleModel;
    /**
     * Null until writeRaw creates it; readRaw treats null as nothing to read.
     */
    private File tempFile;
    private int dataSize;
    private int dataType;

    /**
     * One permit, fair ordering, shared by all instances; a permit is not tied to a thread, so
     * startDecode acquires and the decode thread releases.
     */
    static final Semaphore decodeLock = new Semaphore(1, true);

    public TempImageCache(PreviewCache host, ImageSource image) {
        this.host = host;
        softImage = new SoftReference(image);
        startDecode(image);
    }

    @Override
    public void apply(TransactionContext transaction) {
        // If the soft reference was cleared, getImage blocks until the background write has
        // released the permit.
        host.setCurrentImage(getImage());
        host.getContext().getView().enableAll();
        // Deleting under the permit waits for a write still in progress, so the file is not
        // removed mid-write.
        decodeLock.acquireUninterruptibly();
        try {
            if(tempFile != null) {
                tempFile.delete();
            }
        } finally {
            decodeLock.release();
        }
    }

    private ImageSource getImage() {
        // The soft reference lets the garbage collector drop the image under memory pressure; null
        // here triggers a rebuild from the temp file.
        ImageSource image = (ImageSource)softImage.get();
        if(image == null) {
            image = decodeImage();
        }
        return image;
    }


    private void startDecode(ImageSource image) {
        // Taking the permit before the thread starts means any later decodeImage or apply waits
        // until DecodeTask releases it.
        decodeLock.acquireUninterruptibly();
        Thread thread = new Thread(new DecodeTask(this, image));
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();
    }

    private ImageSource decodeImage() {
        Object o = null;
        try {
            decodeLock.acquireUninterruptibly();
            // Holding the permit orders this read after the write that set source.
            return ImageSource.create (readRaw(), source.getOrientation(), source.getFormat(),
                    source.getProfile(), source.getInterpolation(), source.getSubsample(),
                    source.getRotation(), source.getSourceName());

        } finally {
            decodeLock.release();
        }
    }

    void writeRaw(BufferedImage image)  {
        System.currentTimeMillis();
        ObjectOutputStream oos = null;
        Deflater deflater = null;

        try {
            // Also marked for deletion at JVM exit in case apply never runs.
            tempFile = File.createTempFile("image_", ".ser");
            tempFile.deleteOnExit();
            FileOutputStream fs = new FileOutputStream(tempFile);

            // raw temp files do not need compression
            deflater = new Deflater(Deflater.NO_COMPRESSION, true);
            DeflaterOutputStream ds = new DeflaterOutputStream(fs, deflater,
                    1024 * 8);
            oos = new ObjectOutputStream(ds);
            // The stream holds only the bare array, so these values are kept for readRaw to
            // rebuild the raster and image.
            colorModel = image.getColorModel();
            sampleModel = image.getRaster().getSampleModel();
            DataBuffer dataBuffer = image.getRaster().getDataBuffer();
            dataSize = dataBuffer.getSize();
            dataType = dataBuffer.getDataType();
            // getData returns the primary bank's array for the element type; an unknown type is
            // only logged.
            switch(dataType) {
                case DataBuffer.TYPE_BYTE:
                    oos.writeObject(((DataBufferByte) dataBuffer).getData());
                    break;
                case DataBuffer.TYPE_USHORT:
                    oos.writeObject(((DataBufferUShort) dataBuffer).getData());
                    break;
                case DataBuffer.TYPE_SHORT:
                    oos.writeObject(((DataBufferShort) dataBuffer).getData());
                    break;
                case DataBuffer.TYPE_INT:
                    oos.writeObject(((DataBufferInt) dataBuffer).getData());
                    break;
                case DataBuffer.TYPE_FLOAT:
                    oos.writeObject(((DataBufferFloat) dataBuffer).getData());
                    break;
                case DataBuffer.TYPE_DOUBLE:
                    oos.writeObject(((DataBufferDouble) dataBuffer).getData());
                    break;
                default:
                    logger.info("Unkown bitmap image data type "+ dataType);
            }
            oos.close();
        } catch (ExceptionInInitializerError eiie) {
            if(oos != null) {
                IOUtils.closeQuietly(oos);
            }
            if(tempFile != null && tempFile.exists()) {
                tempFile.delete();
            }
        } catch (IOException ioe) {
            logger.warn("Unable to save raw image", ioe);
            if(oos != null) {
                IOUtils.closeQuietly(oos);
            }
        } finally {
            // end frees the Deflater's native memory on every path.
            if(deflater != null) {
                deflater.end();
            }
        }
    }


    private BufferedImage readRaw() {
        if(tempFile == null) {
            // image never written to disk
            return null;
        }

        System.currentTimeMillis();
        BufferedImage image = null;
        DataBuffer dataBuffer = null;
        ObjectInputStream ois = null;
        Inflater inflater = null;
        try {
            FileInputStream fs = new FileInputStream(tempFile);
            // raw temp files do not need compression
            inflater = new Inflater(true);
            InflaterInputStream ds = new InflaterInputStream(fs, inflater, 1024 * 8);
            ois = new ObjectInputStream(ds);
            // The array read must match the dataType writeRaw recorded, or the cast throws
            // ClassCastException.
            switch(dataType) {
                case DataBuffer.TYPE_BYTE:
                    byte[] b = (byte[])ois.readObject();
                    dataBuffer = new DataBufferByte(b, dataSize);
                    break;
                case DataBuffer.TYPE_USHORT:
                    short[] su = (short[])ois.readObject();
                    dataBuffer = new DataBufferUShort(su, dataSize);
                    break;
                case DataBuffer.TYPE_SHORT:
                    short[] ss = (short[])ois.readObject();
                    dataBuffer = new DataBufferShort(ss, dataSize);
                    break;
                case DataBuffer.TYPE_INT:
                    int[] i = (int[])ois.readObject();
                    dataBuffer = new DataBufferInt(i, dataSize);
                    break;
                case DataBuffer.TYPE_FLOAT:
                    float[] f = (float[])ois.readObject();
                    dataBuffer = new DataBufferFloat(f, dataSize);
                    break;
                case DataBuffer.TYPE_DOUBLE:
                    double[] d = (double[])ois.readObject();
                    dataBuffer = new DataBufferDouble(d, dataSize);
                    break;
                default:
                    logger.info("unkown image data type " + dataType);
            }
            ois.close();

            // A null origin places the raster at 0,0; the saved models rebuild the image written.
            WritableRaster writableRaster = Raster.createWritableRaster(sampleModel, dataBuffer, null);
            image = new BufferedImage(colorModel, writableRaster, colorModel.isAlphaPremultiplied(), null);
        } catch (ClassNotFoundException cnf) {
            try {
                if(ois != null) {
                    ois.close();
                }
            }catch (IOException ignore) {}
            logger.warn("Unable to save raw image", cnf);

        } catch (IOException ioe) {
            try {
                if(ois != null) {
                    ois.close();
                }
            }catch (IOException ignore) {}
            logger.warn("Unable to save raw image", ioe);
        } finally {
            if(inflater != null) {
                inflater.end();
            }
        }

        return image;
    }

}
