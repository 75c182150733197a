/*
 * Publishing contract: image and voice uploads take a path string, while the note, quote and
 * revert calls take parameter maps.
 */
package com.jalterio.shop.community.presenter;

import java.util.Map;

public interface IpublishPresenter {
    public void uploadImg(String imgPath);
    public void publishNote(Map<String,String> params);
    public void quotoNote(Map<String,String> params);
    public void revertNote(Map<String,String> params);
    public void uploadVoice(String voicePath);
}
