/*
 * Scanline flood fill that recolours the connected run of pixels matching the seed colour and
 * blends the pixels bordering it with the fill colour. Region tests read sourcePixels, a copy of
 * an overlay or of the image itself, while colour goes into pixels, the live array behind the
 * loaded image. Filled pixels are marked in sourcePixels so they never match again. fillSpans
 * works through a list of spans; scanSpan fills one horizontal run and records it.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.util.ArrayList;

final public class ScanlineFloodFill {

	
	/**
	 * Nothing in this class assigns it, so the edge blending always runs.
	 */
	private boolean antialias = true;
	private int seedX;
	private int seedY;
	
	private int fillRGB;
	/**
	 * Equal to fillRGB; written into sourcePixels to mark pixels already filled.
	 */
	private int paintRGB;
	private int targetRGB;

	// pixel access
	private BufferedImage image;
	private BufferedImage scratchImage;
	private int[] pixels;
	private int[] sourcePixels;
	
	private int width;
	private int height;
	
	// scan spans
	private ArrayList spans = new ArrayList();
	
	/**
	 * Slots below spanIndex hold processed spans free for reuse; slots from spanIndex up are
	 * pending.
	 */
	private int spanIndex;
	
	
	public ScanlineFloodFill(Image image) {
		this(image, null);
	}
	public ScanlineFloodFill(Image image1, Image image2) {
		loadImage(image1);
		setOverlay(image2);
	}

	public BufferedImage getImage() {
		return image;
	}
	
	
	public void loadImage(Image image) {
		this.width = image.getWidth(null);
		this.height = image.getHeight(null);
		
		// Create a buffered image in which to draw
		this.image = ImageUtils.toBufferedImage(image, true);
		
		// Get the RGB pixels of the image as an array
		DataBufferInt buffer = (DataBufferInt)this.image.getRaster().getDataBuffer();
		// The cast needs an int-backed raster; writes to this array change the image returned by
		// getImage directly.
		pixels = buffer.getData();
	}
	
	
	public void setOverlay(Image image) {
		// Create a buffered image in which to draw
		scratchImage = ImageUtils.createImage(width, height, true);
		
		// draw to the scratchImage (this buffer will be used to issue contextual fills)
		Graphics2D g = scratchImage.createGraphics();
		
		// commit the buffered image draw to memory
		g.setComposite(AlphaComposite.Src);
		// Src copies colour and alpha without blending. Must run after loadImage, which sets width
		// and height.
		g.drawImage((image != null ? image : this.image), 0, 0, null);
		g.dispose();
		
		sourcePixels = scratchImage.getRGB(0, 0, width, height, null, 0, width);
	}
	 
	  public void fill(int x, int y, Color color) {
		    seedX = x;
		    seedY = y;
		  
		    fillRGB = color.getRGB();
		    paintRGB = color.getRGB();
		    
		    // get old RGB value to search for
		    targetRGB = sourcePixels[(seedY * width) + seedX];
		    
		    // A seed already in the fill colour is left alone; otherwise pixels marked with
		    // paintRGB would still equal targetRGB and be filled again without end.
		    if (fillRGB != targetRGB) {
		    	fillSpans();
		    }
	  }

	  private void fillSpans() {
		    spans.clear();
		    spanIndex = 0;
		 
		    scanSpan(seedX, seedY);
		    
		    while (spanIndex < spans.size()) {
		        ScanSpan span = (ScanSpan) spans.get(spanIndex);
		        spanIndex++;
		        // The fields are copied first because scanSpan may overwrite this same slot while
		        // the neighbouring rows are scanned.
		        int row = span.row;
		        int left = span.left;
		        int right = span.right;
		        
		        if (row > 0) {
		          int offset = (row - 1) * width;
		          for (int x = left; x <= right; x++) {
		              if (sourcePixels[offset + x] == targetRGB) {
		                  // scanSpan returns the right end of the run it filled, so the loop
		                  // resumes past it.
		                  x = scanSpan(x, row - 1);
		              } else if (antialias && sourcePixels[offset + x] != paintRGB) {
		            	  // Halving each channel (the mask drops bits shifted in from the channel
		            	  // above) and adding gives the per-channel average: 0xFF000000 with fill
		            	  // 0xFFFFFFFF blends to 0xFE7F7F7F. Reading sourcePixels makes repeated
		            	  // visits write the same value.
		            	  int rgb = (sourcePixels[offset + x] >> 1 & 0x7f7f7f7f);
				    	  int fill = (fillRGB >> 1 & 0x7f7f7f7f);
				  	      int blend = rgb + fill;
			              if (blend != targetRGB) {
					    	  pixels[offset + x] = blend;
			              } 
	                 } 
	             }
	        }
	        if (row < height - 1) {
	          int offset = (row + 1) * width;
	          for (int x = left; x <= right; x++) {
	              if (sourcePixels[offset + x] == targetRGB) {
	                  x = scanSpan(x, row + 1);
	              } else if (antialias && sourcePixels[offset + x] != paintRGB) {
	            	  int rgb = (sourcePixels[offset + x] >> 1 & 0x7f7f7f7f);
			    	  int fill = (fillRGB >> 1 & 0x7f7f7f7f);
			  	      int blend = rgb + fill;
		              if (blend != targetRGB) {
				    	  pixels[offset + x] = blend;
		              } 
	              }
	          }
	        }
	      }
	 }

	 private int scanSpan(int x, int y) {
		int lx;
		int rx;
		int k;
		
	    /// Search to the left
	    lx = x; // x is the leftmost new pixel
	    k = (y * width) + lx;
	    // The do-while fills x unconditionally, so callers pass only a matching pixel; the lx
	    // check stops before reading left of the row.
	    do {
	      pixels[k] = fillRGB;
	      sourcePixels[k] = paintRGB;
	      lx--;
	      k--;
	    } while ((lx >= 0) && sourcePixels[k] == targetRGB);
	    
	    // anti-alias left side
	    if (antialias && lx >= 0) {
	    	int rgb = (sourcePixels[k] >> 1 & 0x7f7f7f7f);
	    	int fill = (fillRGB >> 1 & 0x7f7f7f7f);
	  	    int blend = rgb + fill;
	  	    if (blend != targetRGB) {
	  		  pixels[k] = blend;
	  	    }
	    }
	    // lx sits on the first non-matching pixel or -1. For a row B T T T B seeded at 2, lx ends
	    // at 1 and rx at 3.
	    lx = lx + 1;
	    
	    /// Search to the right
	    rx = x + 1;
	    k = (y * width) + rx;
	    while ( rx < width && sourcePixels[k] == targetRGB ) {
	      pixels[k] = fillRGB;
	      sourcePixels[k] = paintRGB;
	      rx++;
	      k++;
	    } 

	    // anti-alias right side
	    if (antialias && rx < width) {
    		int rgb = (sourcePixels[k] >> 1 & 0x7f7f7f7f);
    		int fill = (fillRGB >> 1 & 0x7f7f7f7f);
    	    int blend = rgb + fill;
    	    if (blend != targetRGB) {
    		  pixels[k] = blend;
    	    }
	    }
	    rx = rx-1;

	    // When no processed slot is free the span is appended; otherwise it takes the slot just
	    // below spanIndex and is processed next.
	    if (spanIndex == 0) {
	      // no processed span left to reuse, add a new one
	      ScanSpan span = new ScanSpan(this);
	      span.set(lx, rx, y);
	      spans.add(span);
	    } else {
	      // reuse a span for efficiency
	      spanIndex--;
	      ScanSpan span = (ScanSpan) spans.get(spanIndex);
	      span.set(lx, rx, y);
	    }
	    return rx;
	  }

}
