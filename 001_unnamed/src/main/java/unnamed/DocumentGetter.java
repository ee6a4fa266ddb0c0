/*
 * Read-only getter returning the frame of a ContainerElement; RootContainer registers it under
 * document.
 */
package unnamed;

class DocumentGetter implements PropertyGetter {

    final RootContainer owner;

    DocumentGetter(RootContainer owner) {
        this.owner = owner;
    }

    @Override
    public Object compute(Object obj) {
        return ((ContainerElement) obj).getFrame();
    }
}
