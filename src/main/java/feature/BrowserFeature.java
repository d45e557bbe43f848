package feature;

/** Marks a helper that carries browser behaviour. */
public interface BrowserFeature {
}
