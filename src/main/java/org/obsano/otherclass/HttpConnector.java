package org.obsano.otherclass;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Gets called for calling http request
 *
 */
public class HttpConnector {

    /**
     * Sends a GET to the given URL and returns the body text. A bad URL, an error status or a
     * failed read throws, so no empty or partial body comes back as a response.
     */
    public static String getResponse(String url) throws IOException {
        HttpURLConnection conn = null;
        StringBuilder jsonResults = new StringBuilder();

        try {

            URL geturl = new URL(url);
            conn = (HttpURLConnection) geturl.openConnection();
            InputStreamReader in = new InputStreamReader(conn.getInputStream());

            // Load the results into a StringBuilder
            int read;
            char[] buff = new char[1024];
            // read returns -1 at end of stream. Only the first read chars of buff are valid on
            // each pass.
            while ((read = in.read(buff)) != -1) {
                jsonResults.append(buff, 0, read);
            }


        } finally {
            // conn is still null if the URL failed to parse.
            if (conn != null) {
                conn.disconnect();
            }
        }

        return jsonResults.toString();

    }
}
