package vrts.nbu;

/** Texts and resource paths shared by the NetBackup parts. */
public interface LocalizedConstants {
	String GF_GSwizard = "/vrts/nbu/images/GSwizard.gif";
	String CH_Class = "Policy";
}
