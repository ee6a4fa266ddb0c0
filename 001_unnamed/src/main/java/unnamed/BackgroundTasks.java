package unnamed;

/**
 * Work that runs beside the user interface for the whole session: the autosave of changed
 * documents (AutoSave.Enabled, AutoSave.Period in minutes, AutoSave.MaxFiles, Directory.AutoSave).
 */
public class BackgroundTasks {

    public static final Thread thread = new Thread(new AutoSaveTask(), "AutoSave");

    static {
        thread.setDaemon(true);
    }
}
