package push;

/**
 * Push updates that follow the app's foreground state: stopped while the app is in the background
 * and resumed when it returns.
 */
public interface PushService {
    /**
     * Called when the app returns to the foreground. It undoes stop.
     */
    void resume();

    void stop();
}
