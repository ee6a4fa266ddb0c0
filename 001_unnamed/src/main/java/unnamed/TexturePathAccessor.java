/*
 * Binds the texture "path" property to a TexturedFill's path; writes cast the value to String, and
 * both value and text reads return the stored path.
 */
package unnamed;

class TexturePathAccessor implements PropertySetter {

     final TextureType owner;

     TexturePathAccessor(TextureType textureType) {
        owner = textureType;
     }

     @Override
     public void setValue(Object obj, Object value) {
        
        TexturedFill texturedFill = (TexturedFill) obj;
        // A non-String value throws ClassCastException, while null is stored as is.
        texturedFill.setPath((String) value);
     }

     @Override
     public Object getValue(Object obj) {
        TexturedFill texturedFill = (TexturedFill) obj;
        return texturedFill.getPath();
     }

     @Override
     public String getText(Object obj) {
        TexturedFill texturedFill = (TexturedFill) obj;
        return texturedFill.getPath();
     }
}
