/*
 * Answers edition and naming queries from three fixed constants, so every query except the demo
 * checks gives the same result for the whole run. Name queries return one string and capability
 * queries return one of the flags. Only the demo queries are decided at run time, by
 * DemoMode.isDemo().
 */
package com.cytenia.edoc;

/**
 * Identity and edition of the program. This build is the professional desktop edition: no touch
 * or kiosk layout, no lite restrictions; demo mode stays on (DemoMode).
 */
public class AppInfo {

    /**
     * All four name getters return this one value, so they can never disagree.
     */
    private static final String NAME = "eDoc";
    private static final boolean PROFESSIONAL = true;
    // touch screen and kiosk editions
    private static final boolean TOUCH = false;
    // lite / restricted editions
    private static final boolean LITE = false;

    /** Names the user data directory and the models version file. */
    public static String getAppName() {
        return NAME;
    }

    public static String getProductName() {
        return NAME;
    }

    public static String getProgName() {
        return NAME;
    }

    public static String getName() {
        return NAME;
    }

    /**
     * Six queries read PROFESSIONAL, so turning it off disables fill, text mode and the
     * all-formats option together.
     */
    public static boolean isProfessional() {
        return PROFESSIONAL;
    }

    public static boolean isFull() {
        return PROFESSIONAL;
    }

    public static boolean isFullVersion() {
        return PROFESSIONAL;
    }

    public static boolean isFillEnabled() {
        return PROFESSIONAL;
    }

    public static boolean isTextModeAvailable() {
        return PROFESSIONAL;
    }

    public static boolean allowsAllFormats() {
        return PROFESSIONAL;
    }

    /**
     * Nine queries read TOUCH, among them the kiosk, embedded, single document and move checks, so
     * all of them are false here.
     */
    public static boolean isTouchDevice() {
        return TOUCH;
    }

    public static boolean isTouchMode() {
        return TOUCH;
    }

    public static boolean isLargeScreen() {
        return TOUCH;
    }

    public static boolean isKiosk() {
        return TOUCH;
    }

    public static boolean isKioskMode() {
        return TOUCH;
    }

    public static boolean isEmbedded() {
        return TOUCH;
    }

    public static boolean isSingleDocumentMode() {
        return TOUCH;
    }

    public static boolean isMoveAllowed() {
        return TOUCH;
    }

    public static boolean isCoverPage() {
        return TOUCH;
    }

    /**
     * Seven queries read LITE, including useImageBrowser, so the image browser is off in this
     * build.
     */
    public static boolean isLite() {
        return LITE;
    }

    public static boolean isRestricted() {
        return LITE;
    }

    public static boolean isSimpleMode() {
        return LITE;
    }

    public static boolean isSimpleLayout() {
        return LITE;
    }

    public static boolean isCompactMode() {
        return LITE;
    }

    public static boolean isMarginless() {
        return LITE;
    }

    public static boolean useImageBrowser() {
        return LITE;
    }

    public static boolean isDemo() {
        // Unlike the fixed flags, this is asked of DemoMode on each call, and isEvaluation gives
        // the same answer.
        return unnamed.DemoMode.isDemo();
    }

    public static boolean isEvaluation() {
        return unnamed.DemoMode.isDemo();
    }
}
