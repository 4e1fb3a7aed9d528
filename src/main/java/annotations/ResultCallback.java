/*
 * Contract for receiving results: implementers get each ResultEvent through onResult.
 */
package annotations;

public interface ResultCallback {
    void onResult(ResultEvent event);
}
