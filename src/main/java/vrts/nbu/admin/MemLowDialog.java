package vrts.nbu.admin;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/** Warns that the program is running out of memory. */
public class MemLowDialog extends JDialog {
	public MemLowDialog() {
		setTitle("Memory Low");
		JLabel text = new JLabel("Memory is low. Close some windows, or restart the program with more memory.");
		text.setBorder(javax.swing.BorderFactory.createEmptyBorder(20, 20, 20, 20));
		getContentPane().add(text);
		pack();
		setLocationRelativeTo(null);
	}

	/** Checks the free heap every few seconds; shows the dialog once when it falls under share of the maximum. */
	public static class MemThread extends Thread {
		public static double share = 0.05;

		public MemThread() {
			setDaemon(true);
		}

		public void run() {
			Runtime rt = Runtime.getRuntime();
			while (rt.maxMemory() - rt.totalMemory() + rt.freeMemory() >= share * rt.maxMemory()) {
				try {
					sleep(5000);
				} catch (InterruptedException e) {
					return;
				}
			}
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					new MemLowDialog().setVisible(true);
				}
			});
		}
	}
}
