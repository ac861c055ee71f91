package feedback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's feedback server, which is outside this project: it sends nothing
 * anywhere; it accepts each submitted text and keeps it in `received`.
 */
public final class FeedbackServer {
    public static final List<String> received = new CopyOnWriteArrayList<>();

    private FeedbackServer() {
    }

    public static void submit(String content) {
        received.add(content);
    }
}
