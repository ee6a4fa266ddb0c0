package com.cytenia.edoc;

public class VersionInfo {

    public static String getOrganization() {
        return "Example Software";
    }

    public static String getCopyrightYear() {
        return "2011";
    }

    public static String getBuildNumber() {
        return "991";
    }

    /**
     * saveSettings writes this value and the build number into the properties file.
     */
    public static String getVersion() {
        return "7.00";
    }

    public static String getDisplayVersion() {
        return "7.00";
    }
}
