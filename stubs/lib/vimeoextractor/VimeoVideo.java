// Stand-in for vimeoextractor's VimeoVideo (not served by any registry here): id, title, duration and streams by quality.
package vimeoextractor;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class VimeoVideo {
    private final String videoId;
    private final String title;
    private final long duration;
    private final Map<String, String> streams;

    public VimeoVideo(String videoId, String title, long duration, Map<String, String> streams) {
        this.videoId = videoId;
        this.title = title;
        this.duration = duration;
        this.streams = Collections.unmodifiableMap(new LinkedHashMap<>(streams));
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    /** Duration as given by the backend (seconds). */
    public long getDuration() {
        return duration;
    }

    /** Stream URLs keyed by quality, e.g. "720p", "360p". */
    public Map<String, String> getStreams() {
        return streams;
    }
}
