/*
 * Presents the plate list as a bottom popup from which the user picks one plate. The constructor
 * builds row beans from the shared FlateData, inflates and configures the window, then connects an
 * adapter to the RecyclerView. When no plates are cached, it requests the community list and fills
 * both FlateData and the rows from the reply. A row tap reaches the caller's listener through the
 * adapter and then closes the popup, and showPopupWindow opens or closes the window in turn.
 */
package com.jalterio.shop.community.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.jalterio.shop.R;
import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.community.data.FlateData;
import com.jalterio.shop.community.manager.CommunityManager;
import com.jalterio.shop.community.model.CommunityEntity;
import com.jalterio.shop.community.model.CommunityPlateListEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectFlatePopupwindow extends PopupWindow {


    private View contentView;
    ArrayList<PopSelectFlateBean> mData;

    PopSelectFlateAdapter popSelectFlateAdapter;

    private RecyclerView pop_select_flate_rv;

    private FlateData flateData;
    private Context context;

    public SelectFlatePopupwindow(Context context) {
        this.context = context;
        mData = new ArrayList<>();
        mData.clear();
        flateData = FlateData.getInstance();
        // The list is a snapshot taken here, with every entry unselected. Later changes to
        // FlateData do not show. Null or empty data is filled by the request below.
        if (flateData.mDatas != null && flateData.mDatas.size() > 0) {
            for (CommunityPlateListEntity communityPlateListEntity : flateData.mDatas) {

                PopSelectFlateBean popSelectFlateBean = new PopSelectFlateBean(communityPlateListEntity.name, communityPlateListEntity.id, false);
                mData.add(popSelectFlateBean);
            }

        }
        // This must run before the RecyclerView lookup below, because it inflates contentView.
        setPopupwindow(context);

        popSelectFlateAdapter = new PopSelectFlateAdapter(this.context);

        // The adapter copies this list's entries, so the later refill must call setDataList again
        // for new rows to show.
        popSelectFlateAdapter.setDataList(mData);

        popSelectFlateAdapter.setPopflateitemonClickListener(new PopSelectFlateAdapter.PopflateitemonClickListener() {
            @Override
            public void onPopitemclick(PopSelectFlateBean popSelectFlateBean) {

                // Without a caller listener, the tap only moves the selection mark and the popup
                // stays open.
                if (selecFlatePopupitemClickListener != null) {

                    selecFlatePopupitemClickListener.onPopItemClick(popSelectFlateBean);

                    dismiss();
                }
            }
        });

        pop_select_flate_rv = (RecyclerView) contentView.findViewById(R.id.rv_pop_select_flate);

        pop_select_flate_rv.setLayoutManager(new LinearLayoutManager(this.context));

        pop_select_flate_rv.setAdapter(popSelectFlateAdapter);

        // Only the community feed fills FlateData; when it has not loaded, the plates come from
        // the same request.
        if (mData.isEmpty()) {
            Map<String, String> params = new HashMap<>();
            // Requests page 1 at 10 per page. Only the plate list in the reply is read here.
            params.put("pageNo", "1");
            params.put("pageSize", "10");
            new CommunityManager().getCommunityList(params, new ProgressSubscriber<CommunityEntity>(new SubscriberOnNextListener<CommunityEntity>() {
                @Override
                public void onNext(CommunityEntity o) {
                    // The isEmpty check stops rows from being added twice if another fill happened
                    // first. A null reply or a null plate list leaves the popup empty.
                    if (o != null && o.plateList != null && mData.isEmpty()) {
                        // Replaces the shared cache, so later popups build their rows without a
                        // request.
                        flateData.mDatas.clear();
                        flateData.mDatas.addAll(o.plateList);
                        for (CommunityPlateListEntity entity : o.plateList) {
                            mData.add(new PopSelectFlateBean(entity.name, entity.id, false));
                        }
                        popSelectFlateAdapter.setDataList(mData);
                    }
                }

                @Override
                public void onError(int code, String message) {
                }
            }, context, false));
        }

    }



    private void setPopupwindow(Context context) {


        contentView = LayoutInflater.from(context)
                .inflate(R.layout.pop_select_flate_options, null);
        setContentView(contentView);

        //popupWindow弹出窗口宽度、高度处理
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        // The height is a fixed 1000 pixels whatever the screen size, and the width fills the
        // parent.
        setHeight(1000);
        setFocusable(true);
        // Focus, outside touch and the background drawable set below together let a tap outside
        // the window or the back key dismiss it.
        setOutsideTouchable(true);
        //这个属性是设置窗口的背景颜色和透明度
        setBackgroundDrawable(new BitmapDrawable());
        setTouchable(true);

        setAnimationStyle(R.style.mypopwindow_anim_style);
    }

    public void showPopupWindow(AppCompatActivity appCompatActivity) {

        // Calling this again while the window is shown closes it, so one button can both open and
        // close it.
        if (!isShowing()) {

            // The window is anchored to the activity's decor view, placed at the bottom edge,
            // centred horizontally, with no offset.
            showAtLocation(appCompatActivity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        } else {
            dismiss();
        }

    }

    public interface SelecFlatePopupitemClickListener {

        void onPopItemClick(PopSelectFlateBean popSelectFlateBean);

    }

    private SelecFlatePopupitemClickListener selecFlatePopupitemClickListener;

    public void setSelecFlatePopupitemClickListener(SelecFlatePopupitemClickListener selecFlatePopupitemClickListener) {
        this.selecFlatePopupitemClickListener = selecFlatePopupitemClickListener;
    }
}
