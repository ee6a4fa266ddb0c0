/*
 * Maps each channel value v to 1 − exp(−(v + amount·sin 2πv)·scale), reading amount and scale from
 * the owning ChromeFilter on every call.
 */
package unnamed;

class ChromeCurve extends ChannelLookupFilter {

    final ChromeFilter owner;

    ChromeCurve(ChromeFilter owner) {
        this.owner = owner;
    }

    @Override
    protected float transform(float v) {
        return 1 - (float) Math.exp(-(v + owner.amount * (float) Math.sin(2 * Math.PI * v)) * owner.scale);
    }
}
