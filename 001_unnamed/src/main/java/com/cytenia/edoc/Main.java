/*
 * Entry point that builds MainApp from the arguments, runs init then startUi, and keeps the app
 * static for getApp and getMainFrame.
 */
package com.cytenia.edoc;

import unnamed.MainFrame;

public class Main {

    private static MainApp app;

    public static void main(String[] args)  {
        app = new MainApp(args);
        app.init();
        app.startUi();
    }

    public static MainApp getApp() {
        return app;
    }

    public static MainFrame getMainFrame() {
        return (MainFrame) app.getWindow();
    }
}
