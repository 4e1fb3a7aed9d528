package annotations;

/**
 * What a ResultCallback receives once a result is available.
 */
public interface ResultEvent {
}
