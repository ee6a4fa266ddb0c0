/*
 * Abstract PropertyContainer base whose two registration hooks do nothing unless a subclass
 * overrides them.
 */
package unnamed;

public abstract class BasePropertyContainer extends PropertyContainer {

    public BasePropertyContainer() {
    }

    protected void registerProperties() {
    }

    protected void registerDefaults() {
    }
}
