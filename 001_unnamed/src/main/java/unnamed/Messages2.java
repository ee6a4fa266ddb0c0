/*
 * Looks up a preference string, using the key itself as the fallback.
 */
package unnamed;

public class Messages2{
	public static String get(String key){
		return Preferences.getString(key, key);
	}
}
