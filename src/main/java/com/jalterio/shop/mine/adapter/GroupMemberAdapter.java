/*
 * Shows the deal members of a group order in a RecyclerView, with one GroupOrderMemberItemView per
 * entry. setDataItems replaces the whole list and redraws every row. onCreateViewHolder inflates a
 * row, and its holder binds the custom view through ButterKnife. onBindViewHolder passes the
 * entity at that position to the holder.
 */
package com.jalterio.shop.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.order.model.GroupOrderInfoEntity;
import com.jalterio.shop.order.views.GroupOrderMemberItemView;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberAdapter extends RecyclerView.Adapter<GroupMemberAdapter.GroupMemberItemViewHolder> {
  private Context mContext;
  /**
   * This is the adapter's own list. setDataItems refills it instead of keeping the caller's list,
   * so later changes to the caller's list don't appear until it is set again.
   */
  List<GroupOrderInfoEntity.GroupBuyOrderDealEntity> dataItems;

  public GroupMemberAdapter(Context context){
    this.mContext = context;
    dataItems = new ArrayList<>();
  }

  public void setDataItems(List<GroupOrderInfoEntity.GroupBuyOrderDealEntity> data) {
    // Clearing first and then adding replaces the contents. data must be non-null, because
    // ArrayList.addAll throws on null.
    dataItems.clear();
    dataItems.addAll(data);
    notifyDataSetChanged();
  }

  @Override
  public GroupMemberItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_group_member_info,parent,false);
    return new GroupMemberItemViewHolder(view);
  }

  @Override
  public void onBindViewHolder(GroupMemberItemViewHolder holder, int position) {
    holder.setData(dataItems.get(position));
  }

  @Override
  public int getItemCount() {
    return dataItems!= null ? dataItems.size() : 0;
  }

  class GroupMemberItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.gomiv_adapter_item_group_order_member_item)
    GroupOrderMemberItemView memberItemView;
    public GroupMemberItemViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this,itemView);
    }

    public void setData(GroupOrderInfoEntity.GroupBuyOrderDealEntity dealEntity) {
      // A null entry is skipped, so the custom view receives no setData call for it.
      if(dealEntity!= null) {
        memberItemView.setData(dealEntity);
      }
    }
  }
}
