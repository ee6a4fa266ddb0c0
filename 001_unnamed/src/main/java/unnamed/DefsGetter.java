/*
 * Read-only getter returning the column of a ContainerElement; RootContainer registers it under
 * defs.
 */
package unnamed;

class DefsGetter implements PropertyGetter {

    final RootContainer owner;

    DefsGetter(RootContainer owner) {
        this.owner = owner;
    }

    @Override
    public Object compute(Object obj) {
        return ((ContainerElement) obj).getColumn();
    }
}
