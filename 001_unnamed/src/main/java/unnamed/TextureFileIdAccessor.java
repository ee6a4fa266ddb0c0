/*
 * Binds the texture "file-id" property to a TexturedFill's entry name; writes cast the value to
 * String, and both value and text reads return the stored name.
 */
package unnamed;

class TextureFileIdAccessor implements PropertySetter {

     final TextureType owner;

     TextureFileIdAccessor(TextureType textureType) {
        owner = textureType;
     }

     @Override
     public void setValue(Object obj, Object value) {
        
        TexturedFill texturedFill = (TexturedFill) obj;
        // A non-String value throws ClassCastException, while null is stored as is.
        texturedFill.setEntryName((String) value);
     }

     @Override
     public Object getValue(Object obj) {
        TexturedFill texturedFill = (TexturedFill) obj;
        return texturedFill.getEntryName();
     }

     @Override
     public String getText(Object obj) {
        TexturedFill texturedFill = (TexturedFill) obj;
        return texturedFill.getEntryName();
     }
}
