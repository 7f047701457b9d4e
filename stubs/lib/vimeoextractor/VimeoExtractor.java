// Stand-in for vimeoextractor's VimeoExtractor (not served by any registry here): asks the backend replacement
// GET <System property "backend.url", default https://graphql.example>/videos/<id> for the video's JSON, via okhttp.
package vimeoextractor;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VimeoExtractor {
    public static final String BACKEND_URL_PROPERTY = "backend.url";
    public static final String DEFAULT_BACKEND_URL = "https://graphql.example";

    private static VimeoExtractor instance;

    private final OkHttpClient client = new OkHttpClient();

    private VimeoExtractor() {
    }

    public static synchronized VimeoExtractor getInstance() {
        if (instance == null) {
            instance = new VimeoExtractor();
        }
        return instance;
    }

    /**
     * Fetches the video asynchronously; the listener is called on an okhttp worker thread.
     *
     * @param identifier video id (a full URL is reduced to its last path segment)
     * @param referrer   optional Referer header value, may be null
     */
    public void fetchVideoWithURL(String identifier, String referrer, final OnVimeoExtractionListener listener) {
        final String id = videoId(identifier);
        String base = System.getProperty(BACKEND_URL_PROPERTY, DEFAULT_BACKEND_URL);
        HttpUrl baseUrl = HttpUrl.parse(base);
        if (baseUrl == null) {
            listener.onFailure(new IllegalArgumentException("Invalid " + BACKEND_URL_PROPERTY + ": " + base));
            return;
        }
        // The library itself reads a video's streams from Vimeo's player configuration service,
        // but this stub asks the backend's videos path instead, so the title, duration and stream
        // URLs are whatever that backend sends.
        HttpUrl url = baseUrl.newBuilder().addPathSegment("videos").addPathSegment(id).build();
        Request.Builder request = new Request.Builder().url(url).get();
        if (referrer != null && !referrer.isEmpty()) {
            request.header("Referer", referrer);
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                VimeoVideo video;
                try {
                    ResponseBody body = response.body();
                    if (response.code() != 200 || body == null) {
                        listener.onFailure(new IOException("Video " + id + ": HTTP " + response.code()));
                        return;
                    }
                    video = parse(id, body.string());
                } catch (IOException | JSONException e) {
                    listener.onFailure(e);
                    return;
                } finally {
                    response.close();
                }
                listener.onSuccess(video);
            }
        });
    }

    private static String videoId(String identifier) {
        String id = String.valueOf(identifier).trim();
        while (id.endsWith("/")) {
            id = id.substring(0, id.length() - 1);
        }
        int slash = id.lastIndexOf('/');
        return slash >= 0 ? id.substring(slash + 1) : id;
    }

    private static VimeoVideo parse(String requestedId, String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        Map<String, String> streams = new LinkedHashMap<>();
        JSONObject streamsJson = root.optJSONObject("streams");
        if (streamsJson != null) {
            Iterator<String> qualities = streamsJson.keys();
            while (qualities.hasNext()) {
                String quality = qualities.next();
                if (!streamsJson.isNull(quality)) {
                    streams.put(quality, streamsJson.getString(quality));
                }
            }
        }
        return new VimeoVideo(root.optString("id", requestedId), root.optString("title", null),
                root.optLong("duration", 0L), streams);
    }
}
