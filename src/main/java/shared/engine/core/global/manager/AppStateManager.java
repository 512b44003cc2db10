/*
 * Creates its single instance on the first getInstance call and keeps it in a static field; state
 * stays 0 until a screen sets it.
 */
package shared.engine.core.global.manager;

/**
 * Holds the state that the current screen reports, one instance for the whole app.
 */
public class AppStateManager {
    public static AppStateManager instance;
    public int state;

    public static AppStateManager getInstance() {
        if (instance == null) {
            instance = new AppStateManager();
        }
        return instance;
    }

    public void setState(int state) {
        this.state = state;
    }
}
