package unnamed;

/**
 * One horizontal run of filled pixels, columns left..right of a row.
 */
class ScanSpan {

	final ScanlineFloodFill owner;
	int left;
	int right;
	int row;

	ScanSpan(ScanlineFloodFill owner) {
		this.owner = owner;
	}

	void set(int left, int right, int row) {
		this.left = left;
		this.right = right;
		this.row = row;
	}
}
