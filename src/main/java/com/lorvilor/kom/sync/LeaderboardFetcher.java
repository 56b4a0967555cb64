/*
 * Downloads the leaderboards path of NetworkChecker's server with a GET and returns the whole body
 * as UTF-8 text. A status other than 200 throws IOException, and the connection is always
 * disconnected.
 */
package com.lorvilor.kom.sync;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the leaderboards from the server as JSON.
 */
public class LeaderboardFetcher {

    public String fetch() throws IOException {
        HttpURLConnection connection =
                (HttpURLConnection) new URL(NetworkChecker.serverUrl() + "/leaderboards").openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Leaderboard download failed: " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at end of stream, and only the n bytes actually read are copied.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Decoding after all bytes are in keeps whole any multibyte characters split between
            // chunks.
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
