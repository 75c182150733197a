/*
 * Lists community reply notices in a RecyclerView; each row shows the replier's avatar, a status
 * marker, the reply time and a colored "replied to topic" line. Data arrives through setDatas,
 * which replaces the list, or addMoreDatas, which appends a further page; both refresh the whole
 * list. Row taps and delete taps go to the IWarnPresenter to mark or remove the notice, and a row
 * tap also opens the article screen. All rows share one remembered open SwipeLayout, so starting
 * to swipe one row closes the row left open before.
 */
package com.jalterio.shop.community.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.utils.BenImageLoader;
import com.jalterio.shop.base.utils.DateTimeUtils;
import com.jalterio.shop.community.model.FlateWarnListBean;
import com.jalterio.shop.community.presenter.IWarnPresenter;
import com.jalterio.shop.community.ui.CommunityNoticeActivity;
import com.jalterio.shop.community.ui.FlateContentActivity;
import com.jalterio.shop.mine.views.SwipeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class CommunityNoticeAdapter extends RecyclerView.Adapter {
    private List<FlateWarnListBean.FlateWarnItem> mdatas;
    Context context;
    /**
     * The row whose swipe menu was last opened; it is shared by every holder, set in onOpen and
     * checked in onStartOpen.
     */
    private SwipeLayout mPreviousSwipeLayout;
    private IWarnPresenter iWarnPresenter;


    public CommunityNoticeAdapter(Context context, IWarnPresenter iWarnPresenter) {
        this.context = context;
        this.mdatas = new ArrayList<>();
        this.iWarnPresenter = iWarnPresenter;
    }

    public void setDatas(List<FlateWarnListBean.FlateWarnItem> mdatas) {
        this.mdatas.clear();
        this.mdatas.addAll(mdatas);
        notifyDataSetChanged();
    }

    public void addMoreDatas(List<FlateWarnListBean.FlateWarnItem> mdatas) {
        this.mdatas.addAll(mdatas);
        notifyDataSetChanged();
    }

    public void clearDataItems() {
        mdatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_community_notice_item, parent, false);
        NoticeViewHolder viewHolder = new NoticeViewHolder(itemView);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        NoticeViewHolder reelsViewHolder = (NoticeViewHolder) holder;
        reelsViewHolder.setData(mdatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mdatas != null ? mdatas.size() : 0;
    }

    class NoticeViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.holder)
        FrameLayout delete_FL;
        @BindView(R.id.iv_is_new_notice)
        ImageView new_IV;
        @BindView(R.id.iv_customer)
        CircleImageView customer_IV;
        @BindView(R.id.tv_time)
        TextView time_TV;
        @BindView(R.id.tv_content)
        TextView content_TV;
        @BindView(R.id.sl_foot_item)
        SwipeLayout swipelayout;
        @BindView(R.id.ll_warn_all)
        LinearLayout all_warn_LL;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(final FlateWarnListBean.FlateWarnItem flateWarnItem) {
            if (flateWarnItem != null) {

                // Starting to open a row closes whichever other row was opened last, so at most
                // one swipe menu stays open. onClose leaves the remembered layout in place, and
                // close() is skipped when the remembered layout is this same one.
                swipelayout.setOnSwipeListener(new SwipeLayout.OnSwipeListener() {
                    @Override
                    public void onClose(SwipeLayout layout) {
                    }

                    @Override
                    public void onOpen(SwipeLayout layout) {
                        mPreviousSwipeLayout = layout;
                    }

                    @Override
                    public void onStartOpen(SwipeLayout layout) {
                        if (mPreviousSwipeLayout != null && mPreviousSwipeLayout != layout) {
                            mPreviousSwipeLayout.close();
                        }
                    }
                });

                all_warn_LL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no presenter the tap does nothing. Otherwise the notice is marked
                        // by id, and the article opens with the article id, the reply's page
                        // number and a notice flag packed in a Bundle nested under
                        // "data_notice_for_flate". The context must be a CommunityNoticeActivity
                        // for the cast to succeed.
                        if (iWarnPresenter != null) {
                            iWarnPresenter.markOneWarn(flateWarnItem.id + "");
                            Intent intent = new Intent();
                            intent.setClass(context, FlateContentActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("articleId", flateWarnItem.articleId + "");
                            bundle.putInt("pageNo", flateWarnItem.revertPageNo);
                            bundle.putBoolean("isNoitce", true);
                            intent.putExtra("data_notice_for_flate", bundle);
                            ((CommunityNoticeActivity) context).startActivity(intent);
                        }
                    }
                });

                delete_FL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (iWarnPresenter != null) {
                            // Removal is left to the presenter; this adapter's list changes only
                            // later, through setDatas, addMoreDatas or clearDataItems.
                            iWarnPresenter.deleteOneWarn(flateWarnItem.id + "");
                        }
                    }
                });

                // An empty or null avatar url falls back to the bundled loading image.
                if (TextUtils.isEmpty(flateWarnItem.revertImageUrl)) {
                    BenImageLoader.displayImage(R.mipmap.loading_wait_ben, customer_IV);
                } else {
                    BenImageLoader.displayImage(flateWarnItem.revertImageUrl, customer_IV);
                }
                // Status "0" shows new_IV and "1" hides it; any other value keeps whatever
                // visibility the recycled row had before.
                if (flateWarnItem.status.equals("0")) {
                    new_IV.setVisibility(View.VISIBLE);
                } else if (flateWarnItem.status.equals("1")) {
                    new_IV.setVisibility(View.INVISIBLE);
                }
                try {
                    time_TV.setText(DateTimeUtils.longToString(flateWarnItem.revertDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String name = flateWarnItem.revertUserName;
                String content = "回复了主题\"" + flateWarnItem.revertTargetTitle + "\"";
                content_TV.setText(Html.fromHtml("<font color=\"#717a8c\">" +  name + "</font>") + "<font color=\"#333333\">"+content + "</font>");
                content_TV.setText(getString(name, content));
            }
        }
    }

    /**
     * For example, name "abc" and content "xyz" give "abc xyz": characters 0 to 3 are gray, the
     * space at 3 gets no span, and 4 to 7 are dark. EXCLUSIVE_INCLUSIVE spans grow to take in text
     * inserted at their end but not at their start.
     */
    public SpannableString getString(String name, String content) {
        String all = name + " " + content;
        SpannableString sp = new SpannableString(all);
        //颜色
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#717a8c")), 0, name.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//设置名字为灰色
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), name.length() + 1, all.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//其余字体均设为深黑色

        return sp;
    }

}
