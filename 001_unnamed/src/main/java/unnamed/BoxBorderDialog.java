/*
 * Builds and runs a modal border editor for boxes. The constructor picks the current page and
 * builds the type combo, a card panel with an empty card and a style card, a preview and the
 * page-scope controls. It then restores saved bounds and blocks in setVisible until the dialog is
 * disposed. The style combos feed getBorderSettings, which both PreviewPanel2 and applyToPages
 * call, so the preview draws the same stroke that gets applied. OkListener, ApplyListener and
 * CancelListener2 call applyAndClose, apply and close.
 */
package unnamed;

import com.cytenia.edoc.AppInfo;
import com.cytenia.edoc.Main;

import cz.autel.dmi.HIGConstraints;
import cz.autel.dmi.HIGLayout;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * Modal dialog that applies one border style to the boxes on the current page, a page range or all
 * pages, inside one beginTransaction/commitTransaction pair.
 */
public class BoxBorderDialog extends JDialog {

	/**
	 * The combo items are these arrays themselves, drawn by LineStyleRenderer, and
	 * getBorderSettings passes the selected array on as is. createStylePanel finds a box's dash
	 * array here with Arrays.equals, so an array that matches no entry leaves the combo on its
	 * first pattern.
	 */
	private static final float[][] DASH_PATTERNS =
	{
		{0},
		{1},
		{2},
		{2, 1},
		{3},
		{3, 2},
		{4},
		{4, 2},
		{8},
		{8, 4},
		{4, 1, 2, 1},
		{8, 2, 4, 2},
		{4, 1, 1, 1, 1, 1},
		{6, 2, 1, 2, 1, 2}
	};

	/**
	 * Parallel to JOIN_NAMES: combo index i selects JOIN_VALUES[i], and UnitUtils.indexOfInt maps
	 * a stored join back to its index.
	 */
	private static final int[] JOIN_VALUES = {
		BasicStroke.JOIN_MITER,
		BasicStroke.JOIN_ROUND,
		BasicStroke.JOIN_BEVEL};

	/**
	 * Parallel to CAP_NAMES, so the entry shown as None stands for CAP_BUTT.
	 */
	private static final int[] CAP_VALUES = {
		BasicStroke.CAP_BUTT,
		BasicStroke.CAP_ROUND,
		BasicStroke.CAP_SQUARE};

	/**
	 * The same strings name the two cards of cardPanel, so TypeSelectListener can show a card
	 * straight from the selected text; index 0 means no border.
	 */
	private static final String[] BOX_TYPE_NAMES = {
		Messages2.get("None"),
		Messages2.get("BoxPanel.BorderSimple")};

	private static final String[] JOIN_NAMES = {
		Messages2.get("BoxPanel.Mitter"),
		Messages2.get("BoxPanel.Round"),
		Messages2.get("BoxPanel.Oblique")};

	private static final String[] CAP_NAMES = {
		Messages2.get("None"),
		Messages2.get("BoxPanel.CapRound"),
		Messages2.get("BoxPanel.CapSquare")};

	private DocumentFrame editor;
	private PageView border;
	/**
	 * The one-based page used for the current-page scope; it also sets the starting entry of both
	 * range combos.
	 */
	private int currentPage;
	private JRadioButton allPagesButton;
	private JRadioButton currentPageButton;
	private JRadioButton fromPageButton;
	private JComboBox fromPageCombo;
	private JComboBox toPageCombo;
	private ValueComboBox boxTypeModel;
	private ValueComboBox borderPosModel;
	private JComboBox capCombo;
	private JComboBox colorCombo;
	private JComboBox dashCombo;
	private JComboBox joinCombo;
	/**
	 * These four fields are package-private because PreviewPanel2, PreviewRepaintListener and
	 * TypeSelectListener read them directly.
	 */
	JComboBox widthCombo;
	JPanel cardPanel;
	JPanel previewPanel;
	JComboBox typeCombo;

	/**
	 * One instance is shared by all six style combos; each change only repaints the preview.
	 */
	private ActionListener listener = new PreviewRepaintListener(this);

	public BoxBorderDialog(DocumentFrame editor) {
		super(Main.getMainFrame(), Messages2.get("BoxBorderDialog.Title"), true);

		this.editor = editor;

		// The page under the pointer wins. A result of 0 is treated as no page, and the
		// canvas page clamped to 1..page count is used instead.
		Point selGroup = editor.getCanvas().getMousePoint();
		currentPage = editor.getDocument().getPageSequence().findPageIndex(
				selGroup.x, selGroup.y);
		if (currentPage == 0) {
			currentPage = ValueConverter.clamp(1,
					editor.getCanvas().getCenterPageIndex(),
					editor.getDocument().getPageCount());
		}
		border = editor.getDocument().getPageSequence().getPage(currentPage);

		// Closing through the window frame disposes the dialog without the saveBounds call that
		// close and applyAndClose make.
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		getContentPane().add(createPagePanel(), BorderLayout.CENTER);
		getContentPane().add(createButtonPanel(), BorderLayout.SOUTH);
		// pack sizes the dialog first, so restoreBounds can override that size with bounds saved
		// under the same key close uses.
		pack();
		Dialogs.restoreBounds((Component) this, "BoxBorderDialog");

		// The dialog is modal, so this call blocks until the dialog is disposed; the constructor
		// returns only after OK, Cancel or a window close.
		setVisible(true);
	}

	private JPanel createButtonPanel() {
		JButton okButton = new JButton(Messages2.get("Ok"));
		// As the default button, OK also runs applyAndClose when Enter is pressed.
		getRootPane().setDefaultButton(okButton);
		okButton.addActionListener(new OkListener(this));

		JButton cancelButton = new JButton(Messages2.get("Cancel"));
		cancelButton.addActionListener(new CancelListener2(this));

		JButton applyButton = new JButton(Messages2.get("Apply"));
		applyButton.addActionListener(new ApplyListener(this));

		// Simple mode lays out only OK and Cancel, and the Apply button is built but never added.
		// In both layouts column 4 takes all spare width, which pushes the buttons to the right.
		if (AppInfo.isSimpleMode()) {
			int[] colSpec = {5, 0, 5,
					0, -7, 5, -5, 6};
			int[] rowSpec = {10, 0, 10};
			HIGLayout bpLayout = new HIGLayout(colSpec, rowSpec);
			HIGConstraints c = new HIGConstraints();
			bpLayout.setColumnWeight(4, 1);
			JPanel buttonPanel = new JPanel(bpLayout);
			buttonPanel.add(okButton, c.xy(5,2));
			buttonPanel.add(cancelButton, c.xy(7,2));
			return buttonPanel;
		} else {
			int[] colSpec = {5, 0, 5,
					0, -7, 5, -9, 5, -7, 6};
			int[] rowSpec = {10, 0, 10};
			HIGLayout bpLayout = new HIGLayout(colSpec, rowSpec);
			HIGConstraints c = new HIGConstraints();
			bpLayout.setColumnWeight(4, 1);
			JPanel buttonPanel = new JPanel(bpLayout);
			buttonPanel.add(okButton, c.xy(5,2));
			buttonPanel.add(cancelButton, c.xy(7,2));
			buttonPanel.add(applyButton, c.xy(9,2));
			return buttonPanel;
		}
	}

	private JPanel createPagePanel() {
		cardPanel = new JPanel(new CardLayout());
		cardPanel.add(new JPanel(), BOX_TYPE_NAMES[0]);
		cardPanel.add(createStylePanel(), BOX_TYPE_NAMES[1]);
		typeCombo = new JComboBox(BOX_TYPE_NAMES);
		typeCombo = new JComboBox(BOX_TYPE_NAMES);
		// The listener is attached before the first selection so the card follows it. previewPanel
		// is still null at that point, which TypeSelectListener checks for.
		typeCombo.addActionListener(new TypeSelectListener(this));
		BoxElement selected = editor.getSelectedElement();

		// A box without an outline starts on None and one with an outline starts on the style
		// card; with no selected box the combo keeps its first entry.
		if (selected != null) {
			if (selected.getOutline() == null) {
				typeCombo.setSelectedIndex(0);
			} else {
				typeCombo.setSelectedIndex(1);
			}
		}
		previewPanel = createPreviewPanel();

		currentPageButton = new JRadioButton(
				Messages2.get("BoxBorderDialog.CurrentPage"), true);
		fromPageButton = new JRadioButton(
				Messages2.get("BoxBorderDialog.FromPage"));
		allPagesButton = new JRadioButton(
				Messages2.get("BoxBorderDialog.AllPages"));
		ButtonGroup bg = new ButtonGroup();
		bg.add(currentPageButton);
		bg.add(fromPageButton);
		bg.add(allPagesButton);

		// The entries are the texts 1 to page count, so index i stands for page i + 1; for
		// example, current page 3 selects index 2.
		String[] names = new String[editor.getDocument().getPageCount()];
		for (int i = 0; i < names.length; i++) {
			names[i] = String.valueOf(i + 1);
		}
		fromPageCombo = new JComboBox(names);
		fromPageCombo.setPrototypeDisplayValue(UnitUtils.placeholder(names.length));
		fromPageCombo.setSelectedIndex(currentPage - 1);
		toPageCombo = new JComboBox(names);
		toPageCombo.setPrototypeDisplayValue(UnitUtils.placeholder(names.length));
		toPageCombo.setSelectedIndex(currentPage - 1);

		JPanel pagePanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		pagePanel.add(fromPageButton);
		pagePanel.add(Box.createHorizontalStrut(5));
		pagePanel.add(fromPageCombo);
		pagePanel.add(Box.createHorizontalStrut(5));
		pagePanel.add(new JLabel(Messages2.get("BoxBorderDialog.ToPage")));
		pagePanel.add(Box.createHorizontalStrut(5));
		pagePanel.add(toPageCombo);

		boxTypeModel = new BoxTypeComboBox();
		// Box type values: 0 (Undefined) means all boxes, 2 means image boxes, and anything else
		// means text boxes (see applyToPages).
		boxTypeModel.setValue(new Integer(0));
		JPanel pageSelPanel = new JPanel(new ThumbLayout());
		pageSelPanel.add(Box.createVerticalStrut(5));
		pageSelPanel.add(
				Dialogs.withLabel(currentPageButton, "[page: " + String.valueOf(currentPage) + "]"));
		pageSelPanel.add(allPagesButton);
		pageSelPanel.add(pagePanel);
		pageSelPanel.add(Box.createVerticalStrut(20));
		pageSelPanel.add(
				Dialogs.withLabel("  " + Messages2.get("BoxBorderDialog.BoxType"),
						boxTypeModel));
		pageSelPanel.add(Box.createVerticalStrut(5));
		pageSelPanel.setBorder(
				BorderFactory.createCompoundBorder(
						new TitledBorder(BorderFactory.createEtchedBorder(),
								Messages2.get("BoxBorderDialog.PageSelection")),
						BorderFactory.createEmptyBorder(0,5,5,5)));

		// Rows 2, 4, 6 and 8 hold the type combo, the cards, the preview and the page selection.
		// The preview row starts at 64 pixels and, as the only weighted row, takes any extra
		// height.
		int[] colSpec = {5, 0, 5};
		int[] rowSpec = {10, 0, 10,
				0, 10,
				64, 10, 0, 10};
		HIGLayout bpLayout = new HIGLayout(colSpec, rowSpec);
		HIGConstraints c = new HIGConstraints();
		bpLayout.setColumnWeight(2,1);
		bpLayout.setRowWeight(6,1);
		JPanel mainPanel = new JPanel(bpLayout);
		mainPanel.add(typeCombo, c.xy(2,2,"l"));
		mainPanel.add(cardPanel, c.xy(2,4));
		mainPanel.add(previewPanel, c.xy(2,6));
		mainPanel.add(pageSelPanel, c.xy(2,8));
		return mainPanel;
	}

	private JPanel createStylePanel() {
		colorCombo = new ColorCombo();
		widthCombo = new WidthCombo();
		capCombo = new JComboBox(CAP_NAMES);
		joinCombo = new JComboBox(JOIN_NAMES);
		dashCombo = new JComboBox(DASH_PATTERNS);
		dashCombo.setRenderer(new LineStyleRenderer());
		borderPosModel = new BorderComboBox();
		BoxElement selected = editor.getSelectedElement();
		// The combos are preset before the repaint listeners are attached below, so presetting
		// them triggers no repaint.
		if (selected != null) {
			StrokeStyle style = selected.getOutline();
			if (style != null) {
				colorCombo.setSelectedItem(style.getFillPaint());
				joinCombo.setSelectedIndex(
						UnitUtils.indexOfInt(JOIN_VALUES, style.getJoinStyle()));
				capCombo.setSelectedIndex(
						UnitUtils.indexOfInt(CAP_VALUES, style.getCapStyle()));
				widthCombo.setSelectedItem(String.valueOf(style.getLineWidth()));
				borderPosModel.setValue(new Integer(selected.getAnchor()));
				if (style.getDashArray() != null) {
					// The first pattern with equal contents is selected; a null array or one with
					// no match leaves the default entry.
					for (int i = 0; i < DASH_PATTERNS.length; i++) {
						if (Arrays.equals(
								style.getDashArray(),
								DASH_PATTERNS[i])) {
							dashCombo.setSelectedIndex(i);
							break;
						}
					}
				}
			}
		}

		colorCombo.addActionListener(listener);
		widthCombo.addActionListener(listener);
		joinCombo.addActionListener(listener);
		capCombo.addActionListener(listener);
		dashCombo.addActionListener(listener);
		borderPosModel.addActionListener(listener);
		// Rows 2, 4 and 6 hold width and color, dash and join, and cap and position. The 30-pixel
		// gap column 5 takes any spare width.
		int[] colSpec = {10, 0, 5, 
				0,
				30, 0, 5, 
				0, 10};
		int[] rowSpec1 = {10, 0, 10, 
				0,
				10, 0, 10};
		HIGLayout propLayout = new HIGLayout(colSpec, rowSpec1);
		HIGConstraints c = new HIGConstraints();
		propLayout.setColumnWeight(5, 1);
		JPanel propPanel = new JPanel(propLayout);
		propPanel.setBorder(BorderFactory.createEtchedBorder());

		propPanel.add(new JLabel(Messages2.get("Width")), c.xy(2,2,"r"));
		propPanel.add(widthCombo, c.xy(4,2));
		propPanel.add(new JLabel(Messages2.get("Color")), c.xy(6,2,"r"));
		propPanel.add(colorCombo, c.xy(8,2));
		propPanel.add(new JLabel(Messages2.get("BoxPanel.Cap")), c.xy(2,6,"r"));
		propPanel.add(capCombo, c.xy(4,6));
		propPanel.add(new JLabel(Messages2.get("BoxPanel.Join")), c.xy(6,4,"r"));
		propPanel.add(joinCombo, c.xy(8,4));
		propPanel.add(new JLabel(Messages2.get("BoxPanel.Dash")), c.xy(2,4,"r"));
		propPanel.add(dashCombo, c.xy(4,4));
		propPanel.add(new JLabel(Messages2.get("BoxPanel.Position")), c.xy(6,6,"r"));
		propPanel.add(borderPosModel, c.xy(8,6));
		return propPanel;
	}

	private JPanel createPreviewPanel() {
		JPanel previewPanel = new PreviewPanel2(this);
		previewPanel.setBackground(Color.white);
		previewPanel.setBorder(
				new LineBorder(Color.gray, 1));
		return previewPanel;
	}

	/**
	 * Builds a new StrokeStyle on every call, or returns null when the type is None. For example,
	 * width "2", cap index 1 and join index 2 give width 2.0 with CAP_ROUND and JOIN_BEVEL. Width
	 * text that is not a number makes parseFloat throw NumberFormatException.
	 */
	final StrokeStyle getBorderSettings() {
		StrokeStyle style = null;
		if (typeCombo.getSelectedIndex() != 0) {
			style = new StrokeStyle(null);
			style.setLineWidth(Float.parseFloat(
					widthCombo.getSelectedItem().toString()));
			style.setCapStyle(
					CAP_VALUES[capCombo.getSelectedIndex()]);
			style.setJoinStyle(
					JOIN_VALUES[joinCombo.getSelectedIndex()]);
			style.setFillPaint(
					(ColorValue)colorCombo.getSelectedItem());
			style.setDashArray(
					(float[])dashCombo.getSelectedItem());
		}
		return style;
	}

	/**
	 * Saves bounds under the key the constructor restores from, then disposes without applying
	 * anything.
	 */
	final void close() {
		Dialogs.saveBounds((Component) this, "BoxBorderDialog");
		dispose();
	}

	final void applyAndClose() {
		applyToPages();
		editor.refreshView();
		Dialogs.saveBounds((Component) this, "BoxBorderDialog");
		dispose();
	}

	/**
	 * Unlike applyAndClose, this leaves the dialog open and its bounds unsaved, so the user can
	 * apply again.
	 */
	final void apply() {
		applyToPages();
		editor.refreshView();
	}

	/**
	 * All property changes sit between beginTransaction and commitTransaction on the document's undo support.
	 */
	private void applyToPages() {
		Document2 document = editor.getDocument();
		document.getUndoManager().beginTransaction();

		// A null style from None is written as the border attribute like any other value, and each
		// chosen box also gets the same border-pos value.
		StrokeStyle strokeStyle = getBorderSettings();
		int type = ((Integer)boxTypeModel.getValue()).intValue();
		// The radio group picks exactly one scope, and within it the box type picks all boxes,
		// image boxes or text boxes.
		if (currentPageButton.isSelected()) {
			ArrayList boxes;
			if (type == 0) {
				boxes = document.getPageElements(currentPage);
			} else if (type == 2) {
				boxes = document.getImageBoxesOnPage(currentPage);
			} else {
				boxes = document.getTextBoxesOnPage(currentPage);
			}
			for (int i = 0; i < boxes.size(); i++) {
				BoxElement box = (BoxElement)boxes.get(i);
				box.setAttribute("border", strokeStyle);
				box.setAttribute("border-pos", (Integer)borderPosModel.getValue());
			}
		} else if (allPagesButton.isSelected()) {
			ArrayList boxes;
			if (type == 0) {
				boxes = document.getAllBoxes();
			} else if (type == 2) {
				boxes = document.getImageBoxes();
			} else {
				boxes = document.getTextBoxes();
			}
			for (int i = 0; i < boxes.size(); i++) {
				BoxElement box = (BoxElement)boxes.get(i);
				box.setAttribute("border", strokeStyle);
				box.setAttribute("border-pos", (Integer)borderPosModel.getValue());
			}
		} else {
			// The combo indexes are zero-based, so one is added. Taking the min and max lets the
			// range be picked in either order; for example, from 5 to 2 covers pages 2 through 5.
			int start = fromPageCombo.getSelectedIndex() + 1;
			int end = toPageCombo.getSelectedIndex() + 1;
			ArrayList boxes;
			if (type == 0) {
				boxes = document.getAllBoxesInRange(Math.min(start, end), Math.max(start, end));
			} else if (type == 2) {
				boxes = document.getImageBoxesInRange(Math.min(start, end), Math.max(start, end));
			} else {
				boxes = document.getTextBoxesInRange(Math.min(start, end), Math.max(start, end));
			}
			for (int i = 0; i < boxes.size(); i++) {
				BoxElement box = (BoxElement)boxes.get(i);
				box.setAttribute("border", strokeStyle);
				box.setAttribute("border-pos", (Integer)borderPosModel.getValue());
			}
		}
		document.getUndoManager().commitTransaction();
		editor.suspendSync();
	}
}
