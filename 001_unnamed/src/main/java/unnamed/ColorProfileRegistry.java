package unnamed;

import java.awt.color.ColorSpace;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The profile lists are loaded lazily by the first getter call and kept until the directory is
 * changed.
 */
public class ColorProfileRegistry {

	private static final Logger log = LoggerFactory.getLogger(ColorProfileRegistry.class);

	/**
	 * This field is static and shared by all instances, but setProfileDirectory clears only its
	 * own instance's cached lists.
	 */
	private static String profileDirectory = "C:/Windows/System32/spool/drivers/color/";

	private Style[] rgbProfiles;
	private Style[] cmykProfiles;
	private Style[] grayProfiles;

	private static Comparator comparator = new ProfileComparator();

	private void loadProfiles() {
		ArrayList list = new ArrayList();
		ArrayList list2 = new ArrayList();
		ArrayList list3 = new ArrayList();
		// Each list starts with its built-in default, so no array is ever empty, even when the
		// directory is missing or unreadable.
		list.add(Style.defaultRgb);
		list3.add(Style.defaultGray);
		list2.add(Style.defaultCmyk);

		File file = new File(profileDirectory);
		if (file.isDirectory()) {
			String[] list4 = file.list(FileFilters.colorProfiles);
			// File.list returns null on an I/O error.
			if (list4 != null) {
				for (String aList4 : list4) {
					String path = profileDirectory + File.separator + aList4;
					Style profile = Style.load(path);
					// Files that Style.load cannot read are skipped. Profiles that are not RGB,
					// CMYK or gray are logged and dropped.
					if (profile != null) {
						int type = profile.getProfile().getColorSpaceType();
						if (type == ColorSpace.TYPE_RGB) {
							list.add(profile);
						} else if (type == ColorSpace.TYPE_CMYK) {
							list2.add(profile);
						} else if (type == ColorSpace.TYPE_GRAY) {
							list3.add(profile);
						} else {
							log.info("Unknown profile type:" + path);
						}
					}
				}

			}
		}
		rgbProfiles = new Style[list.size()];
		cmykProfiles = new Style[list2.size()];
		grayProfiles = new Style[list3.size()];
		list.toArray(rgbProfiles);
		list2.toArray(cmykProfiles);
		list3.toArray(grayProfiles);
		// Sorting by description means the default need not stay first.
		Arrays.sort(rgbProfiles, comparator);
		Arrays.sort(cmykProfiles, comparator);
		Arrays.sort(grayProfiles, comparator);

	}

	/**
	 * Searches RGB, then gray, then CMYK, and may trigger loading. The first exact name match
	 * wins; returns null if none matches.
	 */
	public Style findProfile(String s) {
		Style[] list = getRgbProfiles();
		for (Style profile : list) {
			if (profile.getName().equals(s)) {
				return profile;
			}
		}
		list = getGrayProfiles();
		for (Style profile : list) {
			if (profile.getName().equals(s)) {
				return profile;
			}
		}
		list = getCmykProfiles();
		for (Style profile : list) {
			if (profile.getName().equals(s)) {
				return profile;
			}
		}
		return null;

	}

	public Style[] getRgbProfiles() {
		if (rgbProfiles == null) {
			loadProfiles();
		}
		return rgbProfiles;
	}

	public Style[] getCmykProfiles() {
		if (cmykProfiles == null) {
			loadProfiles();
		}
		return cmykProfiles;
	}

	public Style[] getGrayProfiles() {
		if (grayProfiles == null) {
			loadProfiles();
		}
		return grayProfiles;
	}

	public String getProfileDirectory() {
		return profileDirectory;
	}

	public void setProfileDirectory(String s) {
		ColorProfileRegistry.profileDirectory = s;
		rgbProfiles = cmykProfiles = grayProfiles = null;
	}

}
