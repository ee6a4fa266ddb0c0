package unnamed;

/**
 * The font of the text of a Container2.
 */
public class FontDescriptor {
}
