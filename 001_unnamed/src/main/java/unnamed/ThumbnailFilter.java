/*
 * Predicate that decides whether a given image item is accepted.
 */
package unnamed;

public interface ThumbnailFilter
{
    boolean accept(ImageItem item);
}
