package unnamed;

import com.cytenia.edoc.Main;

import java.awt.Desktop;
import java.awt.desktop.AboutEvent;
import java.awt.desktop.AboutHandler;
import java.awt.desktop.OpenFilesEvent;
import java.awt.desktop.OpenFilesHandler;
import java.awt.desktop.PreferencesEvent;
import java.awt.desktop.PreferencesHandler;
import java.awt.desktop.QuitEvent;
import java.awt.desktop.QuitHandler;
import java.awt.desktop.QuitResponse;
import java.io.File;
import java.util.Iterator;

/**
 * Connects the Mac OS X application menu (About, Preferences, Quit) and the files opened from the
 * Finder, which are added to the start-up arguments.
 */
public class MacOsSupport implements AboutHandler, PreferencesHandler, QuitHandler, OpenFilesHandler {

    public static void initialize() {
        Desktop desktop = Desktop.getDesktop();
        MacOsSupport handler = new MacOsSupport();
        desktop.setAboutHandler(handler);
        desktop.setPreferencesHandler(handler);
        desktop.setQuitHandler(handler);
        desktop.setOpenFileHandler(handler);
    }

    public void handleAbout(AboutEvent e) {
        AboutAction.showAboutDialog();
    }

    public void handlePreferences(PreferencesEvent e) {
        PreferencesAction.perform();
    }

    /**
     * Quitting exits the program; a return means a document close was cancelled.
     */
    public void handleQuitRequestWith(QuitEvent e, QuitResponse response) {
        QuitAction.quitApplication();
        response.cancelQuit();
    }

    public void openFiles(OpenFilesEvent e) {
        for (Iterator it = e.getFiles().iterator(); it.hasNext();) {
            Main.getApp().addStartupArg(((File) it.next()).getPath());
        }
    }
}
