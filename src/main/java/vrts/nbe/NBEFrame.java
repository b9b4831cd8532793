/*
 * Lays out the console window from the launch context. The title names the console and the
 * logged-in principal, the File menu holds Exit, and both Exit and the close box end the program
 * through ConsoleLauncher.
 */
package vrts.nbe;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.security.Principal;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;

import vrts.common.launch.Console;
import vrts.common.launch.ConsoleLauncher;
import vrts.common.launch.Context;

/** The console window. */
public class NBEFrame extends JFrame implements Console {
	public void initConsole(Frame frame, Context context, String consoleKey, String panel) {
		// Takes whichever principal the set's iterator returns first. An empty principal set
		// throws NoSuchElementException, so the Subject must come from a committed login.
		Principal p = (Principal) context.getSubject().getPrincipals().iterator().next();
		setTitle(consoleKey + " - " + p.getName());
		JMenu file = new JMenu(LocalizedConstants.MN_File);
		file.add(new ConsoleExitAction());
		JMenuBar bar = new JMenuBar();
		bar.add(file);
		setJMenuBar(bar);
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				ConsoleLauncher.exit();
			}
		});
		setSize(640, 480);
		setLocation(context.getLocation());
		setVisible(true);
	}
}
