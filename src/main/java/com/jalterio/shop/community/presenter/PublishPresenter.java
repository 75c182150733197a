/*
 * Connects a publish and reply screen to CommunityManager. Each public action passes a file path
 * or a form map to the manager, wrapped in a new ProgressSubscriber. The matching listener, built
 * once in initParams, turns the result into a success or failure callback on the view. The view
 * must be an Activity, because the constructor casts it to get the Context that every subscriber
 * receives. All four listeners exist before any request method can run.
 */
package com.jalterio.shop.community.presenter;

import android.app.Activity;
import android.content.Context;

import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.community.manager.CommunityManager;
import com.jalterio.shop.community.model.UploadVoiceBean;
import com.jalterio.shop.community.ui.IFlateReplyView;

import java.util.Map;

public class PublishPresenter implements IpublishPresenter {
    private Context mContext;
    private IFlateReplyView iFlateReplyView;
    private SubscriberOnNextListener uploadImgListener;
    private SubscriberOnNextListener uploadVoiceListener;
    private SubscriberOnNextListener publishNoteListener;
    private SubscriberOnNextListener revertNoteListener;
    private CommunityManager communityManager;

    /**
     * Throws ClassCastException if the view passed in is not an Activity. initParams must run here
     * so that no request method is handed a null listener.
     */
    public PublishPresenter(IFlateReplyView iFlateReplyView){
        this.iFlateReplyView = iFlateReplyView;
        this.mContext = (Activity) iFlateReplyView;
        this.communityManager = new CommunityManager();
        initParams();
    }

    /**
     * Every listener checks the view for null before calling it. A result that arrives after the
     * view reference is cleared is dropped instead of throwing.
     */
    private void initParams() {
        uploadImgListener = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String o) {
                if(iFlateReplyView != null){
                    iFlateReplyView.uploadImgSuccess(o);
                }
            }

            @Override
            public void onError(int code, String message) {
                if(iFlateReplyView != null){
                    iFlateReplyView.uploadImgFailure();
                }
            }
        };
        // Only the url field of the returned bean reaches the view. A null bean on success
        // produces no callback at all, neither success nor failure.
        uploadVoiceListener = new SubscriberOnNextListener<UploadVoiceBean>() {
            @Override
            public void onNext(UploadVoiceBean o) {
                if(iFlateReplyView != null && o != null){
                    iFlateReplyView.uploadVoiceSuccess(o.url);
                }
            }

            @Override
            public void onError(int code, String message) {
                if(iFlateReplyView != null){
                    iFlateReplyView.uploadVoiceFailure();
                }
            }
        };
        // This listener is a raw type, so any payload is accepted and then ignored. The view
        // always receives the same fixed success message string.
        publishNoteListener = new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                if(iFlateReplyView != null){
                    iFlateReplyView.publishNoteSuccess("发布成功!");
                }
            }

            @Override
            public void onError(int code, String message) {
                if(iFlateReplyView != null){
                    iFlateReplyView.publishNoteFailure();
                }
            }
        };
        revertNoteListener = new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {
                if(iFlateReplyView != null){
                    iFlateReplyView.revertNoteSuccess("回复成功!");
                }
            }

            @Override
            public void onError(int code, String message) {
                if(iFlateReplyView != null){
                    iFlateReplyView.revertNoteFailure();
                }
            }
        };
    }

    @Override
    public void uploadImg(String path) {
        // Each call builds a fresh ProgressSubscriber around the shared listener. Repeated uploads
        // therefore reuse the callback but not the subscriber.
        communityManager.uploadImg(path, new ProgressSubscriber(uploadImgListener, mContext, true));
    }

    @Override
    public void uploadVoice(String path) {
        // The path goes to uploadAmrToMp3, not to uploadImg. Success is reported through
        // uploadVoiceListener, which passes on only the bean's url.
        communityManager.uploadAmrToMp3(path,new ProgressSubscriber(uploadVoiceListener, mContext, true));
    }

    @Override
    public void publishNote(Map<String, String> value) {
        communityManager.publishNote(value,new ProgressSubscriber(publishNoteListener, mContext, true));
    }

    @Override
    public void revertNote(Map<String, String> value) {
        communityManager.revertNote(value,new ProgressSubscriber(revertNoteListener, mContext, true));
    }

    @Override
    public void quotoNote(Map<String, String> value) {

    }
}
