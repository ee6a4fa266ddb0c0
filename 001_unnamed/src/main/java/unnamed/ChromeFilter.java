/*
 * Chrome effect that runs the base ImageFilter pass, then applies a ChromeCurve to that result in
 * place. The amount and scale set beforehand shape the curve.
 */
package unnamed;

import java.awt.image.BufferedImage;

public class ChromeFilter extends ImageFilter {

    float amount = 1.0f;
    float scale = 1.0f;

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    @Override
    public BufferedImage filter(BufferedImage src, BufferedImage dst) {
        dst = super.filter(src, dst);
        return new ChromeCurve(this).filter(dst, dst);
    }

    @Override
    public String toString() {
        return "Effects/Chrome...";
    }
}
