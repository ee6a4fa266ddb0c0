package unnamed;

/**
 * Stack entry used by TernaryTreeIterator: a node and its traversal state
 */
class StackFrame implements Cloneable
{
    /**
     * Node index and visit count are chars, so both are limited to 0..65535.
     */
    char node;
    char state;
    final TernaryTreeIterator owner;

    public StackFrame(TernaryTreeIterator p)
    {
        owner = p;
        node = 0;
        state = 0;
    }

    public StackFrame(TernaryTreeIterator p, char n, char s)
    {
        owner = p;
        node = n;
        state = s;
    }

    /**
     * Returns a separate frame with the same values, so the stacked copy does not change with the
     * original.
     */
    public Object clone()
    {
        return new StackFrame(owner, node, state);
    }
}
