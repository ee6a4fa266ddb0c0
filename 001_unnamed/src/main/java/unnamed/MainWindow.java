/*
 * Shows a modal wait dialog while an external process runs and closes it when the process ends.
 * show starts a 200 ms Swing timer before the blocking setVisible call. On each tick the dialog
 * polls the process, and once it has exited the timer stops and the dialog is disposed, which ends
 * the modal wait.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.Timer;

/**
 * Show Wait Window When Running an EXT Process
 */
public class MainWindow implements ActionListener {

  private static final Icon gearIcon = Preferences.getIcon("Gear.ico");
  Timer pollTimer;
  Process process;
  JDialog dialog;
  private int ticks = 0;

  public MainWindow(Process process) {
	this.process = process;
	dialog = new JDialog(Main.getMainFrame(), Messages2.get("ExecListener.Title"), true);
	dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
	dialog.addWindowListener(new ExitConfirmListener(this));

	JLabel top = new JLabel(Messages2.get("ExecListener.Running"));
	top.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
	top.setIcon(gearIcon);

	Container cont = dialog.getContentPane();
	cont.add(top);

	dialog.pack();
	dialog.setLocationRelativeTo(Main.getMainFrame());
  }

  public void show() {

	if (process != null) {

	  // Only one timer is ever created, so repeated show calls do not add more pollers.
	  if (pollTimer == null) {
		pollTimer = new Timer(200, this);
		pollTimer.start();
	  }
	  dialog.setVisible(true);
	}
  }

  @Override
  public void actionPerformed(ActionEvent ae) {
	try {
	  // exitValue throws IllegalThreadStateException while the process is running, so reaching the
	  // next line means it has ended.
	  process.exitValue();
	  pollTimer.stop();
	  dialog.dispose();

	} catch (IllegalThreadStateException e) {
	  // process still running
	}
  }
}
