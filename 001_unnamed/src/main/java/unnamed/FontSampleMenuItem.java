package unnamed;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;

/**
 *  A check box menu item showing the font name and, at its right,
 *  a text sample drawn in that font, or nothing if the font can
 *  display none of the sample variants.
 *
 */
class FontSampleMenuItem extends JCheckBoxMenuItem {

  private static String sampleText = "Sample";
  // the sample text moved into other character ranges, for fonts without Latin letters
  private static String greekSample = FontSamplePanel.shiftChars(848, sampleText);
  private static String symbolSample = FontSamplePanel.shiftChars(9920, sampleText);
  private static String pictographSample = FontSamplePanel.shiftChars(61440, sampleText);
  private String sampleLabel;
  private Font sampleFont;

  public FontSampleMenuItem(Action action, String fontName) {
	char firstChar;
	firstChar = sampleText.charAt(0);
	// The sample font is one point larger than the item's own font.
	sampleFont = new Font(fontName, getFont().getStyle(), getFont().getSize() + 1);
	// Probes one shifted character per range, in this order. The first range the font can display
	// picks the label; if none can, the label is empty.
	if (sampleFont.canDisplay((char) (32 + firstChar))) {
	  sampleLabel = sampleText;
	} else if (sampleFont.canDisplay((char) (913 + firstChar))) {
	  sampleLabel = greekSample;
	} else if (sampleFont.canDisplay((char) (9985 + firstChar))) {
	  sampleLabel = symbolSample;
	} else if (sampleFont.canDisplay((char) (61472 + firstChar))) {
	  sampleLabel = pictographSample;
	} else {

	  sampleLabel = "";
	}
	// setAction must come before setText, because configuring from the action would replace the
	// font name as the text.
	this.setAction(action);
	this.setText(fontName);
	putClientProperty("REF_OBJECT", fontName);
  }

  @Override
  public Dimension getPreferredSize() {
	Dimension pSize = super.getPreferredSize();
	// Adds room for the sample plus a 15-pixel gap. An empty sample adds only the gap.
	pSize.width += getFontMetrics(sampleFont).stringWidth(sampleLabel) + 15;
	return pSize;
  }

  @Override
  public void paint(Graphics g) {
	super.paint(g);
	g.setFont(sampleFont);
	FontMetrics fm = g.getFontMetrics();
	Insets insets = getInsets();
	// The sample is right-aligned. With width 200, sample 40 and insets 2 and 2, x is 200 - 49 =
	// 151.
	g.drawString(
		sampleLabel,
		getWidth() - (fm.stringWidth(sampleLabel) + insets.right + insets.left + 5),
		sampleFont.getSize() + insets.top + 2);
  }
}
