/*
 * Drives the standalone application end to end: each test starts it on the Swing event thread,
 * fills in and clicks the login frame, then checks windows, status texts and recorded callbacks.
 * setUp gives every test a loopback login service, and its port goes into an nbj.conf named by the
 * vrts.nbj.conf property. setUpClass points user.home at a temporary directory, so files the
 * application keeps under home land there. A security manager catches calls that end in
 * System.exit, and tearDown closes the service and disposes every window.
 */
package vrts.nbe;

import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.*;
import java.lang.reflect.InvocationTargetException;
import java.net.*;
import java.nio.file.Files;
import java.security.Permission;
import java.security.Principal;
import java.util.TimeZone;

import javax.security.auth.Subject;
import javax.swing.SwingUtilities;

import org.junit.*;

import vrts.NbjConfig;
import vrts.common.launch.Console;
import vrts.common.launch.Context;
import vrts.common.utilities.AdjustTimeZone;
import vrts.nbu.admin.MemLowDialog;

public class NBEApplicationTest {
	/**
	 * Captured when the class loads, before setUpClass replaces it, so tearDownClass can put the
	 * real home back.
	 */
	static String oldHome = System.getProperty("user.home");
	static File home;
	ServerSocket server;
	int connections;

	/**
	 * Records the logged-in subject and the created console for assertions, and counts atExit
	 * calls without running the inherited version.
	 */
	static class App extends NBEApplication {
		Subject subject;
		NBEFrame console;
		int exits;

		public void loginComplete(Subject s) {
			subject = s;
			super.loginComplete(s);
		}

		public Console createConsole(Frame f, Context c, String key, String panel) {
			return console = (NBEFrame) super.createConsole(f, c, key, panel);
		}

		public void atExit() {
			exits++;
		}
	}

	@BeforeClass
	public static void setUpClass() throws Exception {
		home = Files.createTempDirectory("nbe").toFile();
		System.setProperty("user.home", home.getPath());
	}

	@AfterClass
	public static void tearDownClass() {
		System.setProperty("user.home", oldHome);
		System.clearProperty("vrts.nbj.conf");
	}

	/** A login service on a free loopback port, named by an nbj.conf; knows ann with password pw. */
	@Before
	public void setUp() throws Exception {
		// Port 0 takes any free port and loopback binding keeps the service local; the conf
		// written next hands the chosen number to the application.
		server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		File conf = new File(home, "nbj.conf");
		write(conf, "BPJAVA_PORT=" + server.getLocalPort());
		System.setProperty("vrts.nbj.conf", conf.getPath());
		new Thread() {
			public void run() {
				try {
					// Serves one connection at a time: it reads a user line then a password line,
					// answering OK only for ann with pw, else ERROR plus the reason the login
					// frame shows. Closing the socket in tearDown makes accept throw, which ends
					// the loop.
					while (true) {
						Socket s = server.accept();
						connections++;
						BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
						boolean ok = "ann".equals(in.readLine()) && "pw".equals(in.readLine());
						new PrintWriter(s.getOutputStream(), true).println(ok ? "OK" : "ERROR bad password");
						s.close();
					}
				} catch (IOException e) {
				}
			}
		}.start();
	}

	@After
	public void tearDown() throws Exception {
		server.close();
		// showing scans all windows, so ones left over from a test, such as help or the memory
		// dialog, would be found by the next test.
		Window[] w = Window.getWindows();
		for (int i = 0; i < w.length; i++)
			w[i].dispose();
	}

	static void write(File f, String text) throws IOException {
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes());
	}

	/**
	 * Waits for r on the event thread and returns null, or the exception r threw, so tests can
	 * assert on it, such as the SecurityException from a blocked exit.
	 */
	static Throwable edt(Runnable r) throws InterruptedException {
		try {
			SwingUtilities.invokeAndWait(r);
			return null;
		} catch (InvocationTargetException e) {
			return e.getCause();
		}
	}

	static App start() throws Exception {
		final App a = new App();
		edt(new Runnable() {
			public void run() {
				a.standaloneInit();
				a.initiateLogin();
			}
		});
		return a;
	}

	static Throwable login(final App a, String user, String password) throws Exception {
		a.loginFrame.m_host.setText("127.0.0.1");
		a.loginFrame.m_user.setText(user);
		a.loginFrame.m_password.setText(password);
		return click(a.loginFrame.m_login);
	}

	static Throwable click(final javax.swing.AbstractButton b) throws Exception {
		return edt(new Runnable() {
			public void run() {
				b.doClick();
			}
		});
	}

	static boolean showing(String title) throws InterruptedException {
		// Polls up to 50 times with 100 ms sleeps, about five seconds, since a window may open
		// after the triggering call has returned.
		for (int n = 0; n < 50; n++, Thread.sleep(100)) {
			Window[] w = Window.getWindows();
			for (int i = 0; i < w.length; i++)
				if (w[i].isShowing() && title.equals(w[i].getAccessibleContext().getAccessibleName()))
					return true;
		}
		return false;
	}

	@Test
	public void startShowsLogin() throws Exception {
		// start applies the zone named in .vrts/timezone under the temporary home, so the old
		// default is restored in finally.
		TimeZone tz = TimeZone.getDefault();
		File tzFile = new File(home, ".vrts/timezone");
		write(tzFile, "Pacific/Apia\n");
		try {
			App a = start();
			assertEquals("Pacific/Apia", TimeZone.getDefault().getID());
			assertTrue(a.loginFrame.isShowing());
			assertEquals(InetAddress.getLocalHost().getHostName(), a.loginFrame.m_host.getText());
			assertEquals(server.getLocalPort(), a.loginFrame.m_port);
		} finally {
			TimeZone.setDefault(tz);
			tzFile.delete();
		}
	}

	@Test
	public void loginOpensConsoleAndNextStartOffersLastLogin() throws Exception {
		App a = start();
		LoginFrame f = a.loginFrame;
		Point at = f.getLocation();
		// An empty user is refused without contacting the service: the status shows ST_NoUser and
		// no connection was counted.
		login(a, "", "pw");
		assertEquals(LocalizedConstants.ST_NoUser, f.m_status.getText());
		assertEquals(0, connections);
		login(a, "ann", "nope");
		assertEquals("bad password", f.m_status.getText());
		login(a, "ann", "pw");
		assertEquals("ann@127.0.0.1", ((Principal) a.subject.getPrincipals().iterator().next()).getName());
		assertFalse(f.isDisplayable());
		assertTrue(a.console.isShowing());
		assertEquals("Administration Console - ann@127.0.0.1", a.console.getTitle());
		assertEquals(at, a.console.getLocation());

		// With the service closed, a fresh start still pre-fills host and user from ann's earlier
		// login, and the attempt reports the same port as unreachable.
		server.close();
		App b = start();
		assertEquals("127.0.0.1", b.loginFrame.m_host.getText());
		assertEquals("ann", b.loginFrame.m_user.getText());
		login(b, "ann", "pw");
		assertEquals("The server 127.0.0.1:" + server.getLocalPort() + " cannot be reached.", b.loginFrame.m_status.getText());
	}

	@Test
	public void exitEndsTheProgramFromLoginMenuAndClosing() throws Exception {
		// Any exitVM check throws, so System.exit raises a SecurityException that edt hands back
		// instead of ending the JVM.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission p) {
				if (p.getName().startsWith("exitVM"))
					throw new SecurityException(p.getName());
			}
		});
		try {
			final App a = start();
			assertTrue(click(a.loginFrame.m_exit) instanceof SecurityException);
			// atExit is counted once per exit path: the login frame's exit button, the console's
			// first menu item and closing the console, three in all.
			assertEquals(1, a.exits);
			login(a, "ann", "pw");
			assertTrue(click(a.console.getJMenuBar().getMenu(0).getItem(0)) instanceof SecurityException);
			assertTrue(edt(new Runnable() {
				public void run() {
					a.console.dispatchEvent(new WindowEvent(a.console, WindowEvent.WINDOW_CLOSING));
				}
			}) instanceof SecurityException);
			assertEquals(3, a.exits);
		} finally {
			System.setSecurityManager(null);
		}
	}

	@Test
	public void helpOpensLoginHelpSet() throws Exception {
		click(start().loginFrame.m_help);
		assertTrue(showing("Login Help"));
	}

	@Test
	public void lowMemoryShowsDialog() throws Exception {
		// With share set to 1, start must show the Memory Low dialog; finally sets it back to 0.05
		// for later tests.
		MemLowDialog.MemThread.share = 1;
		try {
			start();
			assertTrue(showing("Memory Low"));
		} finally {
			MemLowDialog.MemThread.share = 0.05;
		}
	}

	/** Without a time-zone file nothing is loaded; without a named nbj.conf the shipped one counts. */
	@Test
	public void defaults() {
		assertFalse(new AdjustTimeZone().loadTZFromFile());
		System.clearProperty("vrts.nbj.conf");
		assertEquals(13722, NbjConfig.getInstance().getBpjavaPort());
	}
}
