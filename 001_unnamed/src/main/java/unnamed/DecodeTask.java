/*
 * Background job that writes an image's raw pixels into the owning cache's temp file, then leaves
 * the owner an ImageSource with no pixels but the same metadata.
 */
package unnamed;

class DecodeTask implements Runnable {
    final ImageSource image;
    final TempImageCache owner;
    DecodeTask(TempImageCache owner, ImageSource image) {
        this.owner = owner;
        this.image = image;
    }


    @Override
    public void run() {
        try {
            owner.writeRaw(image.getImage());
            owner.source = ImageSource.create(null, image.getOrientation(), image.getFormat(),
                    image.getProfile(), image.getInterpolation(), image.getSubsample(),
                    image.getRotation(), image.getSourceName());
        } finally {
            // Releases the permit that startDecode took on the calling thread, even when writing
            // throws.
            TempImageCache.decodeLock.release();
        }
    }
}
