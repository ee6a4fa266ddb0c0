/*
 * Deferred job that applies a filtered image to the owner's image state only if the owner's
 * version still equals the one captured at creation, so a newer request supersedes it. If filters
 * were pending, it then clears them and re-enables all editor actions.
 */
package unnamed;

class DelayedApplyTask implements Runnable {
	
	final int version;
	final ImageSource layer;
	final FilterPanel owner;

	DelayedApplyTask(FilterPanel owner,int v, ImageSource layer) {
		this.owner = owner;
		this.version = v;
		this.layer = layer;
	}

	public void run() {	
		if(owner.version == version)
		{
			// false keeps updateImage from submitting the outgoing image to the filter list.
			owner.imageState.updateImage(layer, false);
			if(owner.filterList.hasPending())
			{
				owner.filterList.clear();
				owner.context.getView().enableAll();
			}
		}
	}
}
