/* Stand-in for the MetaAd SDK's init callback: receives the app's verification answer. */
package com.meta.android.mpg.cm.api;

public interface InitCallback {
    void onVerify(String result);
}
