/*
 * Starts an update of the models folder from the URL in the "Update.Url.Models" preference,
 * passing the application name as the model version. With no URL set it only logs that fact, and
 * any exception from building or starting the updater is logged as a warning rather than shown to
 * the user.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.io.File;

import com.cytenia.edoc.AppInfo;
import com.cytenia.edoc.MainApp;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateModelsAction extends ResourceAction {

    private static final Logger logger = LoggerFactory.getLogger(UpdateModelsAction.class);

    public UpdateModelsAction() {
        super("UpdateModels");
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        updateModels();
    }

    public static void updateModels() {

        String updateUrl = Preferences.getString("Update.Url.Models");
        try {
            if (updateUrl != null) {
                String modelVersion = AppInfo.getAppName();
                File modelsDir = new File(MainApp.modelsDir);
                new ModelUpdater(modelVersion, modelsDir, updateUrl).startUpdate();
            } else {
                logger.info("Update.Url.Models is not defined.");
            }
        } catch (Exception ex) {
            logger.warn("", ex);
        }
    }
}
