/*
 * A Swing action labelled Exit that, when fired, ends the program through ConsoleLauncher.exit:
 * the target's atExit runs, the settings are saved and the JVM stops.
 */
package vrts.nbe;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import vrts.common.launch.ConsoleLauncher;

/** Exit: ends the program through ConsoleLauncher. */
public class ConsoleExitAction extends AbstractAction {
	public ConsoleExitAction() {
		super(LocalizedConstants.BT_Exit);
	}

	public void actionPerformed(ActionEvent e) {
		ConsoleLauncher.exit();
	}
}
