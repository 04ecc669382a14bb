/*
 * Sends one HTTP request to a path under a fixed base URL and reads back its status and body. The
 * constructor opens the connection and sets the method, then isSUCCESS, getInputStream or
 * getResponseBody use that same connection. Status 200, 201 and 202 count as success.
 * getResponseBody and getResponseBodyAsJSON read the body as text, log it and disconnect, so each
 * instance serves a single request and a single read.
 */
package org.obsano.http;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class HTTPBase {

    /**
     * These three codes are the only ones isSUCCESS treats as success; any other status, including
     * other 2xx codes, counts as failure.
     */
    public static final int SUCCESS = 200;
    public static final int RESOURCE_CREATED = 201;
    public static final int REQUEST_ACCEPTED = 202;

    // Client Request Methods
    public enum HTTP_METHOD {
        GET, POST, DELETE
    }

    private HttpURLConnection connection;

    // For IndiaCabs your base URL will be 'http://localhost/indiacabs'
    private static final String URL_BASE = "http://localhost/indiacabs";

    /**
     * restUrl is appended to the base as it stands, so it must start with its own separator. For
     * example, "/cities" gives the base followed by "/cities".
     */
    public HTTPBase(String restUrl, HTTP_METHOD reqType) throws IOException {
        URL url = new URL(URL_BASE + restUrl);
        connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod(reqType.toString());
    }

    public boolean isSUCCESS() throws IOException {
        int iRespCode = connection.getResponseCode();
        if ((iRespCode == SUCCESS) || (iRespCode == RESOURCE_CREATED)
                || (iRespCode == REQUEST_ACCEPTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns null after disconnecting when the status is not a success code, so callers must
     * check for null before reading.
     */
    protected InputStream getInputStream() throws IOException {
        InputStream iStm = null;
        if (isSUCCESS()) {
            iStm = connection.getInputStream();
        } else {
            connection.disconnect();
        }
        return iStm;
    }

    /**
     * readLine drops line breaks, so a body of "{\n}" comes back as "{}". The finally block closes
     * the reader and disconnects even if a read fails.
     */
    public String getResponseBody() throws IOException {
        String result = null;

        if(connection.getInputStream()!=null){
            BufferedReader br =
                    new BufferedReader(new InputStreamReader(
                            connection.getInputStream()));
            StringBuilder sb = new StringBuilder();
            String output;
            try {
                while ((output = br.readLine()) != null) {
                    sb.append(output);
                }
            } finally {
                br.close();
                connection.disconnect();
            }
            result = sb.toString();
            Log.e("builder.tostring",sb.toString());
        }

        return result;
    }

    /**
     * The body text must be a JSON object, otherwise the JSONObject constructor throws
     * JSONException.
     */
    public JSONObject getResponseBodyAsJSON() throws IOException, JSONException {
        return new JSONObject(getResponseBody());
    }

}
