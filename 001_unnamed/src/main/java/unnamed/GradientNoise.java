/*
 * Produces smooth two-dimensional gradient noise from shared static tables: a shuffled permutation
 * of 0 to 255 and random unit gradient vectors, built by init on the first noise2 call. noise2
 * finds the four lattice corners around a point through the permutation table and takes the dot
 * product of each corner's gradient with the offset to the point. It then blends the four results
 * with a smoothstep curve. evaluate exposes this through TextureSource, and because the Random is
 * unseeded the pattern can differ between runs.
 */
package unnamed;

import java.util.Random;

public class GradientNoise implements TextureSource {
    protected static final int B = 0x100;
    protected static final int BM = 0xff;

    protected static final int N = 0x1000;

    private static Random random = new Random();
    /**
     * The tables hold 2B+2 entries, and init copies the first B+2 into the upper half, so sums
     * such as permutation[i + by1], which reach 510, stay in range.
     */
    static int[] permutation = new int[B + B + 2];
    static float[][] gradients3 = new float[B + B + 2][3];
    static float[][] gradients2 = new float[B + B + 2][2];
    static float[] gradients1 = new float[B + B + 2];
    static boolean needsInit = true;


    public float evaluate(float x, float y) {
        return noise2(x, y);
    }


    /**
     * Smoothstep 3t² - 2t³ runs from 0 at t = 0 to 1 at t = 1 and is flat at both ends; fade(0.25)
     * = 0.15625.
     */
    private static float fade(float t) {
        return t * t * (3 - 2 * t);
    }


    public static float noise2(float x, float y) {
        float rx0, rx1, ry0, ry1, t, u, v;
        float a;
        int bx0, bx1, by0, by1, b00, b10, b01, b11;
        int i, j;

        if (needsInit) {
            needsInit = false;
            init();
        }

        // Adding N keeps inputs above -4096 positive, so the int cast acts as floor; x = 1.25
        // gives t = 4097.25, bx0 = 1, bx1 = 2, rx0 = 0.25 and rx1 = -0.75.
        t = x + N;
        bx0 = ((int)t) & BM;
        bx1 = (bx0 + 1) & BM;
        rx0 = t - (int)t;
        rx1 = rx0 - 1;

        t = y + N;
        by0 = ((int)t) & BM;
        by1 = (by0 + 1) & BM;
        ry0 = t - (int)t;
        ry1 = ry0 - 1;

        i = permutation[bx0];
        j = permutation[bx1];

        b00 = permutation[i + by0];
        b10 = permutation[j + by0];
        b01 = permutation[i + by1];
        b11 = permutation[j + by1];

        u = fade(rx0);
        v = fade(ry0);

        a = lerp(u, rx0 * gradients2[b00][0] + ry0 * gradients2[b00][1],
                 rx1 * gradients2[b10][0] + ry0 * gradients2[b10][1]);
        a = lerp(v, a, lerp(u, rx0 * gradients2[b01][0] + ry1 * gradients2[b01][1],
                            rx1 * gradients2[b11][0] + ry1 * gradients2[b11][1]));
        return 1.5f * a;
    }


    public static float lerp(float t, float a, float b) {
        return a + t * (b - a);
    }


    private static void normalize2(float v[]) {
        float s = (float)Math.sqrt(v[0] * v[0] + v[1] * v[1]);
        v[0] /= s;
        v[1] /= s;
    }


    static void normalize3(float v[]) {
        float s = (float)Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
        v[0] /= s;
        v[1] /= s;
        v[2] /= s;
    }


    /**
     * Clearing the sign bit makes the remainders taken in init nonnegative.
     */
    private static int nextPositive() {
        return random.nextInt() & 0x7fffffff;
    }


    private static void init() {
        int i, j, k;
        for (i = 0; i < B; i++) {
            permutation[i] = i;
            // Each component is (r mod 512 - 256) / 256, which lies in [-1, 1) before normalizing.
            gradients1[i] = ((nextPositive() % (B + B)) - B) / (float)B;
            for (j = 0; j < 2; j++) {
                gradients2[i][j] = ((nextPositive() % (B + B)) - B) / (float)B;
            }
            normalize2(gradients2[i]);
            for (j = 0; j < 3; j++) {
                gradients3[i][j] = ((nextPositive() % (B + B)) - B) / (float)B;
            }
            normalize3(gradients3[i]);
        }

        for (i = B - 1; i >= 0; i--) {
            k = permutation[i];
            // Swaps each slot with a random one in 0 to 255, shuffling the identity permutation.
            permutation[i] = permutation[j = nextPositive() % B];
            permutation[j] = k;
        }

        for (i = 0; i < B + 2; i++) {
            permutation[B + i] = permutation[i];
            gradients1[B + i] = gradients1[i];
            for (j = 0; j < 2; j++) {
                gradients2[B + i][j] = gradients2[i][j];
            }
            for (j = 0; j < 3; j++) {
                gradients3[B + i][j] = gradients3[i][j];
            }
        }
    }
}
