package vrts.common.utilities;

import javax.swing.UIManager;

public class CommonUIFactory {
	/** Sets the platform's look and feel. */
	public static void setUIDefaults() {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
			System.err.println(e);
		}
	}
}
