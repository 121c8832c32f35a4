// Stand-in for the Facebook SDK 3.x com.facebook.Request: a Graph API GET of
// https://graph.facebook.com/PATH with the open session's token, answered on the main thread.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphObject;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class Request {
    private final Session session;
    private final String graphPath;
    private final Callback callback;

    private Request(Session session, String graphPath, Callback callback) {
        this.session = session;
        this.graphPath = graphPath;
        this.callback = callback;
    }

    public static Request newGraphPathRequest(Session session, String graphPath, Callback callback) {
        return new Request(session, graphPath, callback);
    }

    /**
     * Returns nothing, where the SDK returns the RequestAsyncTask it starts; here a plain thread
     * runs the GET and posts the callback to the main looper.
     */
    public final void executeAsync() {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final Response response = execute();
            handler.post(() -> callback.onCompleted(response));
        }).start();
    }

    private Response execute() {
        String token = session != null && session.isOpened() ? "?access_token=" + session.getAccessToken() : "";
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("https://graph.facebook.com/" + graphPath + token).openConnection();
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            Scanner scanner = in == null ? null : new Scanner(in, "UTF-8").useDelimiter("\\A");
            String body = scanner != null && scanner.hasNext() ? scanner.next() : "";
            JSONObject json = body.startsWith("{") ? new JSONObject(body) : new JSONObject();
            JSONObject error = json.optJSONObject("error");
            if (code < 400 && error == null) {
                return new Response(GraphObject.Factory.create(json), null);
            }
            return new Response(null, new FacebookRequestError(error != null ? error.optString("message") : "HTTP " + code));
        } catch (Exception e) {
            return new Response(null, new FacebookRequestError(e.toString()));
        }
    }

    public interface Callback {
        void onCompleted(Response response);
    }
}
