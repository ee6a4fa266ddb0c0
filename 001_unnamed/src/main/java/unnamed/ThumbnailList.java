/*
 * A JList whose cell size follows the owning FileList's icon mode, item count and the padding.
 * Cells are painted by one ThumbnailRenderer, while a ThumbnailSelector keeps the hover index and
 * padding up to date and reads them back. The selector's rubber band is drawn last, over the
 * cells.
 */
package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

import javax.swing.JList;

/**
 * List view of one FileList: the data model comes from its model's selection model and the
 * selection model is shared with it. Mouse handling and the rubber-band overlay live in
 * ThumbnailSelector.
 */
public class ThumbnailList
    extends JList
    implements ThumbnailHost
{
    private FileList settings;
    private ThumbnailSelector mouseHandler;
    /**
     * Set by ThumbnailSelector, where -1 means no hovered cell; the renderer compares it against
     * each index.
     */
    private int hoverIndex;
    /**
     * Pixels around each cell. The renderer turns it into a border, and the selector treats this
     * band as the area that starts a rubber-band selection.
     */
    private int padding = 5;

    public ThumbnailList(FileList settings)
    {
        this.settings = settings;
        setModel(settings.getModel().getSelectionModel());
        setSelectionModel(settings.getSelectionModel());
        setCellRenderer(new ThumbnailRenderer());
        setBackground(Color.WHITE);
        setDragEnabled(true);

        this.mouseHandler = new ThumbnailSelector();
        addMouseListener(mouseHandler);
        addMouseMotionListener(mouseHandler);
    }

    @Override
    public FileList getSelection()
    {
        return this.settings;
    }

    protected int getHoverIndex()
    {
        return this.hoverIndex;
    }

    protected void setHoverIndex(int index)
    {
        this.hoverIndex = index;
    }

    protected int getPadding()
    {
        return this.padding;
    }

    protected void setPadding(int padding)
    {
        this.padding = padding;
        refresh();
    }

    /**
     * Swaps the displayed data for the new model's selection model but keeps the current selection
     * model.
     */
    protected void updateModel(FileListModel model)
    {
        setModel(model.getSelectionModel());
    }

    @Override
    public void refresh()
    {
        // getItemCount is used here as a pixel length. With 100 and padding 5, baseSize is 122:
        // icons-only cells are 122x122, and details cells are 122 high and 122*3/2+120 = 303 wide.
        int baseSize = settings.getItemCount() + 2 * padding + 12;
        int iconSize = settings.getIconSize();

        // 0: icons only, 1: icons with name, otherwise: details
        if (iconSize == 0) {
            setFixedCellHeight(baseSize);
            setFixedCellWidth(baseSize);
        } else if (iconSize == 1) {
            // Adds one text line of height below the icon for the name label.
            setFixedCellHeight(baseSize + getFontMetrics(getFont()).getHeight());
            setFixedCellWidth(baseSize);
        } else {
            setFixedCellHeight(baseSize);
            setFixedCellWidth(baseSize * 3 / 2 + 120);
        }
    }

    @Override
    public int indexAt(Point point)
    {
        return locationToIndex(point);
    }

    @Override
    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        // Painted after the cells so the rubber band lies on top of them.
        mouseHandler.paintSelection(g);
    }
}
