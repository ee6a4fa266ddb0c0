/*
 * Format base on PropertyContainer whose onActivate and onDeactivate hooks do nothing unless a
 * subclass overrides them.
 */
package unnamed;

public abstract class AbstractFormat extends PropertyContainer {

    protected void onActivate() {
    }

    protected void onDeactivate() {
    }
}
