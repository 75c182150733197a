/*
 * Paired success and failure callbacks for publishing, replying and uploading images or voice,
 * which pass note ids or URLs.
 */
package com.jalterio.shop.community.ui;

public interface IFlateReplyView {

  void publishNoteSuccess(String noteId);

  void publishNoteFailure();

  void uploadImgSuccess(String url);

  void uploadImgFailure();

  void uploadVoiceSuccess(String url);

  void uploadVoiceFailure();

  void revertNoteSuccess(String noteId);

  void revertNoteFailure();
}
