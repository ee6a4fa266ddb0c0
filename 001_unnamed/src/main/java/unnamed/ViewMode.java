/*
 * Selects which of FileList's two views is shown: detail table or icon list.
 */
package unnamed;

public enum ViewMode {
	Detail,
	Icon
}
