package unnamed;

/**
 * The image editor's panel state; EditorContext creates and keeps it.
 */
class PanelState {
}
