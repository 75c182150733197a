/*
 * Single callback for cancelling an ongoing progress display.
 */
package com.jalterio.shop.base.network;

public interface ProgressCancelListener {
    void onCancelProgress();
}
