package unnamed;

/**
 * Something with a label and an integer width and height.
 */
public interface Measurable
{
    String getLabel();
    
    int getWidth();
    
    int getHeight();
}
