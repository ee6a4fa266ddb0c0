/*
 * Shows the files of a FileListModel either as an icon list or as a detail table, swapping the
 * viewport between the two while both share one selection model, sort-key list, transfer handler
 * and set of mouse and key listeners. loadDirectory installs a fresh model and starts a
 * DirectoryLoader that fills it in the background and reapplies the active sort when it finishes.
 * Sorting keeps an ordered list of column sort keys, turns them into comparators and then restores
 * the selected files at their new positions.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.TransferHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileList extends JScrollPane
{
	private static final Logger LOG=LoggerFactory.getLogger(FileList.class);
	private ViewMode viewMode;
	private FileListModel model;
	/**
	 * Package-visible because DirectoryLoader refreshes it once a load finishes.
	 */
	ThumbnailHost currentView;
	private FileTable detailTable;
	private ThumbnailList iconList;
	private JPopupMenu popupMenu;
	/**
	 * Sort keys in the order they were applied; the last one is the active key, and a column
	 * appears at most once because updateSortKey removes its old key before adding a new one.
	 */
	private ArrayList sortKeys;
	private ListSelectionModel selectionModel;
	private ThumbnailFilter filter;
	private int iconSize;
	/**
	 * Read by the mouse handler: a left double-click opens a viewer window only while this is
	 * true.
	 */
	boolean doubleClickOpens;
	private boolean editable;
	private boolean dragEnabled;
	private int layoutStyle;

	public FileList()
	{
		this(new FileListModel());
	}

	public FileList(FileListModel model)
	{
		iconSize=0;
		doubleClickOpens=false;
		editable=true;
		dragEnabled=true;
		layoutStyle=1;
		this.model=model;
		sortKeys=new ArrayList();
		selectionModel=new DefaultListSelectionModel();
		// Mode 2 is ListSelectionModel.MULTIPLE_INTERVAL_SELECTION.
		selectionModel.setSelectionMode(2);
		iconList=new ThumbnailList(this);
		detailTable=new FileTable(this);
		viewMode=ViewMode.Icon;
		currentView=iconList;
		currentView.refresh();
		// addMouseListener is overridden to attach to both views instead of the scroll pane, so
		// this call must come after both views exist.
		installMouseHandler();
		setBackground(Color.WHITE);
		setViewportView((Component)currentView);
		updateScrollPolicy();
	}

	public void setLayoutStyle(int layoutStyle)
	{
		this.layoutStyle=layoutStyle;
		updateScrollPolicy();
	}

	private void installMouseHandler()
	{
		addMouseListener(new FileListMouseHandler(this));
	}

	public ThumbnailFilter getFilter()
	{
		return filter;
	}

	public void setFilter(ThumbnailFilter filter)
	{
		this.filter = filter;
	}

	public boolean accepts(ImageItem entry)
	{
		// With no filter set, every entry is rejected.
		return filter!=null?filter.accept(entry):false;
	}

	public boolean isDragEnabled()
	{
		return dragEnabled;
	}

	public void setDragEnabled(boolean dragEnabled)
	{
		this.dragEnabled = dragEnabled;
		detailTable.setDragEnabled(dragEnabled);
	}

	public boolean isEditable()
	{
		return editable;
	}

	public void setEditable(boolean editable)
	{
		this.editable = editable;
	}

	public void setDoubleClickOpens(boolean doubleClickOpens)
	{
		this.doubleClickOpens = doubleClickOpens;
	}

	public int getIconSize()
	{
		return iconSize;
	}

	public void setIconSize(int iconSize)
	{
		this.iconSize = iconSize;
		currentView.refresh();
	}

	public int getItemCount()
	{
		return model.getThumbnailSize();
	}

	public void refreshItem(int i)
	{
		model.setThumbnailSize(i);
		currentView.refresh();
	}

	public int getIconColumns()
	{
		return iconList.getPadding();
	}

	public void setIconColumns(int i)
	{
		iconList.setPadding(i);
	}

	public ViewMode getViewMode()
	{
		return viewMode;
	}

	public void setViewMode(ViewMode viewMode)
	{
		ViewMode z=getViewMode();
		this.viewMode=viewMode;
		// Any mode other than Detail shows the icon list. The "mode" event fires after the swap,
		// so listeners already see the new view.
		currentView=viewMode==ViewMode.Detail?detailTable:iconList;
		currentView.refresh();
		setViewportView((Component)currentView);
		updateScrollPolicy();
		((JComponent)currentView).requestFocusInWindow();
		firePropertyChange("mode", z, viewMode);
	}

	private void updateScrollPolicy()
	{
		// The detail view and styles 0 and 1 never scroll horizontally and show a vertical bar as
		// needed (31, 20); style 2 sets one visible row that scrolls horizontally as needed with
		// no vertical bar (30, 21). Other style values leave the policies and list settings
		// unchanged.
		if(viewMode==ViewMode.Detail)
		{
			setHorizontalScrollBarPolicy(31);
			setVerticalScrollBarPolicy(20);
		}
		else if(layoutStyle==0)
		{
			setHorizontalScrollBarPolicy(31);
			setVerticalScrollBarPolicy(20);
			iconList.setLayoutOrientation(0);
			iconList.setVisibleRowCount(-1);
		}
		else if(layoutStyle==1)
		{
			setHorizontalScrollBarPolicy(31);
			setVerticalScrollBarPolicy(20);
			iconList.setLayoutOrientation(2);
			iconList.setVisibleRowCount(-1);
		}
		else if(layoutStyle==2)
		{
			setHorizontalScrollBarPolicy(30);
			setVerticalScrollBarPolicy(21);
			iconList.setLayoutOrientation(2);
			iconList.setVisibleRowCount(1);
		}
	}

	public FileListModel getModel()
	{
		return model;
	}

	public void setModel(FileListModel model)
	{
		FileListModel oldModel = this.model;
		this.model = model;
		// The event fires even when the same model is passed again; views and selection are reset
		// only for a different model, and the selection is cleared because its indices belong to
		// the old model.
		firePropertyChange("model", oldModel, model);
		if(model!=oldModel)
		{
			detailTable.setFileModel(model);
			iconList.updateModel(model);
			selectionModel.clearSelection();
		}
	}

	public void setSelectionMode(int mode)
	{
		selectionModel.setSelectionMode(mode);
	}

	public int indexAt(java.awt.Point point)
	{
		return currentView.indexAt(point);
	}

	public ListSelectionModel getSelectionModel()
	{
		return selectionModel;
	}

	/**
	 * Indices not below the model's count are skipped; with 5 files, [1, 7] selects only index 1.
	 */
	public void selectIndices(int[] indices)
	{
		selectionModel.clearSelection();
		int count=model.getCount();
		for(int i=0;i<indices.length;i++)
			if(indices[i] < count)
				selectionModel.addSelectionInterval(indices[i], indices[i]);
	}

	public File getSelectedFile()
	{
		int minSelectionIndex=selectionModel.getMinSelectionIndex();
		return minSelectionIndex==-1?null:model.getFile(minSelectionIndex);
	}

	/**
	 * Scans only the span from the lowest to the highest selected index into a scratch array, then
	 * copies the selected ones out; a selection of {2, 5} gives a span of 4 and returns 2 files in
	 * index order.
	 */
	public File[] getSelectedFiles()
	{
		int minSelectionIndex=selectionModel.getMinSelectionIndex();
		int maxSelectionIndex=selectionModel.getMaxSelectionIndex();
		if(minSelectionIndex < 0 || maxSelectionIndex < 0)
			return new File[0];
		File[] files=new File[1 + (maxSelectionIndex - minSelectionIndex)];
		int count=0;
		for(int index=minSelectionIndex;index <= maxSelectionIndex;index++)
			if(selectionModel.isSelectedIndex(index))
				files[count++]=model.getFile(index);

		File[] result=new File[count];
		System.arraycopy(files, 0, result, 0, count);
		return result;
	}

	public ColumnSortState getActiveSortKey()
	{
		return sortKeys.isEmpty()?null:(ColumnSortState)sortKeys.get(sortKeys.size() - 1);
	}

	public boolean isActiveSortKey(ColumnSortState sortKey)
	{
		if(sortKeys.isEmpty())
			return false;
		return sortKey==null?false:sortKeys.indexOf(sortKey)==sortKeys.size() - 1;
	}

	public void applySortKey(ColumnSortState sortKey)
	{
		updateSortKey(sortKey.getType(), sortKey.getMode());
	}

	/**
	 * Updating a column moves its key to the end, making it active, and order 0 removes it. For
	 * example, with keys [0, 2], updateSortKey(0, 1) gives [2, 0]. All remaining keys become
	 * comparators in list order, and the model's sortBy decides how they combine.
	 */
	public void updateSortKey(int column, int order)
	{
		if(isValidSortType(column))
		{
			ColumnSortState sortKey=findSortKey(column);
			if(sortKey!=null)
				sortKeys.remove(sortKey);
			if(order!=0)
				sortKeys.add(new ColumnSortState(column, order));
			ArrayList list=new ArrayList();
			ColumnSortState key;
			for(Iterator iterator=sortKeys.iterator();iterator.hasNext();)
			{
				key=(ColumnSortState)iterator.next();
				Comparator comparator=comparatorFor(key);
				if(comparator!=null)
					list.add(comparator);
			}

			resort(list);
		}
	}

	public ColumnSortState findSortKey(int column)
	{
		for(int index=0;index < sortKeys.size();index++)
		{
			ColumnSortState sortKey=(ColumnSortState)sortKeys.get(index);
			if(sortKey.getType()==column)
				return sortKey;
		}

		return null;
	}

	public boolean isValidSortType(int column)
	{
		// Exactly the types 0 to 4 that comparatorFor handles, so a key added through
		// updateSortKey always yields a comparator.
		switch(column)
		{
			
			case 1: 
			{
				return true;
			}
			case 2:
			{
				return true;
			}
			case 3:
			{
				return true;
			}
			case 4:
			{
				return true;
			}
			case 0:
			{
				return true;
			}

		}
		return false;
	}

	public void resort(ArrayList list)
	{
		// Selected files are captured before sorting and found again by reference (==), so this
		// relies on sortBy keeping the same File objects.
		File[] files=getSelectedFiles();
		int[] indexes=new int[files.length];
		model.sortBy(list);
		// restore the previous selection at the files' new positions
		for(int i=0;i<files.length;i++)
		{
			for(int j=0;j<model.getCount();j++)
				if(files[i]==model.getFile(j))
				{
					indexes[i]=j;
					break;
				}

		}
		selectIndices(indexes);
		currentView.refresh();
	}

	public Comparator comparatorFor(ColumnSortState sortKey)
	{
		switch(sortKey.getType())
		{
			
			case 0:
			{
				return new NameComparator(sortKey.getDirection());
			}
			case 1:
			{
				return new NameComparator2(sortKey.getDirection());
			}
			case 2:
			{
				return new SizeComparator2(sortKey.getDirection());
			}
			case 3:
			{
				return new SizeComparator(sortKey.getDirection());
			}
			case 4:
			{
				return new DateComparator(sortKey.getDirection());
			}

		}
		return null;
	}

	@Override
	public void setTransferHandler(TransferHandler handler)
	{
		detailTable.setTransferHandler(handler);
		iconList.setTransferHandler(handler);
	}

	@Override
	public TransferHandler getTransferHandler()
	{
		// Reads from the table only, relying on setTransferHandler giving both views the same
		// handler.
		return detailTable.getTransferHandler();
	}

	@Override
	public void addMouseListener(MouseListener listener)
	{
		// Listeners go to both views rather than the scroll pane, so they keep working after
		// setViewMode swaps the viewport.
		detailTable.addMouseListener(listener);
		iconList.addMouseListener(listener);
	}

	@Override
	public void removeMouseListener(MouseListener listener)
	{
		detailTable.removeMouseListener(listener);
		iconList.removeMouseListener(listener);
	}

	@Override
	public void addKeyListener(KeyListener listener)
	{
		detailTable.addKeyListener(listener);
		iconList.addKeyListener(listener);
	}

	@Override
	public void removeKeyListener(KeyListener listener)
	{
		detailTable.removeKeyListener(listener);
		iconList.removeKeyListener(listener);
	}

	public void loadDirectory(File file)
	{
		// The new model keeps the current thumbnail size value, and setModel clears the selection
		// before the loader starts adding items.
		setModel(new FileListModel(getModel().getThumbnailSize()));
		startLoad(file);
	}

	public void startLoad(File file)
	{
		FileListModel model=getModel();
		// The loader holds this model, so items keep going to it even if setModel replaces it
		// before the load finishes.
		DirectoryLoader loader=new DirectoryLoader(this, file, model);
		loader.execute();
	}

	public JPopupMenu getPopupMenu()
	{
		return popupMenu;
	}

	public void setPopupMenu(JPopupMenu popupMenu)
	{
		this.popupMenu = popupMenu;
	}

	public void resetFilter()
	{
		setFilter(new ImageTableHelper(this).createFilter());
	}
}
