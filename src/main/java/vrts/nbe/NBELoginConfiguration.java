/*
 * A JAAS Configuration that knows only the application name APP_ID and maps it to NBELoginModule
 * as a required module with no options. installConfiguration makes it the JVM-wide configuration
 * and must run before any LoginContext is created.
 */
package vrts.nbe;

import java.util.HashMap;

import javax.security.auth.login.AppConfigurationEntry;
import javax.security.auth.login.Configuration;

/** The JAAS configuration: the login under APP_ID is done by NBELoginModule. */
public class NBELoginConfiguration extends Configuration {
	public static final String APP_ID = "NBE";

	public static void installConfiguration() {
		Configuration.setConfiguration(new NBELoginConfiguration());
	}

	public AppConfigurationEntry[] getAppConfigurationEntry(String name) {
		if (!APP_ID.equals(name))
			return null;
		return new AppConfigurationEntry[] { new AppConfigurationEntry(NBELoginModule.class.getName(),
				AppConfigurationEntry.LoginModuleControlFlag.REQUIRED, new HashMap()) };
	}
}
