/*
 * Holds one process-wide record, set by init, of the start source and the time init ran. Before
 * init the source is empty and the time is 0.
 */
package zyxd.fish.live.manager;

/**
 * Records how and when the app process was started.
 */
public class StartAppManager {
    private static final StartAppManager INSTANCE = new StartAppManager();

    private String startSource = "";
    private long startTime;

    public static StartAppManager getInstance() {
        return INSTANCE;
    }

    public void init(String source) {
        startSource = source;
        startTime = System.currentTimeMillis();
    }

    public String getStartSource() {
        return startSource;
    }

    public long getStartTime() {
        return startTime;
    }
}
