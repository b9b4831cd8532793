// Stand-in for the master server's login service (sign-in itself is not rebuilt here).
// Run: java stubs/LoginService.java [port] user=password ...   (port 13722 when left out)
// A client connects and sends a user name line and a password line; the answer is one line:
// OK for a listed user with its password, else ERROR <reason>.

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Properties;

public class LoginService {
	public static void main(String[] args) throws Exception {
		int port = 13722;
		int i = 0;
		if (args.length > 0 && args[0].indexOf('=') < 0)
			port = Integer.parseInt(args[i++]);
		Properties users = new Properties();
		for (; i < args.length; i++) {
			int eq = args[i].indexOf('=');
			users.setProperty(args[i].substring(0, eq), args[i].substring(eq + 1));
		}
		ServerSocket server = new ServerSocket(port);
		System.out.println("Login service listening on port " + port);
		while (true) {
			Socket s = server.accept();
			try {
				BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
				String user = in.readLine();
				String password = in.readLine();
				String reply = password != null && password.equals(users.getProperty(user))
						? "OK" : "ERROR Wrong user name or password.";
				new PrintWriter(s.getOutputStream(), true).println(reply);
				System.out.println(user + ": " + reply);
			} catch (Exception e) {
				System.out.println(e);
			}
			s.close();
		}
	}
}
