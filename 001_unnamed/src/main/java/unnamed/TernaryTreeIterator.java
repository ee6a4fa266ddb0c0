package unnamed;

import java.util.Enumeration;
import java.util.Stack;

/**
 * TernaryTreeIterator is an Enumeration over all keys stored in a TernaryTree, visited by a depth-first traversal starting at the root.
 */
public class TernaryTreeIterator implements Enumeration
{
    /**
     * Iteration state: node is -1 once no key is left, and node 0 is never a real child.
     */
    final TernaryTree tree;
    int node; //Current node in iteration
    Stack stack;//Used for depth-first traversal
    /**
     * Holds the characters collected by the descent; buildCurrent adds any pooled suffix on top of
     * it.
     */
    StringBuffer buffer;//The current key
    String current; //String of the current element

    /**
     * Creates an iterator positioned at the first key of the given tree.
     *
     * @param parent the tree to iterate over
     */
    public TernaryTreeIterator(final TernaryTree parent)
    {
        tree = parent;
        node = -1;
        stack = new Stack();
        buffer = new StringBuffer();
        reset();
    }

    /**
     * Resets the Iterator. The current element is the first element.
     */
    public void reset()
    {
        stack.removeAllElements();
        buffer.setLength(0);
        // If the root is 0, buildCurrent leaves node at -1, so an empty tree has no elements.
        node = tree.root;
        buildCurrent();
    }

    /**
     * Returns String with a key, and moves to the next key.
     *
     * @return a String with the current element
     */
    public Object nextElement()
    {
        String nextElement;
        // Copied before advancing, because buildCurrent replaces current for the next key.
        nextElement = new String(current);
        node = nextNode();
        buildCurrent();
        return nextElement;
    }

    /**
     * Returns the Split-Char in the current node, or 0 if there is no current node.
     */
    public char currentChar()
    {
        // Returns 0 both when iteration has ended and when the node's split char is 0.
        if (node >= 0)
            return tree.splitChar[node];
        else
            return 0;
    }

    /**
     * Returns an indication if more elements are available in the Iterator
     *
     * @return true, if more elements are available
     */
    public boolean hasMoreElements()
    {
        return (node != -1);
    }

    /**
     * Looks for the next valid node in the tree. Traverses parents of a node if necessary.
     */
    private int nextNode()
    {
        StackFrame frame = new StackFrame(this);
        char childNode = 0;
        boolean finished = true;
        char state;
        if (stack.empty())
            return -1;
        // A node whose kind is 0 continues through its equal link without popping any frame.
        if (node != 0 && tree.kind[node] == 0)
        {
            return tree.equal[node];
        }
        while (finished)
        {
            // Each frame's state counts visits: step 1 handles the equal branch, step 2 the
            // sibling, and later steps discard the frame.
            frame = (StackFrame) stack.pop();
            frame.state++;
            state = frame.state;
            switch (state)
            {
                case 1:
                    if (tree.kind[frame.node] != 0) // Look for equal leaf
                    {
                        childNode = tree.splitChar[frame.node];
                        stack.push(frame.clone());
                        buffer.append(tree.kind[frame.node]);
                        finished = false;
                    }
                    else // next state for equal leaf
                    {
                        // Skips straight to the sibling step, since this node has no equal branch
                        // to enter.
                        frame.state++;
                        stack.push(frame.clone());
                        childNode = tree.sibling[frame.node];
                        finished = false;
                    }
                    break;
                case 2: // Next Sibling
                    childNode = tree.sibling[frame.node];
                    stack.push(frame.clone());
                    // Removes the character added on the way down before moving sideways to a
                    // sibling.
                    if (buffer.length() > 0)
                        buffer.setLength(buffer.length() - 1);
                    finished = false;
                    break;
                default:
                    // Popping past the last frame ends the traversal.
                    if (stack.empty())
                        return -1;
                    break;
            }
        }
        return childNode;
    }

    /**
     * Builds String for the current element by simulating recursive depth-first search
     */
    private int buildCurrent()
    {
        StringBuffer buf;
        int pos;

        if (node == -1)
            return -1;
        boolean finished = false;
        while (!finished)
        {
            if (node != 0)
            {
                // Kind 0xFFFF marks a node whose key ends in a suffix stored in the string pool.
                if (tree.kind[node] == 0xffff)
                {
                    finished = true;
                }
                else
                {
                    // Every node passed on the way down gets a frame in state 0 so that nextNode
                    // can resume from it.
                    stack.push(new StackFrame(this, (char) node, (char) 0));
                    if (tree.kind[node] != 0)
                    {
                        node = tree.equal[node];
                        continue;
                    }
                    else
                    {
                        finished = true;
                    }
                }
            }
            if (finished)
            {
                buf = new StringBuffer(buffer.toString());
                if (tree.kind[node] == 0xFFFF)
                { // append the suffix stored in the string pool
                    pos = tree.equal[node];
                    // The pooled suffix starts at equal[node] and ends at the first char 0.
                    while (tree.strings.charAt(pos) != 0)
                        buf.append(tree.strings.charAt(pos++));
                }
                current = buf.toString();
                return 0;
            }
            // Node 0 reached: back up to the next candidate; -1 means no keys remain.
            node = nextNode();
            if (node == -1)
            {
                return -1;
            }
        }
        return -1;
    }
}
