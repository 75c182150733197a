/*
 * Callbacks that tell whether a report submission succeeded or failed.
 */
package com.jalterio.shop.community.ui;

public interface IReportView {

  void reportSuccess();

  void reportFailure();
}
