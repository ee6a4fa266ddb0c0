/*
 * Separable Gaussian blur on packed ARGB pixels, alpha included. filter copies the source into an
 * int array, convolves each row with a one-dimensional kernel from createKernel and writes the
 * result transposed. A second convolve call, with width and height swapped, blurs the former
 * columns and transposes back. A radius below 1 becomes 1.
 */
package unnamed;

import java.awt.image.BufferedImage;

public class GaussianBlurFilter extends BaseImageOp {
	
	private final int radius;
	    
	/**
	* Construct a Gaussian blur filter with a default size of 3.
	*/
	public GaussianBlurFilter() {
	   this(3);
	}
	 
	/**
	* Construct a Gaussian blur filter
	* @param radius blur radius in pixels
	*/
	public GaussianBlurFilter(int radius) {
	   if (radius < 1) {
	       radius = 1;
	   }
	   this.radius = radius;
	}
	
	 
	 
	@Override
	public BufferedImage filter(BufferedImage src, BufferedImage dst) {
	   int width = src.getWidth();
	   int height = src.getHeight();
	 
	   if ( dst == null ) {
	       dst = createCompatibleDestImage( src, null );
	   }
	 
	   int[] pixels = new int[width*height];
	   int[] temp = new int[width*height];
	   float[] matrix = createKernel(radius);
	 
	   BufferedImagePixels.getPixels( src, 0, 0, width, height, pixels );
	 
	   convolve( pixels, temp, width, height, matrix, radius );
	   // Because temp is in column order, passing height as the width makes this pass run along
	   // the original columns.
	   convolve( temp, pixels, height, width, matrix, radius );
	 
	   BufferedImagePixels.setPixels( dst, 0, 0, width, height, pixels );
	 
	   return dst;
	}
	 
	static void convolve(int[] src, int[] dest, int width, int height, float[] matrix, int radius) {
	   for ( int y = 0; y < height; y++ ) {
	       // Each result goes to dest[x*height + y]: index starts at y and grows by height per
	       // pixel, transposing the output.
	       int index = y;
	       int ioffset = y*width;
	       for ( int x = 0; x < width; x++ ) {
	           float r = 0, g = 0, b = 0, a = 0;
	 
	           for ( int col = -radius; col <= radius; col++ ) {
	               int ix = x + col;
	               // A neighbour off either end of the row is replaced by the centre pixel,
	               // because (x+width)%width equals x for any x in range.
	               if (ix < 0 || ix >= width) {
	                   ix = (x+width) % width;
	               }
	 
	               int rgb = src[ioffset + ix];
	               float m = matrix[radius + col];
	               a += m * ((rgb >> 24) & 0xff);
	               r += m * ((rgb >> 16) & 0xff);
	               g += m * ((rgb >> 8) & 0xff);
	               b += m * (rgb & 0xff);
	           }
	 
	           // Adding 0.5 rounds to nearest; the weights are positive and sum to 1, so only the
	           // upper clamp at 255 is applied.
	           int ia = (int)(a + 0.5f);
	           int ir = (int)(r + 0.5f);
	           int ig = (int)(g + 0.5f);
	           int ib = (int)(b + 0.5f);
	 
	           dest[index] = (ia > 255 ? 255 : ia) << 24
	        		   | (ir > 255 ? 255 : ir) << 16
	        		   | (ig > 255 ? 255 : ig) << 8
	        		   | (ib > 255 ? 255 : ib);
	           index += height;
	       }
	   }
	}
	 
	static float[] createKernel(int radius) {
	   if (radius < 1) {
	       throw new IllegalArgumentException("Radius must be >= 1");
	   }
	 
	   float[] data = new float[radius*2+1];
	 
	   // Sigma is a third of the radius: for radius 3, sigma is 1 and the seven weights follow
	   // exp(-i*i/2).
	   float sigma = radius / 3.0f;
	   float twoSigmaSquare = 2.0f * sigma * sigma;
	   float sigmaRoot = (float)Math.sqrt(twoSigmaSquare * Math.PI);
	   float total = 0.0f;
	 
	   for ( int i = -radius; i <= radius; i++ ) {
	       float distance = i * i;
	       int index = i + radius;
	       data[index] = (float)Math.exp(-distance / twoSigmaSquare) / sigmaRoot;
	       total += data[index];
	   }
	 
	   // Dividing by the total makes the weights sum to 1, which also cancels the sigmaRoot
	   // factor.
	   for ( int i = 0; i < data.length; i++ ) {
	       data[i] /= total;
	   }
	 
	   return data;
	}
}
