package vrts.nbu;

/** Constants of the NBU parts; none are needed yet. */
public interface NBUConstants {
}
