package jp.co.fentanex.axmeet;

/**
 * The application's one activity manager.
 */
public class ActivityManager {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final ActivityManager instance = new ActivityManager();

    public static ActivityManager getInstance() {
        return instance;
    }
}
