package app.walkthrough;

/**
 * One walkthrough page: a Lottie animation (a raw resource) and its caption (a string resource).
 */
public final class WalkthroughSlide {
    private final int animation;
    private final int text;

    /**
     * The ids are stored as given, with no check that the resources exist.
     */
    public WalkthroughSlide(int animation, int text) {
        this.animation = animation;
        this.text = text;
    }

    public final int getAnimation() {
        return this.animation;
    }

    public final int getText() {
        return this.text;
    }
}
