package unnamed;

import java.io.IOException;
import java.io.Writer;

/**
 * Base of every laid-out element. code is the character and type the class number that create
 * switches on.
 */
public abstract class Element2 extends Drawable {

	protected char code;
	protected int type;
	protected double xPos, yPos;

	// The current text style of the element.
	protected TextStyle style;

	// Bit flags of the element and an optional fixed spacing.
	public int flags = 0;
	public double spacing;

	// A simple static factory to create elements
	// but treat certain character types in a special way.
	public static Element2 create(char chr, TextStyle style) {
		// Class 30 yields null, so callers must handle a missing element.
		switch (CharClass.classify(chr)) {
			case 1:						return new SpaceElement(style);
			case 2:						return new NonBreakingSpaceElement(style);
			case 20:					return new TextRun(style);
			case 30:					return null;
			case 51:					return new TabElement(style);
			case 52:				 	return new ParagraphMark(style);
			case 53:					return new BoxBreakElement(style);
			case 55:					return new DotElement(style);
			case 60:					return new CadShape(style);
			case 61:					return new DemiCadShape(style);
			case 62:					return new FineSpaceElement(style);
			case 63: 					return new SuperfineMarker(style);
			// Any other class keeps its own character.
			default:					return new CharElement(chr, style);
		}
	}

	// Methods to set and query the flag bits 1, 2, 4 and 8.
	public final void clearFlags()	{ flags = 0; }
	public final void setFlagOne() { flags |= 1; }
	public final void setFlagTwo() { flags |= 2; }
	public final boolean isFlagOne() { return (flags & 1) == 1; }
	public final boolean isFlagTwo() { return (flags & 2) == 2; }
	public final void setFlagFour() { flags |= 4; }
	public final boolean isFlagFour() { return (flags & 4) == 4; }
	/**
	 * Setting a spacing also sets bit 8, so isFlagEight tells whether a fixed spacing applies.
	 * clearFlags clears the bit but leaves the spacing value.
	 */
	public final void setSpacing(double spacing) {flags |= 8; this.spacing = spacing;}
	public final boolean isFlagEight() { return (flags & 8) == 8; }

	// Query methods to return element data.
	public final char getCode() { return code; }
	public final int getType() { return type; }

	public final double getSpacing() {return spacing;}

	public final double getXPos() { return xPos; }
	public final double getYPos() { return yPos; }

	public final TextStyle getStyle() { return style; }

	public final void setXPos(double xPos) {this.xPos = xPos; }
	public final void setYPos(double yPos) {this.yPos = yPos; }
	public final void setPosition(double xPos, double yPos) {this.xPos = xPos; this.yPos = yPos;}
	/**
	 * Moves relative to the current position, unlike setXPos and setYPos.
	 */
	public final void moveX(double xDelta) {this.xPos = xPos + xDelta;}
	public final void moveY(double yDelta) {this.yPos = yPos + yDelta;}

	// Default return value for most elements is false.
	public boolean isBreakable() { return false; }


	// Sets a new style for the element.
	public abstract void setStyle(TextStyle style);

	// Metrics of the element.
	public abstract double getWidth();
	public abstract double getHeight();
	public abstract double getAscent();
	public abstract double getDescent();

	// Create a copy with the same or another style.
	public abstract Element2 copy();
	public abstract Element2 copyWith(TextStyle style);

	// Writes the element as XML.
	public abstract void writeXml(Writer writer) throws IOException;
}
