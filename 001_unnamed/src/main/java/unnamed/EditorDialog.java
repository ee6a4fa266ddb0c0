/*
 * Modal image editor dialog opened over the main frame for one box element. The constructor
 * creates a fresh editor context, registers the tool actions as its view and the dialog as its
 * listener. It then places a scrollable image canvas in the centre and a side panel with toolbar,
 * filter panel and OK/Cancel buttons. setImage loads an image into the context's state and the
 * filter panel. OK, Cancel and the window close box all dispose the dialog, and windowClosed then
 * stops the filter panel.
 */
package unnamed;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EditorDialog extends JDialog implements WindowListener 
{	
	private static final Logger log = LoggerFactory.getLogger(FilterPanel.class);
	/**
	 * Package-visible so OkButtonListener can read the edited image from its state.
	 */
	EditorContext appContext;
	private EditorTools tools;
	private MenuFactory toolHandler;
	private ComponentBinder toggleBinder;
	private FilterPanel canvas;
	private ImageScrollPane scrollPane;


	/**
	 * Element being edited; OkButtonListener writes the result back to it as its "image"
	 * attribute.
	 */
	BoxElement host;
	
	public EditorDialog(MainFrame owner, BoxElement elem) 
	{
		// true makes the dialog modal, blocking the owner frame while editing.
		super(owner,Messages2.get("ImageEditor.Title"), true);
		host = elem;
		
		appContext = EditorContext.create();
		tools = new EditorTools(appContext);
		// The view must be set before buildContentPanel runs below, since buildToolBar looks up
		// its actions through getView.
		appContext.setView(tools);
		appContext.setListener(this);
		
		// Created before the content panel because buildToolBar binds the loupe button to it.
		toggleBinder = new ComponentBinder(this);
		toolHandler = new MenuFactory(tools);
		scrollPane = new ImageScrollPane(appContext);

		ScrollPaneStyle.apply(scrollPane);
	
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(scrollPane, BorderLayout.CENTER);
		panel.add(buildContentPanel(),BorderLayout.EAST);
		
		setContentPane(panel);
		
		addWindowListener(this);
		setIconImage(Dialogs.loadImage("app16x16.png"));
		// The close box is routed through windowClosing, which disposes explicitly.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
	}

	private JPanel buildContentPanel() {
		
		int[] cols = {0,0,0};
		int[] rows = {0,0,5,0,5,0,0};
		HIGLayout layout = new HIGLayout(cols,rows);
		HIGConstraints c = new HIGConstraints();
		// Row 4 holds the filter panel and is the only weighted row, so it takes all extra height;
		// rows 3 and 5 are 5-pixel gaps.
		layout.setRowWeight(4, 1);
    	
		canvas = new FilterPanel(appContext);
		
    	JPanel panel = new JPanel(layout);
    	panel.setBorder(BorderFactory.createLineBorder(Color.GRAY));
    	panel.add(buildToolBar() ,c.xy(2,2));
    	panel.add(canvas,c.xy(2,4));
    	panel.add(buildButtonPanel(),c.xy(2,6));
		return panel;
	}

	private JToolBar buildToolBar() 
	{
		ActionRegistry actions = appContext.getView(); 
		
		JButton redo = new JButton(actions.getAction("Redo"));
		redo.setText(null);
		redo.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
		redo.setOpaque(false);
		redo.setFocusPainted(false);
		// Non-focusable buttons keep a click from taking keyboard focus away from the canvas and
		// its shortcuts.
		redo.setFocusable(false);
		redo.setRolloverEnabled(true);
		JButton undo = new JButton(actions.getAction("Undo"));
		undo.setText(null);
		undo.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
		undo.setOpaque(false);
		undo.setFocusPainted(false);
		undo.setFocusable(false);
		undo.setRolloverEnabled(true);
		JToggleButton loupe = new JToggleButton(actions.getAction("Loupe"));
		loupe.setText(null);
		loupe.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
		loupe.setOpaque(false);
		loupe.setFocusPainted(false);
		loupe.setFocusable(false);
		loupe.setRolloverEnabled(true);
		// Binding lets the loupe toggle's state follow property changes passed in through
		// setProperty.
		toggleBinder.bindButton(loupe);
		
		JButton info = new JButton(actions.getAction("ShowInfo"));
		info.setText(null);
		info.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
		info.setOpaque(false);
		info.setFocusPainted(false);
		info.setFocusable(false);
		info.setRolloverEnabled(true);

		JToolBar tool = new JToolBar();
		tool.setBorderPainted(true);
		tool.setFloatable(false);

		tool.add(undo);
		tool.add(redo);
		tool.add(loupe);
		tool.add(info);
	
		return tool;
	}
	
	private JPanel buildButtonPanel() 
	{
		JButton ok = new JButton(Messages2.get("Ok"));
		// As the root pane's default button, OK is triggered by Enter within the dialog.
		getRootPane().setDefaultButton(ok);
		ok.addActionListener(new OkButtonListener(this));
		JButton cancel = new JButton(Messages2.get("Cancel"));
		cancel.addActionListener(new CancelButtonListener(this));
		
		// Column 4 is weighted and pushes OK (column 5) and Cancel (column 7) to the right; the
		// negative widths tie columns 5 and 7 to each other so both buttons share one width.
		int[] cols = new int[] {5,0,25,0,-7,5,-5,6};
		int[] rows = new int[] {10,0,10};
		HIGLayout layout = new HIGLayout(cols, rows);
		HIGConstraints c = new HIGConstraints();
		layout.setColumnWeight(4, 1);

		JPanel panel = new JPanel(layout);
		panel.add(ok,c.xy(5, 2));
		panel.add(cancel,c.xy(7, 2));

		return panel;
	}
	
	public void setImage(ImageSource src) 
	{
		// The image goes into the shared state first, then the tools are enabled and the filter
		// panel receives the same source.
		appContext.getImageState().setCurrentImage(src);
		tools.enableAll();
		canvas.setFilterImage(src);
	}
	
	public ImageCanvas getCanvas() {
		return scrollPane.getCanvas();
	}
	
	public final void setProperty(String p, Object value) 
	{
		toggleBinder.update(p, value);
	}
	
	public void clearState() {
		
	}
	
	public void updateScrollPane() {
		scrollPane.updateView();
	}
	
	public void repaintCanvas() {
		scrollPane.repaintCanvas();
	}

	/**
	 * Busy state is shown on both the dialog and the canvas.
	 */
	public void setWaiting(boolean waiting) {
		Dialogs.setBusy(this,waiting);
		getCanvas().setWaiting(waiting);
	}

	public void windowOpened(WindowEvent e) {}
	public void windowClosing(WindowEvent e) {dispose();}
	/**
	 * windowClosed follows dispose, so stopping the filter panel here covers OK, Cancel and the
	 * close box alike.
	 */
	public void windowClosed(WindowEvent e) {canvas.stop();}
	public void windowIconified(WindowEvent e) {return;}
	public void windowDeiconified(WindowEvent e) {return;}
	public void windowActivated(WindowEvent e) {return;}
	public void windowDeactivated(WindowEvent e) {return;}
}
