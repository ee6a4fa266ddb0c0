/*
 * The first wizard page. It scans the documents directory for .mdz model archives and reads each
 * header into a ModelChoice list stored as ModelList. It then offers one radio button per product
 * code that has at least one model, plus an Open Document choice. Each button's action command is
 * a lower-case code prefix passed to SelectedCodeListener, which receives this page. The album
 * code "boo" is both the preselected button and the initial SelectedCode. getNextPageName sends
 * the Open Document choice to "OpenPane" and every other code to an empty name.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;

import com.cytenia.edoc.MainApp;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SelectProductPanel extends WizardPage {

    private static final Logger log = LoggerFactory.getLogger(SelectProductPanel.class);
    /**
     * Holds only ModelChoice objects, which hasModel casts back.
     */
    private ArrayList models;
    private ActionListener selectionListener = new SelectedCodeListener(this);

    public SelectProductPanel() {
        setImage(Dialogs.loadImage("resource/icons/openw.png"));
        loadModels();
        initComponents();
    }

    private void loadModels() {

        // A fresh list is made before the directory check, so hasModel still works when no folder
        // exists. In that case, ModelList and SelectedCode are never set and only the Open
        // Document button appears.
        models = new ArrayList<ModelChoice>();
        File modelDir = MainApp.getDocumentsDir();

        if (modelDir == null || !modelDir.isDirectory()) {
            return;
        }

        File[] files = modelDir.listFiles();
        // Files sort by path, so models are listed, and later grouped, in file-name order.
        Arrays.sort(files);

        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            // The suffix match is case-sensitive, so a name ending in ".MDZ" is skipped.
            if (file.getPath().endsWith(".mdz")) {
                ZipDocumentReader reader = null;
                try {
                    reader = new ZipDocumentReader(files[i]);
                    models.add(new ModelChoice(files[i].getPath(), reader.getDocumentHeader(), null));
                } catch (IOException e) {
                    log.warn("", e);
                } finally {
                    if (reader != null) {
                        reader.close();
                    }
                }
            }
        }
        setAttribute("ModelList", models);
        // Matches the album button, which is created already selected.
        setAttribute("SelectedCode", "boo");
    }

    private boolean hasModel(String modelCode) {
        for (int i = 0; i < models.size(); i++) {
            // Case-insensitive prefix match on the model code; for example, "cal" matches a code
            // such as "Cal01".
            if (((ModelChoice) models.get(i)).getMetadata().getCode().toLowerCase().startsWith(modelCode)) {
                return true;
            }
        }
        return false;
    }

    private void initComponents() {

            setBorder(BorderFactory.createEmptyBorder(0, 20, 0, 0));

            JLabel wellcomeLabel = new JLabel(Messages2.get("OpenWizardPanel.Welcome"));

            JTextArea createArea = new JTextArea(2, 26);
            createArea.setEditable(false);
            createArea.setLineWrap(true);
            createArea.setWrapStyleWord(true);
            createArea.setBackground(getBackground());
            createArea.setOpaque(false);
            createArea.setText(Messages2.get("OpenWizardPanel.CreateInfo"));
            createArea.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0));
            createArea.setFont(wellcomeLabel.getFont().deriveFont(Font.BOLD));
            // A zero-alpha colour plus setOpaque(false) lets the panel show through behind the
            // text.
            createArea.setBackground(new Color(0, 0, 0, 0));// transparent

            JTextArea openArea = new JTextArea(2, 26);
            openArea.setEditable(false);
            openArea.setLineWrap(true);
            openArea.setWrapStyleWord(true);
            openArea.setBackground(getBackground());
            openArea.setOpaque(false);
            openArea.setText(Messages2.get("OpenWizardPanel.OpenInfo"));
            openArea.setBorder(BorderFactory.createEmptyBorder(10, 0, 5, 0));
            openArea.setFont(createArea.getFont());
            openArea.setBackground(new Color(0, 0, 0, 0));

            JRadioButton albumButton = new JRadioButton(Messages2.get("OpenWizardPanel.CreateAlbum"), true);
            albumButton.setActionCommand("boo");
            albumButton.addActionListener(selectionListener);

            JRadioButton calendarButton = new JRadioButton(Messages2.get("OpenWizardPanel.CreateCalendar"));
            calendarButton.setActionCommand("cal");
            calendarButton.addActionListener(selectionListener);

            JRadioButton cardButton = new JRadioButton(Messages2.get("OpenWizardPanel.CreateCard"));
            cardButton.setActionCommand("car");
            cardButton.addActionListener(selectionListener);

            JRadioButton setButton = new JRadioButton(Messages2.get("OpenWizardPanel.CreateSet"));
            setButton.setActionCommand("set");
            setButton.addActionListener(selectionListener);

            JRadioButton agendaButton = new JRadioButton(Messages2.get("OpenWizardPanel.CreateAgenda"));
            agendaButton.setActionCommand("age");
            agendaButton.addActionListener(selectionListener);

            JRadioButton posterButton = new JRadioButton(Messages2.get("OpenWizardPanel.CreatePoster"));
            posterButton.setActionCommand("pos");
            posterButton.addActionListener(selectionListener);

            JRadioButton canvasButton = new JRadioButton(Messages2.get("OpenWizardPanel.CreateCanvas"));
            canvasButton.setActionCommand("can");
            canvasButton.addActionListener(selectionListener);

            JRadioButton paperButton = new JRadioButton(Messages2.get("OpenWizardPanel.CreatePaper"));
            paperButton.setActionCommand("pap");
            paperButton.addActionListener(selectionListener);

            JRadioButton coverButton = new JRadioButton(Messages2.get("OpenWizardPanel.CreateCover"));
            coverButton.setActionCommand("jaq");
            coverButton.addActionListener(selectionListener);

            JRadioButton openButton = new JRadioButton(Messages2.get("OpenWizardPanel.OpenDocument"));
            openButton.setActionCommand("OpenDocument");
            openButton.addActionListener(selectionListener);

            // All ten buttons join one group, including any left off the panel, so the album
            // button stays selected even when it is hidden.
            ButtonGroup group = new ButtonGroup();
            group.add(albumButton);
            group.add(calendarButton);
            group.add(cardButton);
            group.add(setButton);
            group.add(agendaButton);
            group.add(posterButton);
            group.add(canvasButton);
            group.add(paperButton);
            group.add(coverButton);
            group.add(openButton);

            setLayout(new ThumbLayout(10, 2, 0));

            add(createArea);
            // Buttons are added only for codes with at least one model, and in this order (album,
            // calendar, agenda, card, …), which differs from the order they were created.
            if (hasModel("boo")) {
                add(albumButton);
            }
            if (hasModel("cal")) {
                add(calendarButton);
            }
            if (hasModel("age")) {
                add(agendaButton);
            }
            if (hasModel("car")) {
                add(cardButton);
            }
            if (hasModel("set")) {
                add(setButton);
            }
            if (hasModel("pos")) {
                add(posterButton);
            }
            if (hasModel("can")) {
                add(canvasButton);
            }
            if (hasModel("pap")) {
                add(paperButton);
            }
            if (hasModel("jaq")) {
                add(coverButton);
            }
            // A 10-pixel gap separates the create choices from the open section.
            add(Box.createVerticalStrut(10));
            add(openArea);
            add(openButton);

    }

    @Override
    protected String getNextPageName() {
        // A null from the base page is passed through. Otherwise the choice of next page depends
        // only on whether SelectedCode is "OpenDocument".
        if (super.getNextPageName() != null) {
            return "OpenDocument".equals((String) getAttribute("SelectedCode")) ? "OpenPane" : "";
        }
        return null;
    }

    @Override
    protected String getWindowTitle() {
        return Messages2.get("OpenWizardPanel.Title");
    }

    @Override
    protected String getPageName() {
        return "SelectProductPane";
    }
}
