// Stand-in for the QQ SDK (com.tencent.tauth, not served by any registry): IUiListener, the result callback
// of Tencent.login / shareToQQ / handleResultData.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
