package unnamed;

/**
 * A task with a label and the range of its progress, from its minimum to its maximum.
 */
public interface Measurable
{
    String getLabel();
    
    int getMaximum();
    
    int getMinimum();
}
