package vrts.common.launch;

/** A console window opened by ConsoleLauncher. */
public interface Console {
}
