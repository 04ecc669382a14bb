/*
 * Callback interface that hands a parsed JSON object to the implementer.
 */
package org.obsano.interfaces;

import org.json.JSONObject;

public interface ResponseCallBack {
    public void onResponse(JSONObject jsonObject);
}
