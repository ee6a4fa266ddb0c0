/*
 * Scans one directory for colour profile files and sorts the ones it can load into RGB, CMYK and
 * gray arrays. Each array starts with a built-in default profile and is sorted by profile
 * description. The getters load lazily, and one load fills all three arrays. findProfile searches
 * them by exact path. Changing the directory rewrites a static value shared by every instance, but
 * clears only the calling instance's arrays.
 */
package unnamed;

import java.awt.color.ColorSpace;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ColorProfileRegistry {

	private static final Logger log = LoggerFactory.getLogger(ColorProfileRegistry.class);

	/**
	 * Static, so every registry reads from the same directory.
	 */
	private static String profileDirectory = "C:/Windows/System32/spool/drivers/color/";

	private IccProfile[] rgbProfiles;
	private IccProfile[] cmykProfiles;
	private IccProfile[] grayProfiles;

	/**
	 * A single comparator instance is shared by all sorts.
	 */
	private static Comparator comparator = new ProfileComparator();

	private void loadProfiles() {
		ArrayList list = new ArrayList();
		ArrayList list2 = new ArrayList();
		ArrayList list3 = new ArrayList();
		// Seeding the defaults means each array holds at least one profile, even when the
		// directory is missing or empty. Sorting later may move the default away from the first
		// position.
		list.add(IccProfile.DEFAULT_RGB);
		list3.add(IccProfile.DEFAULT_GRAY);
		list2.add(IccProfile.DEFAULT_CMYK);

		File file = new File(profileDirectory);
		if (file.isDirectory()) {
			String[] list4 = file.list(FileFilters2.colorProfiles);
			if (list4 != null) {
				for (String aList4 : list4) {
					String path = profileDirectory + File.separator + aList4;
					IccProfile profile = IccProfile.load(path);
					// Files that IccProfile.load cannot read are skipped. Profiles that are not RGB,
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
		rgbProfiles = new IccProfile[list.size()];
		cmykProfiles = new IccProfile[list2.size()];
		grayProfiles = new IccProfile[list3.size()];
		list.toArray(rgbProfiles);
		list2.toArray(cmykProfiles);
		list3.toArray(grayProfiles);
		// Each array is ordered alphabetically by description.
		Arrays.sort(rgbProfiles, comparator);
		Arrays.sort(cmykProfiles, comparator);
		Arrays.sort(grayProfiles, comparator);

	}

	/**
	 * Searches RGB, then gray, then CMYK, and returns the first profile whose path equals s. It
	 * returns null when none matches. Any of the getters may trigger the directory scan first.
	 */
	public IccProfile findProfile(String s) {
		IccProfile[] list = getRgbProfiles();
		for (IccProfile profile : list) {
			if (profile.getPath().equals(s)) {
				return profile;
			}
		}
		list = getGrayProfiles();
		for (IccProfile profile : list) {
			if (profile.getPath().equals(s)) {
				return profile;
			}
		}
		list = getCmykProfiles();
		for (IccProfile profile : list) {
			if (profile.getPath().equals(s)) {
				return profile;
			}
		}
		return null;

	}

	public IccProfile[] getRgbProfiles() {
		if (rgbProfiles == null) {
			loadProfiles();
		}
		return rgbProfiles;
	}

	public IccProfile[] getCmykProfiles() {
		if (cmykProfiles == null) {
			loadProfiles();
		}
		return cmykProfiles;
	}

	public IccProfile[] getGrayProfiles() {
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
		// Only this instance is reset, so its next getter call rescans the new directory. Other
		// instances keep the arrays they already loaded.
		rgbProfiles = cmykProfiles = grayProfiles = null;
	}

}
