package lookup;

/** What a Resolver finds for a name. */
public interface Resolution {
}
