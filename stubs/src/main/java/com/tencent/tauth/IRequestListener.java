// Stand-in for the QQ SDK (com.tencent.tauth, not served by any registry): IRequestListener, the callback of
// QQ open-API requests (only the member the app overrides).
package com.tencent.tauth;

import org.json.JSONObject;

public interface IRequestListener {
    void onComplete(JSONObject response);
}
