/*
 * Shows one community post as a scrolling list of rows, each row kind with its own holder chosen
 * by view type. Rows live in the base adapter's mAdapterDataItemList as BenAdapterItem pairs of
 * type and data; clearListData, addMoreData and insertData edit that list and then redraw
 * everything. Article and reply rows share showContents, which turns typed content parts into
 * text, image, voice and video views and lets each starting player stop the previous one through
 * the preview and homeVideoView fields. Reply, quote and report actions first require a logged-in
 * account, then open their screen.
 */
package com.jalterio.shop.community.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.adapter.BenAdapterItem;
import com.jalterio.shop.base.adapter.BenBaseAdapter;
import com.jalterio.shop.base.utils.BenImageLoader;
import com.jalterio.shop.base.utils.DateTimeUtils;
import com.jalterio.shop.base.utils.DeviceUtil;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.community.model.FlateDetailBean;
import com.jalterio.shop.community.model.ReportModel;
import com.jalterio.shop.community.ui.FlateReplyActivity;
import com.jalterio.shop.community.ui.ReportActivity;
import com.jalterio.shop.community.view.FlateContentVoicePlayView;
import com.jalterio.shop.home.views.HomeVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.util.List;

/**
 * 帖子详情适配器
 * Row types, as built by FlateContentPresenter: 1 the article (ArticleAndContent), 2 one reply
 * (RevertDetailBean), 3 a section title (String), 4 related products (List of RelativeProduct).
 * Content parts are shown by type: "0" text, "1" image, "2" voice, "3" video (a "1" part of the
 * same post is then its cover).
 */
public class FlateContentAdapter extends BenBaseAdapter {

    /**
     * These are the view types stored in each BenAdapterItem; both onCreateViewHolder and
     * onBindViewHolder switch on them, and insertData uses REVERT and TITLE to find where the
     * replies begin.
     */
    public static final int FLATE_CONTENT_VIEW_TYPE_ARTICLE = 1;
    public static final int FLATE_CONTENT_VIEW_TYPE_REVERT = 2;
    public static final int FLATE_CONTENT_VIEW_TYPE_TITLE = 3;
    public static final int FLATE_CONTENT_VIEW_TYPE_PRODUCTS = 4;

    /**
     * The voice and video views that started last. Starting another one stops these, so only one
     * plays at a time; the activity stops them when it pauses.
     */
    public FlateContentVoicePlayView preview;
    public HomeVideoView homeVideoView;

    public FlateContentAdapter(Context context) {
        super(context);
    }

    /**
     * Empties the whole list, article and title rows included; a later insertData then finds no
     * title and adds one before any replies it gets.
     */
    public void clearListData() {
        mAdapterDataItemList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends datas (a next page of replies) after the current rows.
     */
    public void addMoreData(List<BenAdapterItem> datas) {
        // Nothing is checked or sorted here: each row in datas goes to the end whatever its type,
        // and an empty datas only triggers a redraw.
        mAdapterDataItemList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Puts datas (an earlier page of replies) in front of the replies already shown, below the
     * article, products and section title. The title row is added if there was none yet.
     */
    public void insertData(List<BenAdapterItem> datas) {
        // index ends one past the last row before the first reply. With [article, products, title,
        // reply, reply] the loop breaks at i = 3 with index 3 and hasTitle true, so datas goes in
        // at 3; with [article, products] and no replies it runs to the end, giving index 2 and
        // hasTitle false.
        int index = 0;
        boolean hasTitle = false;
        for (int i = 0; i < mAdapterDataItemList.size(); i++) {
            int type = mAdapterDataItemList.get(i).getViewType();
            if (type == FLATE_CONTENT_VIEW_TYPE_REVERT) {
                break;
            }
            if (type == FLATE_CONTENT_VIEW_TYPE_TITLE) {
                hasTitle = true;
            }
            index = i + 1;
        }
        // A title is added only when rows are really inserted, so an empty page leaves the list
        // unchanged; for example, [article, products] plus two replies becomes [article, products,
        // title, reply, reply].
        if (!hasTitle && datas.size() > 0) {
            mAdapterDataItemList.add(index, new BenAdapterItem(FLATE_CONTENT_VIEW_TYPE_TITLE, "评论回复"));
            index++;
        }
        mAdapterDataItemList.addAll(index, datas);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case FLATE_CONTENT_VIEW_TYPE_ARTICLE:
                holder = new ArticleViewHolder(mInflater.inflate(R.layout.adapter_flate_content_article_view, parent, false));
                break;
            case FLATE_CONTENT_VIEW_TYPE_REVERT:
                holder = new RevertViewHolder(mInflater.inflate(R.layout.adapter_flate_content_revert_view, parent, false));
                break;
            case FLATE_CONTENT_VIEW_TYPE_TITLE:
                holder = new TitleViewHolder(mInflater.inflate(R.layout.adapter_flate_content_title_view, parent, false));
                break;
            case FLATE_CONTENT_VIEW_TYPE_PRODUCTS:
                holder = new ProductsViewHolder(mInflater.inflate(R.layout.adapter_flate_content_products_view, parent, false));
                break;
            // An unknown view type gets a zero-height TextView, so the row takes no space;
            // onBindViewHolder has no case for it and leaves it empty.
            default:
                TextView defaultView = new TextView(mContext);
                defaultView.setHeight(0);
                holder = new DefaultViewHolder(defaultView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null payload skips binding altogether, which also keeps the casts below from meeting
        // null.
        Object data = mAdapterDataItemList.get(position).getData();
        if (data == null) {
            return;
        }
        // Each cast assumes the row's data matches its view type; for example, a type 2 row must
        // carry a RevertDetailBean, or a ClassCastException follows.
        switch (getItemViewType(position)) {
            case FLATE_CONTENT_VIEW_TYPE_ARTICLE:
                ((ArticleViewHolder) holder).setData((FlateDetailBean.ArticleAndContent) data);
                break;
            case FLATE_CONTENT_VIEW_TYPE_REVERT:
                ((RevertViewHolder) holder).setData((FlateDetailBean.RevertBean.RevertDetailBean) data);
                break;
            case FLATE_CONTENT_VIEW_TYPE_TITLE:
                ((TitleViewHolder) holder).setData(String.valueOf(data));
                break;
            case FLATE_CONTENT_VIEW_TYPE_PRODUCTS:
                ((ProductsViewHolder) holder).setData((List<FlateDetailBean.RelativeProduct>) data);
                break;
        }
    }

    /**
     * A ParseException from DateTimeUtils.longToString is only logged, which leaves the view's
     * earlier text in place, and in a recycled holder that text may belong to another row.
     */
    private void showTime(TextView textView, long time) {
        try {
            textView.setText(DateTimeUtils.longToString(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both branches set an image, so a recycled avatar view is reset either way; an empty or null
     * URL shows the bundled default avatar.
     */
    private void showAvatar(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            BenImageLoader.displayImage(R.mipmap.ic_home_ben_avatar, imageView);
        } else {
            BenImageLoader.displayImage(url, imageView);
        }
    }

    /**
     * Fills container with one view per content part, in list order.
     */
    private void showContents(LinearLayout container, List<FlateDetailBean.ArticleAndContent.ArticleContentsBean> contents) {
        // Old part views are removed first because holders are recycled; a null list leaves the
        // container empty.
        container.removeAllViews();
        if (contents == null) {
            return;
        }
        // A video's cover is the image part nearest before it, or else the first image after it.
        FlateDetailBean.ArticleAndContent.ArticleContentsBean cover = null;
        FlateDetailBean.ArticleAndContent.ArticleContentsBean lastImage = null;
        boolean hasVideo = false;
        for (FlateDetailBean.ArticleAndContent.ArticleContentsBean part : contents) {
            if (part == null) {
                continue;
            }
            if ("3".equals(part.type) && !hasVideo) {
                hasVideo = true;
                cover = lastImage;
            } else if ("1".equals(part.type)) {
                if (hasVideo && cover == null) {
                    cover = part;
                }
                lastImage = part;
            }
        }
        // Every part gets 5 dp above and below, converted to pixels once for the whole list.
        int space = DeviceUtil.dip2px(5);
        for (FlateDetailBean.ArticleAndContent.ArticleContentsBean part : contents) {
            // A switch on a null String would throw, so parts with a null type are skipped here;
            // types other than "0" to "3" reach the switch and add nothing.
            if (part == null || part.type == null) {
                continue;
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = space;
            params.bottomMargin = space;
            switch (part.type) {
                case "0":
                    // Empty text parts add no view, so they leave no gap.
                    if (TextUtils.isEmpty(part.content)) {
                        break;
                    }
                    TextView textView = new TextView(mContext);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    textView.setTextColor(mContext.getResources().getColor(R.color.color_c2_dark));
                    textView.setLineSpacing(0, 1.2f);
                    textView.setText(part.content);
                    container.addView(textView, params);
                    break;
                case "1":
                    // The cover is handed to the video view instead of shown inline; with no
                    // video, hasVideo is false and every image shows.
                    if (hasVideo && part == cover) {
                        break;
                    }
                    ImageView imageView = new ImageView(mContext);
                    imageView.setAdjustViewBounds(true);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    BenImageLoader.displayImage(false, part.content, imageView);
                    container.addView(imageView, params);
                    break;
                case "2":
                    // The variable is final so the listener below can compare it with the
                    // adapter's current preview.
                    final FlateContentVoicePlayView voiceView = new FlateContentVoicePlayView(mContext);
                    voiceView.setData(part);
                    voiceView.setOnPreviewPlayListener(new FlateContentVoicePlayView.OnPreviewPlayListener() {
                        @Override
                        public void onPlay() {
                            // Example: starting voice A and then B stops A and leaves preview at
                            // B; starting B again stops nothing, since B is already preview.
                            if (preview != null && preview != voiceView) {
                                preview.stopPlay();
                            }
                            preview = voiceView;
                        }
                    });
                    container.addView(voiceView, params);
                    break;
                case "3":
                    final HomeVideoView videoView = new HomeVideoView(mContext);
                    // Every video part in this list gets the same cover, since it was picked once
                    // above for the first video.
                    if (cover != null) {
                        videoView.setData(cover);
                    }
                    videoView.setData(part);
                    videoView.setOnPreviewPlayListener(new HomeVideoView.OnPreVideoViewPlayListener() {
                        @Override
                        public void onPlay() {
                            // Videos follow the same rule as voices, tracked in their own field;
                            // starting a video does not stop the current voice view here.
                            if (homeVideoView != null && homeVideoView != videoView) {
                                homeVideoView.stopPlayVideo();
                            }
                            homeVideoView = videoView;
                        }
                    });
                    container.addView(videoView, params);
                    break;
            }
        }
    }

    /**
     * Opens the reply screen for one floor: status 0 answers it, 3 quotes it.
     */
    private void goToReply(FlateDetailBean.RevertBean.RevertDetailBean revert, int status) {
        // When not logged in the click goes no further: the login screen opens, and the reply is
        // not started again after login.
        if (!AccountController.getInstance().isLogin()) {
            AccountController.getInstance().goLogin(mContext, false);
            return;
        }
        Intent reply = new Intent();
        Bundle replyBundle = new Bundle();
        // The extras sit inside one bundle under flate_bundle_content, not on the intent directly;
        // flate_is_host is false for every reply started from a floor.
        replyBundle.putInt("flate_publish_status", status);
        replyBundle.putBoolean("flate_is_host", false);
        replyBundle.putSerializable("flate_content", revert);
        reply.putExtra("flate_bundle_content", replyBundle);
        reply.setClass(mContext, FlateReplyActivity.class);
        mContext.startActivity(reply);
    }

    private void goToReport(FlateDetailBean.RevertBean.RevertDetailBean revert) {
        if (!AccountController.getInstance().isLogin()) {
            AccountController.getInstance().goLogin(mContext, false);
            return;
        }
        Intent report = new Intent();
        // The report subject carries the floor's id, made a string by concatenation, and is tagged
        // with ReportActivity.REPORT_REVERT.
        report.putExtra("community_report_subject", new ReportModel(ReportActivity.REPORT_REVERT, revert.id + ""));
        report.setClass(mContext, ReportActivity.class);
        mContext.startActivity(report);
    }

    /**
     * Holder for the zero-height placeholder row; it binds nothing.
     */
    class DefaultViewHolder extends RecyclerView.ViewHolder {
        public DefaultViewHolder(View itemView) {
            super(itemView);
        }
    }

    class ArticleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_flate_content_article_title)
        TextView title_TV;
        @BindView(R.id.iv_flate_content_article_avatar)
        CircleImageView avatar_IV;
        @BindView(R.id.tv_flate_content_article_name)
        TextView name_TV;
        @BindView(R.id.tv_flate_content_article_time)
        TextView time_TV;
        @BindView(R.id.tv_flate_content_article_plate)
        TextView plate_TV;
        @BindView(R.id.tv_flate_content_article_top)
        TextView top_TV;
        @BindView(R.id.tv_flate_content_article_essence)
        TextView essence_TV;
        @BindView(R.id.tv_flate_content_article_browse)
        TextView browse_TV;
        @BindView(R.id.tv_flate_content_article_revert)
        TextView revert_TV;
        @BindView(R.id.ll_flate_content_article_contents)
        LinearLayout contents_LL;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * onBindViewHolder skips null payloads, so article is never null here. Each text falls
         * back to empty and each marker hides when its flag is false, so a recycled row keeps
         * nothing of the last post; counts follow their label, for example a revertCount of 12
         * shows "回复 12".
         */
        public void setData(FlateDetailBean.ArticleAndContent article) {
            title_TV.setText(TextUtils.isEmpty(article.title) ? "" : article.title);
            showAvatar(article.imageUrl, avatar_IV);
            name_TV.setText(TextUtils.isEmpty(article.userName) ? "" : article.userName);
            showTime(time_TV, article.createTime);
            plate_TV.setText(TextUtils.isEmpty(article.plateName) ? "" : article.plateName);
            top_TV.setVisibility(article.top ? View.VISIBLE : View.GONE);
            essence_TV.setVisibility(article.essence ? View.VISIBLE : View.GONE);
            browse_TV.setText("浏览 " + article.browseCount);
            revert_TV.setText("回复 " + article.revertCount);
            showContents(contents_LL, article.articleContents);
        }
    }

    class RevertViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_flate_content_revert_avatar)
        CircleImageView avatar_IV;
        @BindView(R.id.tv_flate_content_revert_name)
        TextView name_TV;
        @BindView(R.id.tv_flate_content_revert_time)
        TextView time_TV;
        @BindView(R.id.tv_flate_content_revert_title)
        TextView title_TV;
        @BindView(R.id.tv_flate_content_revert_quote)
        TextView quote_TV;
        @BindView(R.id.ll_flate_content_revert_contents)
        LinearLayout contents_LL;
        @BindView(R.id.tv_flate_content_revert_reply)
        TextView reply_TV;
        @BindView(R.id.tv_flate_content_revert_yinyong)
        TextView yinyong_TV;
        @BindView(R.id.tv_flate_content_revert_report)
        TextView report_TV;

        public RevertViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(final FlateDetailBean.RevertBean.RevertDetailBean revert) {
            showAvatar(revert.imageUrl, avatar_IV);
            name_TV.setText(TextUtils.isEmpty(revert.userName) ? "" : revert.userName);
            showTime(time_TV, revert.createTime);
            title_TV.setText(TextUtils.isEmpty(revert.title) ? "" : revert.title);
            // An empty title hides the line entirely instead of leaving a blank gap.
            title_TV.setVisibility(TextUtils.isEmpty(revert.title) ? View.GONE : View.VISIBLE);

            // What the floor answers or quotes: another floor, or the topic itself.
            String quote = null;
            // Only one source is shown, checked in the order parent, quote, quoteArticle; a floor
            // with both parent and quote shows only the parent line, and a missing user name or
            // title shows as empty after the prefix.
            if (revert.parent != null) {
                quote = "回复 " + (revert.parent.userName == null ? "" : revert.parent.userName)
                        + ": " + (revert.parent.title == null ? "" : revert.parent.title);
            } else if (revert.quote != null) {
                quote = "引用 " + (revert.quote.userName == null ? "" : revert.quote.userName)
                        + ": " + (revert.quote.title == null ? "" : revert.quote.title);
            } else if (revert.quoteArticle) {
                quote = "引用主题";
            }
            quote_TV.setText(quote == null ? "" : quote);
            quote_TV.setVisibility(quote == null ? View.GONE : View.VISIBLE);

            showContents(contents_LL, revert.contents);

            // Listeners are replaced on each bind and capture this revert, so a recycled row acts
            // on the floor it now shows.
            reply_TV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToReply(revert, FlateReplyActivity.ANSWER_NOTE);
                }
            });
            yinyong_TV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToReply(revert, FlateReplyActivity.QUOTE_NOTE);
                }
            });
            report_TV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToReport(revert);
                }
            });
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_flate_content_title)
        TextView title_TV;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * title may be the string form of any payload; for a row added by insertData it is that
         * method's fixed heading string.
         */
        public void setData(String title) {
            title_TV.setText(title);
        }
    }

    class ProductsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_flate_content_products)
        RecyclerView products_RV;

        /**
         * Each holder owns one product adapter, created here once; setData only swaps its items,
         * so a recycled holder reuses the same RecyclerView setup.
         */
        ArticleDetailRelativeProductAdapter productAdapter;

        public ProductsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            productAdapter = new ArticleDetailRelativeProductAdapter(mContext);
            products_RV.setLayoutManager(new LinearLayoutManager(mContext));
            // Nested scrolling is turned off for the inner product list, so it does not take part
            // in nested scrolling with the post list around it.
            products_RV.setNestedScrollingEnabled(false);
            products_RV.setAdapter(productAdapter);
        }

        public void setData(List<FlateDetailBean.RelativeProduct> products) {
            productAdapter.setDataItem(products);
        }
    }
}
