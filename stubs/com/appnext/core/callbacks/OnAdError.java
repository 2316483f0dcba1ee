/*
 * Stand-in for the AppNext SDK's OnAdError callback (the SDK is not served).
 */
package com.appnext.core.callbacks;

public interface OnAdError {
    void adError(String error);
}
