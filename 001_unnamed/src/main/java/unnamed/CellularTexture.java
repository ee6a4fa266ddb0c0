package unnamed;

import java.awt.Rectangle;
import java.util.Random;

/**
 * Cellular texture: the value at each point is derived from the distances to the nearest feature points.
 */
public class CellularTexture extends Texture implements TextureSource, Cloneable {
    // The scale at which to render the noise.
    protected float scale = 32;
    // The ratio of the x and y dimensions of the rendering. 1.0 is square.
    protected float aspect = 1;
    // The angle of the noise.
    protected float angle = 0;
    // The amount of contrast to use when rendering the colors.
    public float contrast = 1;
    // The number of octaves (levels of noise).
    public float octaves = 1;
    // Center X of texture.
    public float centerX = 0.5f;
    // Center Y of texture.
    public float centerY = 0.5f;
    // The distance-metric exponent.
    public float minkowskiExponent = 2;
    // If set to true, the image colors are used to render the noise.
    public boolean useImageColors = false;
    // The color the image colors are mixed toward at the cell edges.
    public int edgeColor = 0xff000000;
    // This ValueMapper is used to convert the noise values into RGB colors.
    protected ValueMapper colorMap = new DefaultValueMapper();
    // Weights of the distances to the closest feature points.
    protected float[] weights = new float[]{1, 0, 0, 0};
    // Weight of the angle to the closest feature point.
    protected float angleWeight;
    /**
     * Reseeded at the start of every searchCell call, so no generator state carries over from one
     * cell to the next.
     */
    protected Random random = new Random();
    // Rotation matrix derived from the angle.
    protected float rotXx = 1.0f, rotXy = 0.0f, rotYx = 0.0f, rotYy = 1.0f;
    // The set of feature points near the current pixel.
    protected FeaturePoint[] featurePoints = null;
    // Amount of offset applied to the feature points.
    protected float jitter = 0;
    // This controls the type of feature-point distribution.
    protected int distribution = 2;


    /**
     * Builds the three-slot nearest-point list that searchCell keeps sorted. The first
     * construction also fills the static Poisson table.
     */
    public CellularTexture() {
        featurePoints = new FeaturePoint[3];
        for (int i = 0; i < featurePoints.length; i++) {
            featurePoints[i] = new FeaturePoint(this);
        }

        // The table is static, so it is built once and shared by all instances. Entry j holds the
        // count i whose cumulative Poisson probability (lambda 2.5) covers j/8192. For example,
        // e^-2.5 ≈ 0.0821 gives entries 0 to 671 the value 0. Counts stop at 9, and entries past
        // the final cumulative sum stay 0.
        if (poissonTable == null) {
            poissonTable = new byte[8192];
            float factorial = 1;
            float cumulative = 0.0f;
            float lambda = 2.5f;
            for (int i = 0; i < 10; i++) {
                // 0! and 1! are both 1, so the factorial only starts growing at i = 2.
                if (i > 1) {
                    factorial *= i;
                }
                float p = ((float)Math.pow(lambda, i) * (float)Math.exp(-lambda)) / factorial;
                int start = (int)(8192 * cumulative);
                cumulative += p;
                int end = (int)(8192 * cumulative);
                for (int j = start; j < end; j++) {
                    poissonTable[j] = (byte)i;
                }
            }
        }
    }


    public void setScale(float scale) {
        this.scale = scale;
    }


    /**
     * The angle is in radians. The four terms form the rotation that getPixelColor applies to
     * pixel coordinates.
     */
    public void setAngle(float angle) {
        this.angle = angle;
        float c = (float)Math.cos(angle);
        float s = (float)Math.sin(angle);
        rotXx = c;
        rotXy = s;
        rotYx = -s;
        rotYy = c;
    }


    public void setJitter(float jitter) {
        this.jitter = jitter;
    }


    public void setDistribution(int distribution) {
        this.distribution = distribution;
    }


    /**
     * Searches one cell for feature points, inserts the close ones into the given list and returns the distance of the
     * third closest point.
     */
    private float searchCell(float x, float y, int ix, int iy, FeaturePoint[] featurePoints) {
        // featurePoints must have at least three slots. Index 2 holds the third-closest point, and
        // its slot is the one replaced on insertion.
        int numFeaturePoints = 2;
        int numu;

        // Seeding from the cell coordinates makes each cell yield the same points on every call,
        // so neighbouring pixels see the same points.
        random.setSeed(571 * ix + 23 * iy);

        // number of feature points in this cell
        switch (distribution) {
        case 1:
        case 2:
            numu = 1;
            break;

        case 3:
        case 4:
            numu = 2;
            break;

        default:
            // Masking to 13 bits gives an index from 0 to 8191 into the Poisson table. Any
            // distribution outside 1..4 therefore gets 0 to 9 points per cell.
            numu = poissonTable[random.nextInt() & 0x1fff];
            break;
        }

        for (int i = 0; i < numu; i++) {
            float fx = 0.0f, fy = 0.0f;
            // Only distribution 3 changes this: its second point measures distances 1.6 times
            // larger.
            float scale = 1.0f;
            switch (distribution) {
            case 0:
                fx = random.nextFloat();
                fy = random.nextFloat();
                break;

            case 1:
                fy = 0.5f;
                fx = 0.5f;
                if (jitter != 0) {
                    fx += jitter * (random.nextFloat() - 0.5);
                    fy += jitter * (random.nextFloat() - 0.5);
                }
                break;

            case 2:
                // Even columns place their point at row offset 0 and odd columns at 0.5, so
                // alternate columns are shifted half a cell.
                float offset = 0.75f;
                if ((ix & 1) == 0) {
                    fx = offset;
                    fy = 0f;
                } else {
                    fx = offset;
                    fy = 0.5f;
                }
                if (jitter != 0) {
                    // The offsets come from gradient noise sampled at the point's absolute
                    // position, so a point is displaced the same way whichever neighbouring cell
                    // finds it.
                    fx += jitter * GradientNoise.noise2(271 * (ix + fx), 271 * (iy + fy));
                    fy += jitter * GradientNoise.noise2(271 * (ix + fx) + 89, 271 * (iy + fy) + 137);
                }
                break;

            case 3:
                switch (i) {
                case 0:
                    fx = 0.207f;
                    fy = 0.207f;
                    break;

                case 1:
                    fx = 0.707f;
                    fy = 0.707f;
                    scale = 1.6f;
                    break;
                }
                if (jitter != 0) {
                    fx += jitter * GradientNoise.noise2(271 * (ix + fx), 271 * (iy + fy));
                    fy += jitter * GradientNoise.noise2(271 * (ix + fx) + 89, 271 * (iy + fy) + 137);
                }
                break;

            case 4:
                if ((iy & 1) == 0) {
                    if (i == 0) {
                        fx = 0.25f;
                        fy = 0.35f;
                    } else {
                        fx = 0.75f;
                        fy = 0.65f;
                    }
                } else if (i == 0) {
                    fx = 0.75f;
                    fy = 0.35f;
                } else {
                    fx = 0.25f;
                    fy = 0.65f;
                }
                if (jitter != 0) {
                    fx += jitter * GradientNoise.noise2(271 * (ix + fx), 271 * (iy + fy));
                    fy += jitter * GradientNoise.noise2(271 * (ix + fx) + 89, 271 * (iy + fy) + 137);
                }
                break;
            }

            // distance function
            float dx = scale * Math.abs(x - fx);
            float dy = scale * Math.abs(y - fy);
            float t;
            // Exponents 1 and 2 take fast paths (Manhattan and Euclidean). Any other value uses
            // the general Minkowski form.
            if (minkowskiExponent == 1.0f) {
                t = dx + dy;
            } else if (minkowskiExponent == 2.0f) {
                t = (float)Math.sqrt(dx * dx + dy * dy);
            } else {
                t = (float)Math.pow((float)Math.pow(dx, minkowskiExponent) + (float)Math.pow(dy, minkowskiExponent), 1.0f / minkowskiExponent);
            }

            // Insertion sort the feature point if it's close enough.
            if (t < featurePoints[numFeaturePoints].distance) {
                FeaturePoint fp = featurePoints[numFeaturePoints];
                for (int ifp = numFeaturePoints - 1; ifp >= 0; ifp--) {
                    featurePoints[ifp + 1] = featurePoints[ifp];
                    if (t >= featurePoints[ifp].distance) {
                        featurePoints[ifp + 1] = fp;
                        fp.distance = t;
                        fp.dx = dx;
                        fp.dy = dy;
                        fp.x = ix + fx;
                        fp.y = iy + fy;
                        break;
                    }
                    if (ifp == 0) {
                        featurePoints[0] = fp;
                        fp.distance = t;
                        fp.dx = dx;
                        fp.dy = dy;
                        fp.x = ix + fx;
                        fp.y = iy + fy;
                    }
                }
            }
        }

        // This stays infinite while fewer than three points have been found, which makes evaluate
        // search the neighbouring cells.
        return featurePoints[numFeaturePoints].distance;
    }


    /**
     * Evaluates the texture function at the given x and y coordinates, and returns the value at that point.
     */
    public float evaluate(float x, float y) {
        // Distances start at infinity so the first points found always enter the list.
        for (int i = 0; i < featurePoints.length; i++) {
            featurePoints[i].distance = Float.POSITIVE_INFINITY;
        }
        float sampleX = x;
        float sampleY = y;
        // (int) truncates toward zero, so x and y land in [0,1) only for non-negative input. This
        // is why getPixelColor adds 1000.
        int ix = (int)x;
        int iy = (int)y;
        x -= ix;
        y -= iy;

        // search the 3x3 block around the input point
        float r = searchCell(x, y, ix, iy, featurePoints);
        // A neighbouring cell is searched only if the third-closest distance exceeds the distance
        // to the shared edge. y is the distance to the cell at iy - 1, and 1 - y the distance to
        // the cell at iy + 1.
        if (r > y) {
            r = searchCell(x, y + 1, ix, iy - 1, featurePoints);
        }
        if (r > 1 - y) {
            r = searchCell(x, y - 1, ix, iy + 1, featurePoints);
        }
        if (r > x) {
            searchCell(x + 1, y, ix - 1, iy, featurePoints);
            if (r > y) {
                r = searchCell(x + 1, y + 1, ix - 1, iy - 1, featurePoints);
            }
            if (r > 1 - y) {
                r = searchCell(x + 1, y - 1, ix - 1, iy + 1, featurePoints);
            }
        }
        if (r > 1 - x) {
            r = searchCell(x - 1, y, ix + 1, iy, featurePoints);
            if (r > y) {
                r = searchCell(x - 1, y + 1, ix + 1, iy - 1, featurePoints);
            }
            if (r > 1 - y) {
                r = searchCell(x - 1, y - 1, ix + 1, iy + 1, featurePoints);
            }
        }

        // Only the first three weights enter this sum. getPixelColor also reads weights[0] and
        // weights[1].
        float t = 0;
        for (int i = 0; i < 3; i++) {
            t += weights[i] * featurePoints[i].distance;
        }
        if (angleWeight != 0) {
            // atan2 returns -π..π. Shifted to 0..2π and divided by 4π, the angle adds between 0
            // and just under 0.5 times angleWeight.
            float a = (float)Math.atan2(sampleY - featurePoints[0].y, sampleX - featurePoints[0].x);
            if (a < 0) {
                a += 2 * (float)Math.PI;
            }
            t += angleWeight * (a / (4 * (float)Math.PI));
        }
        if (edgeWeight != 0) {
            // This is the inverse of the Manhattan offset to the nearest point, so it grows
            // without bound as the sample approaches that point.
            float u = 1 / (featurePoints[0].dy + featurePoints[0].dx);
            t += edgeWeight * u;
        }
        return t;
    }


    /**
     * Sums evaluations at frequencies 1, 2, 4, ... up to octaves, each divided by its frequency.
     * For example, octaves = 3 gives f(x) + f(2x)/2, and octaves below 1 gives 0.
     */
    public float evaluateOctaves(float x, float y, float octaves) {
        float t = 0;

        for (float octave = 1; octave <= octaves; octave *= 2) {
            t += evaluate(octave * x, octave * y) / octave;
        }

        return t;
    }


    public int getPixelColor(int x, int y, int[] source, int sourceWidth, int sourceHeight) {
        // Rotation comes first, then division by scale. aspect stretches only the v axis.
        float u = rotXx * x + rotXy * y;
        float v = rotYx * x + rotYy * y;
        float dx = u / scale;
        float dy = v / (scale * aspect);
        float t;
        if (octaves == 1) {
            // The 1000 offset keeps coordinates positive so that truncation in evaluate acts as
            // floor. This holds while the rotated coordinates are above -1000 * scale.
            t = evaluate(dx + 1000, dy + 1000);
        } else {
            t = evaluateOctaves(dx + 1000, dy + 1000, octaves);
        }
        t *= 2 * contrast;

        int rgb = 0xff000000;
        if (colorMap != null) {
            int color = colorMap.mapValue(t);
            if (useImageColors) {
                // Maps the nearest feature point back to source pixel space by removing the 1000
                // offset and multiplying by scale, then clamps it to the image.
                int sampleX = ValueConverter.clamp(0, (int)((featurePoints[0].x - 1000) * scale), sourceWidth - 1);
                int sampleY = ValueConverter.clamp(0, (int)((featurePoints[0].y - 1000) * scale), sourceHeight - 1);
                int sample = source[sampleY * sourceWidth + sampleX];
                // This is the relative gap between the two nearest distances: 0 on a cell border
                // and 1 at a feature point. weights[1] and weights[0] serve as the smoothStep
                // edges.
                t = (featurePoints[1].distance - featurePoints[0].distance) / (featurePoints[1].distance + featurePoints[0].distance);
                color = ImageMath.mixColors(ImageMath.smoothStep(weights[1], weights[0], t), edgeColor, sample);
            }
            return color;
        }
        // Without a color map, t is scaled to 0..255 and written as an opaque gray.
        int gray = ColorMath.clamp((int)(t * 255));
        return rgb | (gray << 16) | (gray << 8) | gray;
    }


    /**
     * Renders the texture into a new pixel array of <code>dstWidth*dstHeight</code> pixels. The pixels of
     * <code>dst</code> supply the colors when image colors are used.
     *
     * @param dstWidth The width of the destination rectangle.
     * @param dstHeight The height of the destination rectangle.
     * @param dst The pixel data of the destination rectangle.
     */
    @Override
    protected int[] renderRegion(int dstWidth, int dstHeight, int[] dst, Rectangle rectangle) {
        // When image colors are used, dst must hold at least dstWidth*dstHeight pixels. dst is
        // only read; the result is always a new array.
        int index = 0;
        int[] result = new int[dstWidth * dstHeight];
        for (int y = 0; y < dstHeight; y++) {
            for (int x = 0; x < dstWidth; x++) {
                int rgb = getPixelColor(x, y, dst, dstWidth, dstHeight);
                result[index++] = rgb;
            }
        }
        return result;
    }


    /**
     * Creates a duplicate of this Texture.
     *
     * @return A duplicate of this Texture.
     */
    @Override
    public Object clone() {
        // weights gets its own array, and the copied featurePoints array gets its own
        // FeaturePoint objects, owned by the duplicate.
        CellularTexture texture = (CellularTexture)super.clone();
        texture.weights = weights.clone();
        texture.featurePoints = featurePoints.clone();
        for (int i = 0; i < texture.featurePoints.length; i++) {
            texture.featurePoints[i] = new FeaturePoint(texture);
        }
        texture.random = new Random();
        return texture;
    }


    @Override
    public String toString() {
        return "Texture/Cellular...";
    }


    private static byte[] poissonTable;
    // Weight of the inverse edge distance of the closest feature point.
    private float edgeWeight;
}
