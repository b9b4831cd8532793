package vrts;

/** Texts and resource paths shared by the VRTS consoles. */
public interface LocalizedConstants {
	String GF_banner = "/vrts/images/banner.gif";
	String ST_undefined = "undefined";
}
