/*
 * Shows community messages as RecyclerView rows. The list is replaced with setDataItems or
 * extended with setMoreDataItems, each followed by a full refresh, and every row is a
 * CommunityMessageItemViewHolder filled by setData. A row shows the replier's avatar and name, a
 * tips line chosen by type, a relative time and up to two comment texts. A tap anywhere on the row
 * passes the context and articleId to CommunityUtil.goToFlateContent.
 */
package com.jalterio.shop.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.utils.BenImageLoader;
import com.jalterio.shop.base.utils.DateTimeUtils;
import com.jalterio.shop.community.utils.CommunityUtil;
import com.jalterio.shop.mine.model.CommunityMessageEntity;

import java.util.ArrayList;
import java.util.List;

public class CommunityMessageAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<CommunityMessageEntity> data;

    public CommunityMessageAdapter( Context context ) {
        this.mContext = context;
        data = new ArrayList<>();
    }


    /**
     * dataItems must not be null, since addAll throws on null; the old rows are dropped before the
     * new ones are added.
     */
    public void setDataItems( List<CommunityMessageEntity> dataItems ){
        data.clear();
        data.addAll( dataItems );
        notifyDataSetChanged();
    }

    /**
     * Appends after the current rows and keeps them; the full notify rebinds every row.
     */
    public void setMoreDataItems( List<CommunityMessageEntity> dataItems ){
        data.addAll( dataItems );
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        View view = LayoutInflater.from( mContext ).inflate( R.layout.adapter_item_community_message , parent , false );
        return new CommunityMessageItemViewHolder( view );
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position ) {
        ( ( CommunityMessageItemViewHolder ) holder).setData( data.get( position ) );
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0 ;
    }

    class CommunityMessageItemViewHolder extends RecyclerView.ViewHolder{
        @BindView( R.id.iv_adapter_item_community_message_owner_avatar )
        ImageView creatorAvatar_IV;

        @BindView( R.id.tv_adapter_item_community_message_creator_name )
        TextView name_TV;

        @BindView( R.id.tv_adapter_item_community_message_creator_tips )
        TextView tips_TV;

        @BindView( R.id.tv_adapter_item_community_message_post_time )
        TextView createTime_TV;

        @BindView( R.id.tv_adapter_item_community_message_post_other_comment )
        TextView otherComment_TV;

        @BindView( R.id.tv_adapter_item_community_message_my_original_comment )
        TextView originalComment_TV;

        @BindView( R.id.ll_adapter_item_community_message_my_original_comment_container )
        LinearLayout originalCommentContainer_LL;

        @BindView( R.id.ll_adapter_item_community_message_whole )
        LinearLayout wholeContent_LL;

        @BindView( R.id.ll_adapter_item_community_message_container )
        LinearLayout messageContainer_LL;

        public CommunityMessageItemViewHolder( View itemView ) {
            super(itemView);
            ButterKnife.bind( this, itemView );
            
        }

        public void setData( final CommunityMessageEntity entity ){
            if ( entity != null ){
                BenImageLoader.displayImage( false , entity.revertImageUrl , creatorAvatar_IV );
                name_TV.setText( TextUtils.isEmpty( entity.revertUserName ) ? "" : entity.revertUserName );
                // type 0 selects the first tips text; every other value, not only 1, selects the
                // second.
                tips_TV.setText( entity.type == 0 ? "评论了你的文章" : "回复了你的评论" );
                createTime_TV.setText( DateTimeUtils.getTimeBeforeString(entity.revertDate) );
                originalCommentContainer_LL.setVisibility( entity.type == 0 ? View.INVISIBLE : View.VISIBLE );
                // The whole comment block hides only when both comments are empty; INVISIBLE keeps
                // its layout space, so the row keeps its size.
                messageContainer_LL.setVisibility(TextUtils.isEmpty( entity.myselfComment ) && TextUtils.isEmpty( entity.othersComment)  ? View.INVISIBLE : View.VISIBLE);
                // Each text is set to an empty string as well as hidden, so a recycled holder
                // shows nothing left over from its previous row.
                otherComment_TV.setVisibility( TextUtils.isEmpty( entity.othersComment ) ? View.INVISIBLE : View.VISIBLE );
                otherComment_TV.setText( TextUtils.isEmpty( entity.othersComment ) ? "" : entity.othersComment );
                // The container is shown only when myselfComment has text; for example, type 1
                // with an empty myselfComment leaves it INVISIBLE.
                originalCommentContainer_LL.setVisibility( TextUtils.isEmpty( entity.myselfComment ) ? View.INVISIBLE : View.VISIBLE );
                originalComment_TV.setText( TextUtils.isEmpty( entity.myselfComment ) ? "" : entity.myselfComment );
                // The listener is replaced on each bind and captures this entity, so a tap uses
                // the articleId of the row now shown.
                wholeContent_LL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommunityUtil.goToFlateContent( mContext , entity.articleId );
                    }
                });
            }
        }
    }

}
