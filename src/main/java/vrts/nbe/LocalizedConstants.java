/*
 * English texts for the login window, its status line and the console menu. ST_NoServer is a
 * MessageFormat pattern with the host as {0} and the port as {1}.
 */
package vrts.nbe;

/** Texts the login window and the console show. */
public interface LocalizedConstants {
	String TL_Login = "Login";
	String LB_LoginText = "Enter the server to manage, your user name and your password.";
	String LB_Host = "Host name:";
	String LB_User = "User name:";
	String LB_Password = "Password:";
	String BT_Login = "Login";
	String BT_Exit = "Exit";
	String BT_Help = "Help";
	String MN_File = "File";
	String ST_NoUser = "Enter a user name.";
	String ST_NoServer = "The server {0}:{1} cannot be reached.";
	String ST_Opening = "Opening the console...";
	String CONSOLE_KEY = "Administration Console";
}
