/*
 * Fetches the cab list with a GET to the server's /fetchcabname.php resource through HTTPBase,
 * showing a "Loading..." dialog while the request runs off the UI thread. The dialog is created in
 * onPreExecute and dismissed in onPostExecute, so the task needs a live Activity from construction
 * until it finishes. The parsed JSON is then handed to the ResponseCallBack on the UI thread, or
 * null if the request or parsing throws.
 */
package org.obsano.asyntask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import org.obsano.http.HTTPBase;
import org.obsano.interfaces.ResponseCallBack;
import org.json.JSONObject;

public class FetchCabListAsynTask extends
        AsyncTask<String, Integer, JSONObject> {
    private ResponseCallBack responseCallBack;
    private Activity mActivity;
    private String URL_RESOURCE = "/fetchcabname.php";
    private ProgressDialog progressDialog;

    public FetchCabListAsynTask(Activity mActivity,
                                ResponseCallBack fareFragemnt) {
        this.mActivity = mActivity;
        this.responseCallBack = fareFragemnt;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        // Stays null if HTTPBase throws, so the callback receives null and must handle it.
        JSONObject responseBodyAsJSON = null;
        try {
            HTTPBase httpRequest = new HTTPBase(URL_RESOURCE, HTTPBase.HTTP_METHOD.GET);
            responseBodyAsJSON = httpRequest.getResponseBodyAsJSON();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseBodyAsJSON;
    }

    @Override
    protected void onPostExecute(JSONObject jsonObject) {
        super.onPostExecute(jsonObject);
        progressDialog.dismiss();
        try {
            responseCallBack.onResponse(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
