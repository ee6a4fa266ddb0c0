/*
 * Application object that prepares shared state before any window exists and saves it on exit.
 * init must run first: it creates the logger the other steps use, builds user and temporary
 * folders, applies edition and platform settings, refreshes the local models, and loads recent
 * files, rendering hints, key bindings and styles. It then starts the background thread and the
 * menu controller. startUi queues frame creation and then the startup task on the Swing event
 * thread. Most state is static, so other code reads paths, rendering objects, recent files and the
 * style registry through static getters, and quit saves it all before ending the JVM.
 */
package com.cytenia.edoc;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.SystemUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.AppPaths;
import unnamed.BackgroundTasks;
import unnamed.BaseApplication;
import unnamed.DefaultSwatches;
import unnamed.Dialogs;
import unnamed.KeyBindings;
import unnamed.KeyBindingsLoader;
import unnamed.KeyBindingsWriter;
import unnamed.LocaleManager;
import unnamed.MacOsSupport;
import unnamed.MainFrame;
import unnamed.Messages;
import unnamed.MenuFactory;
import unnamed.ModelUpdater;
import unnamed.Preferences;
import unnamed.StyleExporter;
import unnamed.TempDir;
import unnamed.TextStyle;
import unnamed.TypoLoader;
import unnamed.UnitUtils;

public class MainApp extends BaseApplication {

    // Path & file properties
    public static final String userDataDir = AppPaths.homeDir + "." + AppInfo.getAppName() + File.separator;
    /**
     * Each directory constant ends in File.separator so names can be appended directly; all of
     * these sit under userDataDir in the user's home, a folder named by a dot plus the app name.
     */
    public static final String languageFile = userDataDir + "language";
    public static final String propertiesFile = userDataDir + "properties.xml";
    public static final String bindingsFile = userDataDir + "bindings.xml";
    public static final String stylesFile = userDataDir + "styles.xml";
    public static final String userDictionaryFile = userDataDir + "user.dic";
    /**
     * Unlike logsDir below, logDir has no trailing separator; it is the one getLogDir reports.
     */
    public static final String logDir = userDataDir + "log";
    public static final String updatesDir = userDataDir + "updates" + File.separator;
    public static final String modelsDir = userDataDir + "models" + File.separator;
    public static final String logsDir = userDataDir + "logs" + File.separator;
    /**
     * configDir and everything under it resolve against AppPaths.workDir rather than the home
     * directory; initDirectories creates the dictionaries, textures and hyphens folders there when
     * absent.
     */
    public static final String configDir = AppPaths.workDir + "config" + File.separator;
    public static final String localesDir = configDir + "locales" + File.separator;
    public static final String dictionariesDir = configDir + "dictionaries" + File.separator;
    public static final String hyphensDir = configDir + "hyphens" + File.separator;
    public static final String texturesDir = configDir + "textures" + File.separator;
    public static final String stencilMaskDir = configDir + "masks" + File.separator + "stencil" + File.separator;
    public static final String frameMaskDir = configDir + "masks" + File.separator + "frame" + File.separator;
    /**
     * Source folder that syncModels copies into the per-user modelsDir.
     */
    public static final String sharedModelsDir = configDir + "models" + File.separator;
    public static final String profilesDir = configDir + "profiles" + File.separator;

    //Texture, image path
    public static String dataPath;
    /**
     * Not final: like dataPath, these stay null until initDirectories points them at subfolders of
     * the TempDir directory.
     */
    public static String imagesDir;
    public static String tempTexturesDir;
    public static String tempMasksDir;
    // Fonts and colors constants
    public static final Font defaultFont = new Font("Lucida Sans", Font.PLAIN, 10);
    /**
     * Derived from defaultFont, so a change to its family or size carries over here.
     */
    public static final Font boldFont = defaultFont.deriveFont(Font.BOLD);
    public static final Color blueColor = new Color(100, 150, 255);// Blue
    public static final Color redColor = new Color(255, 100, 100);// Red
    public static final Color pinkColor = new Color(255, 170, 255);
    public static final Color greenColor = new Color(180, 255, 180);
    public static final Color purpleColor = new Color(130, 63, 184);
    // Launch & Init
    static Logger logger;
    /**
     * Raw list of path strings, seeded by the constructor and extended by addStartupArg;
     * StartupTask reads it once to open files or models.
     */
    static List startupArgs;
    public static ArrayList pendingFiles;
    private static TextStyle currentStyle;
    /**
     * Set by FrameInitTask on the event thread and null until then; getWindow returns it, and
     * quit, newDocumentTitle and hasFrameTitled dereference it.
     */
    MainFrame mainFrame;
    private MenuFactory controller;
    // Global rendering scratch table
    private static Graphics scratchGraphics;
    private static FontRenderContext fontRenderContext;
    private static RenderingHints renderingHints;
    private static int counter = 0;
    // Preferences
    private static DefaultSwatches preferenceStore;
    // Recent files
    private static ArrayList recentFiles;// of string
    // Document-style registry
    private static HashMap styleRegistry;
    // KeyboardBindings
    private KeyBindings actionManager;
    /**
     * Created with the object, before init; running it queues, through ShowFrameTask, a
     * RestoreFrameTask that shows, de-iconifies and raises the frame if it exists.
     */
    public final Runnable visibilityRunner = new ShowFrameTask(this);

    public MainApp(String args[]) {
        // Copied into an ArrayList because Arrays.asList is fixed-size and addStartupArg later
        // appends to this list.
        startupArgs = new ArrayList(Arrays.asList(args));
    }

    @Override
    public void init() {
        super.init();

        // The logger must exist before the helpers below, which all log on entry and exit.
        logger = LoggerFactory.getLogger(MainApp.class);

        Messages.setLocale(LocaleManager.getLocale());
        
        // initDirectories comes first: it creates userDataDir and sets the temp paths before later
        // steps read or write files.
        initDirectories();
        initSettings();
        syncModels();
        initPreferenceStore();
        loadRecentFiles();
        initRendering();
        // The saved bindings are registered into the action manager, so it must exist first.
        actionManager = new KeyBindings(this);
        loadBindings();
        loadStyles();

        // The background thread starts only after bindings and styles are loaded; the menu
        // controller is built last, around the finished action manager.
        BackgroundTasks.thread.start();

        // Create the controller
        controller = new MenuFactory(actionManager);
    }

    /**
     * Persistent folders are created with mkdir, which makes one level only, so their parents must
     * already exist; the three temp folders are deleted if present and rebuilt with mkdirs, so
     * each launch starts with them empty.
     */
    private static void initDirectories() {
        logger.info("ENTRY");

        //Create user directory if it is not yet existed
        File userDir = new File(userDataDir);
        if (!userDir.exists()) {
            userDir.mkdir();
        }

        //Create directory if it is not yet existed
        File addDic = new File(dictionariesDir);
        // These three sit under configDir in the working directory, so mkdir creates them only
        // when configDir itself exists.
        if (!addDic.exists()) {
            addDic.mkdir();
        }

        //Create directory if it is not yet existed
        File addTex = new File(texturesDir);
        if (!addTex.exists()) {
            addTex.mkdir();
        }

        //Create directory if it is not yet existed
        File addHyp = new File(hyphensDir);
        if (!addHyp.exists()) {
            addHyp.mkdir();
        }

        //Generate temporary directories images, textures, masks
        dataPath = TempDir.getDir().getPath() + File.separator;
        imagesDir = dataPath + "images" + File.separator;
        tempTexturesDir = dataPath + "textures" + File.separator;
        tempMasksDir = dataPath + "masks" + File.separator;

        //Recreate clean temporary images directory
        File fileImages = new File(imagesDir);
        // If deletion fails, deleteFile only logs, and mkdirs then finds the folder present, so
        // its old contents remain.
        if (fileImages.exists()) {
            deleteFile(fileImages);
        }
        fileImages.mkdirs();

        //Recreate clean temporay textures directory
        File fileTextures = new File(tempTexturesDir);
        if (fileTextures.exists()) {
            deleteFile(fileTextures);
        }
        fileTextures.mkdirs();

        //Recreate clean temporary masks directory
        File fileMasks = new File(tempMasksDir);
        if (fileMasks.exists()) {
            deleteFile(fileMasks);
        }
        fileMasks.mkdirs();

        logger.info("RETURN");
    }

    /**
     * Removes a file or a whole directory tree with FileUtils.forceDelete; an IOException is
     * logged as a warning and swallowed, so the caller always continues.
     */
    private static void deleteFile(File dir) {
        try {
            FileUtils.forceDelete(dir);
        } catch (IOException ex) {
            logger.warn("", ex);
        }

    }

    /**
     * Applies edition- and platform-specific settings.
     */
    private static void initSettings() {
        logger.info("ENTRY");

        // Swing Look&Feel properties
        System.setProperty("swing.boldMetal", "false");

        // Set on every launch, overriding any stored value; touch devices also get 36-pixel
        // scrollbars through the UIManager default.
        if (AppInfo.isTouchDevice()) {
            Preferences.setBoolean("VirtualKeyboard.Enable", true);
            UIManager.put("ScrollBar.width", new Integer(36));
        } else {
            Preferences.setBoolean("VirtualKeyboard.Enable", false);
        }

        if (AppInfo.isProfessional()) {

            // set(key, get(key, default)) keeps a stored value and fills in the default only when
            // none exists, while a bare set forces the value each launch. Example:
            // Display.Toolbar2 stays true if saved true and becomes false if absent, whereas
            // Image.Resolution is always reset to 300.
            Preferences.setBoolean("Display.SetTipVisible", Preferences.getBoolean("Display.SetTipVisible", true));
            Preferences.setBoolean("Display.SetVisibleRule_X", Preferences.getBoolean("Display.SetVisibleRule_X", false));
            Preferences.setBoolean("Display.SetVisibleRule_Y", Preferences.getBoolean("Display.SetVisibleRule_Y", false));
            Preferences.setBoolean("Display.Toolbar1", true);
            Preferences.setBoolean("Display.Toolbar2", Preferences.getBoolean("Display.Toolbar2", false));
            Preferences.setBoolean("Display.PageNumber", Preferences.getBoolean("Display.PageNumber", true));
            Preferences.setBoolean("General.WizardCheck", Preferences.getBoolean("General.WizardCheck", true));
            Preferences.setBoolean("General.isMDIEnabled", false);
            Preferences.setInt("Image.Position", Preferences.getInt("Image.Position", 2));
            Preferences.setInt("Image.Resolution", 300);
            Preferences.setBoolean("Layout.Continous", false);
            Preferences.setBoolean("FormLibrary.isEmbbeded", true);
            Preferences.setBoolean("BackupSave.Enabled", Preferences.getBoolean("BackupSave.Enabled", true));
            Preferences.setBoolean("Article.CopyLink", false);
            Preferences.setInt("ThumbArea.Position", 1);
            Preferences.setBoolean("ExportPDF.SubSampling", true);
            Preferences.setBoolean("ExportPDF.JPEGCompression", true);
            Preferences.setInt("ExportPDF.JPEGQuality", 4);
            Preferences.setBoolean("ExportPDF.ImageCompression", true);
            Preferences.setInt("ExportPDF.ImageQuality", 5);
            Preferences.setBoolean("Print.CharacterAsShape", true);
            Preferences.setBoolean("Print.ExtendedAsShape", true);
            Preferences.setBoolean("Print.SimulateAsShape", true);
            Preferences.setBoolean("Print.Background", true);
            Preferences.setBoolean("Print.Margin", false);
            Preferences.setBoolean("ExportPDF.Split", false);
            Preferences.setBoolean("ExportPDF.AddMetaData", true);
            Preferences.setBoolean("ExportPDF.EmbedFonts", true);
            Preferences.setBoolean("ExportPDF.Rotate90", false);
            Preferences.setBoolean("ExportPDF.PrintBleed", true);
            Preferences.setBoolean("ExportPDF.SymBleed", true);
            Preferences.setInt("ExportPDF.PrintResolution", 300);

        } else {

            // Other editions force only these two keys; everything else keeps whatever Preferences
            // already holds.
            Preferences.setBoolean("FormLibrary.isEmbbeded", false);
            Preferences.setBoolean("General.isMDIEnabled", true);

        }

        if (SystemUtils.IS_OS_MAC_OSX) {
            logger.info("Initalizing mac Os X properties");
            MacOsSupport.initialize();

            // A null getString means the key has never been stored, so these defaults apply only
            // on first use and a saved false survives.
            if (Preferences.getString("FileChooser.IsNative") == null) {
                Preferences.setBoolean("FileChooser.IsNative", true);
            }

            if (Preferences.getString("DirChooser.IsNative") == null) {
                Preferences.setBoolean("DirChooser.IsNative", true);
            }

            if (Preferences.getString("Print.CharacterAsShape") == null) {
                Preferences.setBoolean("Print.CharacterAsShape", true);
            }

        } else {
            // Supports the drag&drop gesture to start immediately on move
            System.setProperty("sun.swing.enableImprovedDragGesture", "true");
        }

        logger.info("RETURN");
    }

    /**
     * Keeps the per-user modelsDir in step with the shared one. If the shared folder exists and
     * the local one does not, it is copied whole. Otherwise, when the shared version file exists,
     * the local folder is deleted and recopied if its own version file is missing or holds a lower
     * number. Example: shared 2.1 against local 2.0 recopies, and equal numbers keep the local
     * copy. If both reads gave back their second arguments, 0.0 beats -1.0 and the copy is
     * refreshed.
     */
    private static void syncModels() {
        logger.info("ENTRY");

        File localModelsDir = new File(modelsDir);
        File sharedModelsDir = new File(MainApp.sharedModelsDir);

        try {
            if (sharedModelsDir.exists() && !localModelsDir.exists()) {
                FileUtils.copyDirectory(sharedModelsDir, localModelsDir);
            } else {
                File newVersion = new File(MainApp.sharedModelsDir, AppInfo.getAppName() + "_models.version");
                if (newVersion.exists()) {
                    File oldVersionFile = new File(modelsDir, AppInfo.getAppName() + "_models.version");
                    if (oldVersionFile.exists()) {
                        double newNumber = ModelUpdater.readVersion(newVersion, 0.0);
                        double oldNumber = ModelUpdater.readVersion(oldVersionFile, -1.0);
                        if (newNumber > oldNumber) {
                            FileUtils.forceDelete(localModelsDir);
                            FileUtils.copyDirectory(sharedModelsDir, localModelsDir);
                        }
                    } else {
                        FileUtils.forceDelete(localModelsDir);
                        FileUtils.copyDirectory(sharedModelsDir, localModelsDir);
                    }
                }
            }
        } catch (MalformedURLException ex) {
            logger.warn("", ex);
        } catch (IOException ex) {
            logger.warn("", ex);
        }
        logger.info("RETURN");
    }

    /**
     * Creates the store that getPreferenceStore hands out and saveSettings saves.
     */
    private static void initPreferenceStore() {
        logger.info("ENTRY");
        preferenceStore = new DefaultSwatches();
        logger.info("RETURN");
    }

    /**
     * Reads keys RecentFile.0 to RecentFile.(n-1), n being General.KeepLastFiles with default 4,
     * skipping absent keys so the list stays compact. Example: with n 4 and only RecentFile.0 and
     * RecentFile.2 stored, the list holds two names. A negative n makes the ArrayList constructor
     * throw.
     */
    private static void loadRecentFiles() {
        logger.info("ENTRY");

        int num = Preferences.getInt("General.KeepLastFiles", 4);

        recentFiles = new ArrayList(num);

        for (int i = 0; i < num; i++) {
            String fileName = Preferences.getString("RecentFile." + i);
            if (fileName != null) {
                recentFiles.add(fileName);
            }
        }
        logger.info("RETURN");
    }

    /**
     * Turns three preferences into one RenderingHints set, defaulting to speed rendering with both
     * kinds of anti-aliasing on, and writes each choice into the matching apple.awt system
     * property too. The hints are then applied to the Graphics of a 10x10 off-screen image. The
     * FontRenderContext is built to match: identity transform, text anti-aliasing from the
     * preference, fractional metrics on.
     */
    private static void initRendering() {

        logger.info("ENTRY");
        
        // With dynamic layout on, the toolkit lays containers out again while a window is being
        // resized, where the platform supports it.
        Toolkit.getDefaultToolkit().setDynamicLayout(true);

        boolean quality = Preferences.getBoolean("Rendering.Quality", false);
        boolean textAntiAlias = Preferences.getBoolean("Rendering.TextAntiAlias", true);
        boolean antiAlias = Preferences.getBoolean("Rendering.AntiAlias", true);

        // fractional metrics are always enabled
        renderingHints = new RenderingHints(RenderingHints.KEY_FRACTIONALMETRICS,
                RenderingHints.VALUE_FRACTIONALMETRICS_ON);
        System.setProperty("apple.awt.fractionalmetrics", "on");

        // set rendering quality, antialiasing and text antialiasing
        if (quality) {
            renderingHints.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
            System.setProperty("apple.awt.rendering", "quality");
        } else {
            renderingHints.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
            System.setProperty("apple.awt.rendering", "speed");
        }

        if (antiAlias) {
            renderingHints.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            System.setProperty("apple.awt.antialiasing", "on");
        } else {
            renderingHints.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
            System.setProperty("apple.awt.antialiasing", "off");
        }

        if (textAntiAlias) {
            renderingHints.put(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            System.setProperty("apple.awt.textantialiasing", "on");
        } else {
            renderingHints.put(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
            System.setProperty("apple.awt.textantialiasing", "off");
        }

        // initialize the scratch graphics with these hints
        scratchGraphics = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB).createGraphics();
        ((Graphics2D) scratchGraphics).setRenderingHints(renderingHints);

        // and establish this context
        fontRenderContext = new FontRenderContext(new AffineTransform(), textAntiAlias, true);
        logger.info("RETURN");
    }

    /**
     * Skipped when bindings.xml is absent, leaving the action manager as constructed; the path is
     * turned into a file URL for the loader.
     */
    private static void loadBindings() {
        logger.info("ENTRY");
        if (new File(bindingsFile).exists()) {
            KeyBindingsLoader.loadKeyBindings(UnitUtils.toFileUrl(bindingsFile));
        }
        logger.info("RETURN");
    }

    /**
     * The registry map is recreated empty before styles.xml is loaded. A style given Default
     * through setText2 is then always added under the key its getText3 returns, and put replaces
     * any entry already under that key.
     */
    private static void loadStyles() {
        logger.info("ENTRY");
        styleRegistry = new HashMap();
        if (new File(stylesFile).exists()) {
            TypoLoader.loadTypos(UnitUtils.toFileUrl(stylesFile));
        }

        // normal style always gets defined
        TextStyle normal = new TextStyle(null);
        normal.setText2("Default");
        normal.setRegistered(true);
        styleRegistry.put(normal.getText3(), normal);
        logger.info("RETURN");
    }

    /**
     * invokeLater runs tasks on the event thread in the order queued, so the frame exists before
     * StartupTask runs and cascades its desktop.
     */
    public void startUi() {
        SwingUtilities.invokeLater(new FrameInitTask(this));

        SwingUtilities.invokeLater(new StartupTask(this));
    }

    @Override
    public String getAppName() {
        return AppInfo.getAppName();
    }

    @Override
    public String getVersion() {
        return VersionInfo.getVersion();
    }

    @Override
    public String getBuildNumber() {
        return VersionInfo.getBuildNumber();
    }

    @Override
    public Class getMainClass() {
        return MainApp.class;
    }

    /**
     * Null until FrameInitTask has run; Main.getMainFrame casts this result.
     */
    @Override
    public Window getWindow() {
        return mainFrame;
    }

    @Override
    public String getUserDataDir() {
        return userDataDir;
    }

    @Override
    public String getLogDir() {
        return logDir;
    }

    @Override
    public String getPropertiesFile() {
        return propertiesFile;
    }

    @Override
    public String getLocalesDir() {
        return localesDir;
    }

    /**
     * Same value as getAppName.
     */
    @Override
    public String getAppId() {
        return AppInfo.getAppName();
    }

    /**
     * Appends to the shared startup list; StartupTask iterates it once, so paths added after it
     * has run are not opened by it.
     */
    public void addStartupArg(String path) {
        startupArgs.add(path);
    }

    public MenuFactory getController() {
        return controller;
    }

    public KeyBindings getActionManager() {
        return actionManager;
    }

    /**
     * Null before init; the three rendering getters return the objects initRendering built.
     */
    public static Graphics getScratchGraphics() {
        return scratchGraphics;
    }

    public static RenderingHints getRenderingHints() {
        return renderingHints;
    }

    public static FontRenderContext getFontRenderContext() {
        return fontRenderContext;
    }

    /**
     * The global settings store.
     */
    public static DefaultSwatches getPreferenceStore() {
        return preferenceStore;
    }

    /**
     * Writes the first min(General.KeepLastFiles, list size) names to RecentFile.0 onward, then
     * removes any stored RecentFile key from that count up to 15. Example: keeping 4 with 6 names
     * writes slots 0 to 3 and clears 4 to 15; keys from 16 up are never touched.
     */
    private static void saveRecentFiles() {
        int howMany = Math.min(Preferences.getInt("General.KeepLastFiles", 4), recentFiles.size());
        for (int i = 0; i < howMany; i++) {
            Preferences.setString("RecentFile." + i, (String) recentFiles.get(i));
        }

        for (int i = howMany; i < 16; i++) {
            String s = "RecentFile." + i;

            if (Preferences.getString(s) != null) {
                Preferences.remove(s);
            }
        }
    }

    /**
     * Exact string match: a new name goes to the front, while one already listed keeps its
     * position. The list is not capped here; saveRecentFiles trims what it writes.
     */
    public static void addRecentFile(String fileName) {
        if (recentFiles.indexOf(fileName) == -1) {
            recentFiles.add(0, fileName);
        }
    }

    /**
     * List of filenames.
     */
    public static ArrayList getRecentFiles() {
        return recentFiles;
    }

    /**
     * The current style.
     */
    public static TextStyle getCurrentStyle() {
        return currentStyle;
    }

    public static void setCurrentStyle(TextStyle style) {
        currentStyle = style;
    }

    /**
     * Saves the preferences, recent files, styles and key bindings in the user data directory.
     */
    public static void saveSettings() {
        // Recent files are copied into Preferences before store writes properties.xml, and
        // ExportPDF.Password is removed first so it is not written to that file; styles and
        // bindings go to their own files.
        preferenceStore.save();
        saveRecentFiles();
        Preferences.remove("ExportPDF.Password");
        Preferences.store(propertiesFile, VersionInfo.getVersion(), VersionInfo.getBuildNumber());
        // Save styles
        StyleExporter.exportStyles(stylesFile);
        // Save binding shortcuts
        KeyBindingsWriter.saveKeyBindings(bindingsFile);
    }

    /**
     * Needs the frame to exist. The extended state is always stored, but bounds only when the
     * state is not exactly MAXIMIZED_BOTH, so a maximized window's bounds are not recorded;
     * settings are saved and the temp folder cleaned before exit.
     */
    public void quit() {
        mainFrame.repaintTools();

        int state = mainFrame.getExtendedState();
        Preferences.setInt("MainFrame.ExtendedState", state);
        if (state != JFrame.MAXIMIZED_BOTH) {
            Dialogs.saveBounds((Component) mainFrame, "MainFrame");
        }
        saveSettings();
        TempDir.clean();
        logger.info("EDoc.Quit() : Bye Bye...");
        // Force to exit, if the timer or swingworker are running, the JVM will not exit.
        System.exit(0);
    }

    /**
     * Prefers a locale-specific folder, modelsDir plus the locale's string form then documents,
     * and falls back to modelsDir/documents. It returns null when neither is a directory, so
     * callers must check for null.
     */
    public static File getDocumentsDir() {
        File dir = new File(modelsDir + LocaleManager.getLocale(), "documents");
        if (!dir.exists() || !dir.isDirectory()) {
            dir = new File(modelsDir, "documents");
        }
        if (!dir.exists() || !dir.isDirectory()) {
            dir = null;
        }
        return dir;
    }

    /**
     * Same lookup as getDocumentsDir, for the pages folder.
     */
    public static File getPagesDir() {
        File dir = new File(modelsDir + LocaleManager.getLocale(), "pages");
        if (!dir.exists() || !dir.isDirectory()) {
            dir = new File(modelsDir, "pages");
        }
        if (!dir.exists() || !dir.isDirectory()) {
            dir = null;
        }
        return dir;
    }

    /**
     * Collects numbers from open frame titles starting with new document: the text after the last
     * # is parsed, a title exactly equal to new document counts as 1, and unparseable titles are
     * ignored. After sorting, n counts the unbroken run 1, 2, 3 from the start. The result is new
     * document(n+1).edz, or new document.edz when n is 0 or no frames are open. Example: #1, #2,
     * #4 gives n 2 and new document3.edz; #2, #3 gives new document.edz.
     */
    public String newDocumentTitle() {
        String prefix = "new document";
        JInternalFrame[] frames = mainFrame.getDocumentFrames();
        if (frames.length == 0) {
            return prefix + ".edz";
        }

        String t = prefix;
        ArrayList indexList = new ArrayList();
        for (int i = 0; i < frames.length; i++) {
            String title = frames[i].getTitle();

            if (title.startsWith(t)) {
                try {
                    // A title with no # has lastIndexOf -1, so substring(0) is the whole title and
                    // the parse fails silently.
                    indexList.add(new Integer(title.substring(title.lastIndexOf('#') + 1)));
                } catch (Exception ex) {
                }
            }

            if (title.equals(prefix)) {
                indexList.add(new Integer(1));
            }
        }

        if (indexList.isEmpty()) {
            return prefix + ".edz";
        }

        Collections.sort(indexList);

        int n = 0;
        // Duplicates end the run: sorted 1, 1, 2 stops at n 1, giving new document2.edz.
        while (n < indexList.size() && n + 1 == ((Integer) indexList.get(n)).intValue()) {
            n++;
        }

        if (n == 0) {
            return prefix + ".edz";
        }

        return t + String.valueOf(n + 1) + ".edz";
    }

    /**
     * Compares the title case-insensitively against each open document frame title; with no frames
     * open it returns false.
     */
    public boolean hasFrameTitled(String title) {
        JInternalFrame[] frames = mainFrame.getDocumentFrames();
        if (frames.length == 0) {
            return false;
        } else {
            int i = 0;
            while (i < frames.length) {
                if (frames[i].getTitle().equalsIgnoreCase(title)) {
                    return true;
                }
                i++;
            }
        }
        return false;
    }

    public static HashMap getStyleRegistry() {
        return styleRegistry;
    }

    /**
     * Checked in order; an unlisted OS gets the raw os.name value appended with no underscore.
     */
    public static String appendPlatformSuffix(String s) {
        if (SystemUtils.IS_OS_WINDOWS) {
            return s + "_windows";
        }
        if (SystemUtils.IS_OS_MAC_OSX) {
            return s + "_macosx";
        }
        if (SystemUtils.IS_OS_LINUX) {
            return s + "_linux";
        }
        if (SystemUtils.IS_OS_SUN_OS) {
            return s + "_sunos";
        }
        return s + SystemUtils.OS_NAME;

    }
}
