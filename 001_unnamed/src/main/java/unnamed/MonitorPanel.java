/*
 * Lays out a memory readout on the left and a scrolling graph on the right, each inside a lowered
 * bevel. Both are handed to a MemoryMonitorThread as its listeners, along with the sampling
 * interval. Callers reach that thread through getTimer.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class MonitorPanel extends JPanel
{
	protected MemoryMonitorThread timer;

	public MonitorPanel() {
		this( 1000 );
	}

	public MonitorPanel( long interval )
	{
		super( new GridBagLayout() );

		// One constraints object serves both cells, so the insets, weighty and fill set for the
		// first carry over; only weightx and the grid position change for the second.
		GridConstraints gc = new GridConstraints( this );
		gc.insets = new Insets( 5, 5, 5, 5 );

		List lst = new ArrayList();
		JPanel pnl = new JPanel( new BorderLayout() );
		pnl.setBorder( BorderFactory.createLoweredBevelBorder() );
		MemoryMonitorPanel pm = new MemoryMonitorPanel();
		pnl.add( pm );

		gc.weightx = 0.3;
		gc.weighty = 1.0;
		gc.fill = GridBagConstraints.BOTH;
		gc.setGridPosition( 0, 0, 1, 1 );
		add( pnl, gc );
		lst.add( pm );

		pnl = new JPanel( new BorderLayout() );
		pnl.setBorder( BorderFactory.createLoweredBevelBorder() );
		GraphPanel gp = new GraphPanel();
		pnl.add( gp );

		gc.weightx = 0.7;
		gc.setGridPosition( 1, 0, 1, 1 );
		add( pnl, gc );
		lst.add( gp );

		timer = new MemoryMonitorThread( interval, lst );
	}

	public MemoryMonitorThread getTimer() {
		return timer;
	}
}
