/*
 * Scans one directory on a SwingWorker background thread and publishes an ImageItem for each file
 * whose image header can be read. process then adds those items to the model on the event thread.
 * When the scan ends, done refreshes the owner's current view and reapplies its active sort key so
 * the new items appear in sorted order.
 */
package unnamed;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import javax.swing.SwingWorker;

class DirectoryLoader extends SwingWorker
{

	final File file;
	final FileListModel model;
	final FileList owner;

	DirectoryLoader(FileList w, File file, FileListModel v){
		super();
		this.owner=w;
		this.file=file;
		this.model=v;
	}

	public java.util.List scanDirectory()
	{
		// A path that is not a readable directory yields no items; the returned result is always
		// null.
		if(file.isDirectory() && file.canRead())
		{
			File afile[];
			int i=(afile=file.listFiles()).length;
			for(int j=0;j<i;j++)
			{
				File file1=afile[j];
				ImageHeader header;
				if((header=ImageLoader.readHeader(file1))!=null)
				{
					ImageItem imageentry=new ImageItem(file1);
					imageentry.setDescription(header.getDescription());
					imageentry.setHeight(header.getHeight());
					imageentry.setWidth(header.getWidth());
					// Only formats for which supportsModifiedTime is true get a last-modified
					// time.
					if(ImageLoader.supportsModifiedTime(header.getDescription()))
						imageentry.setLastModified(FileTimes.getModifiedTime(file1));
					publish(new ImageItem[] {
						imageentry
					});
				}
			}

		}
		return null;
	}


	@Override
	protected void process(java.util.List list)
	{
		ImageItem imageitem;
		for(Iterator iterator=list.iterator();iterator.hasNext();model.addEntry(imageitem))
			imageitem=(ImageItem)iterator.next();
	}

	@Override
	public void done()
	{
		owner.currentView.refresh();
		ColumnSortState sortKey=owner.getActiveSortKey();
		if(sortKey!=null)
			owner.applySortKey(sortKey);
	}

	@Override
	public Object doInBackground()
	{
		return scanDirectory();
	}
}
