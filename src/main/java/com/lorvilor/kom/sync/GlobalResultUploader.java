/*
 * Posts one score as a URL-encoded form to the upload path of NetworkChecker's server address. Any
 * reply other than 200 becomes an IOException, and the finally block disconnects whether the write
 * or the status check fails.
 */
package com.lorvilor.kom.sync;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Uploads one high score to the server.
 */
public class GlobalResultUploader {

    public void upload(String name, String uuid, int leaderboardNumber, int score) throws IOException {
        // Only name and uuid are encoded, since they are free text; the two ints need no encoding.
        String body = "name=" + URLEncoder.encode(name, "UTF-8")
                + "&uuid=" + URLEncoder.encode(uuid, "UTF-8")
                + "&leaderboard=" + leaderboardNumber
                + "&score=" + score;
        HttpURLConnection connection =
                (HttpURLConnection) new URL(NetworkChecker.serverUrl() + "/upload").openConnection();
        try {
            connection.setRequestMethod("POST");
            // Needed before getOutputStream, which otherwise throws.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            // Any code other than exactly 200 fails, including the other 2xx codes.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("High score upload failed: " + connection.getResponseCode());
            }
        } finally {
            connection.disconnect();
        }
    }
}
