/*
 * A bottom-sheet dialog for confirming a purchase. onCreate reads a product detail, its SKU list
 * and a cart-or-buy flag from the arguments, onCreateView binds the views, and onViewCreated fills
 * them. One tappable TextView per SKU is added to a flow layout. Tapping one swaps the picture and
 * price, stores its productSkuId and repaints every tracked item so only that one looks selected.
 * Confirm sends a user who is not logged in to login. Otherwise, once a SKU is chosen, it either
 * broadcasts an add-to-cart request with the SKU id and quantity or opens order confirmation, and
 * then closes.
 */
package com.jalterio.shop.product.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.utils.BenImageLoader;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.base.utils.LocalBroadcasts;
import com.jalterio.shop.base.utils.PicUrlConvertUtil;
import com.jalterio.shop.base.utils.PriceUtil;
import com.jalterio.shop.cart.views.NumManagerView;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.order.utils.OrderUtils;
import com.jalterio.shop.product.model.ProductDetailEntity;
import com.jalterio.shop.product.model.ProductSkuEntity;
import com.jalterio.shop.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Title: ProductConfirmDialog
 * </p>
 * <p>
 * Description:商品购买时弹出得确认弹窗
 * </p>
 */
public class ProductConfirmDialog extends DialogFragment {


    @BindView(R.id.iv_product_detail_buy_dialog_product_pic)
    ImageView productPic_IV;
    @BindView(R.id.fl_product_detail_buy_dialog_product_sku)
    FlowLayout productSku_FL;
    @BindView(R.id.nmv_product_detail_buy_dialog_product_num)
    NumManagerView productNum_NMV;
    @BindView(R.id.tv_product_detail_buy_dialog_product_confirm)
    TextView confirm_TV;
    @BindView(R.id.tv_product_detail_buy_dialog_product_name)
    TextView productName_TV;
    @BindView(R.id.tv_product_detail_buy_dialog_product_price)
    TextView productPrice_TV;
    @BindView(R.id.tv_product_detail_buy_dialog_product_specify_tips)
    TextView specifyTips_TV;


    /**
     * The product shown in the dialog; when it is null, initViewData fills nothing and no SKU
     * items are built.
     */
    ProductDetailEntity entity;
    List<ProductSkuEntity> relativeProds = new ArrayList<>();
    /**
     * Index into skuItemList of the selected item; -1 means none, so refreshSkuItemStatus leaves
     * every item unselected.
     */
    public int cur_selected_sku_item_position = -1;
    /**
     * productSkuId of the selected SKU; 0 means no choice yet, and both confirm paths refuse to
     * continue while it is 0.
     */
    public int cur_selected_sku_id = 0;
    /**
     * SKU views in the same order as relativeProds, so one position indexes both lists.
     */
    public List<TextView> skuItemList = new ArrayList<>();


    /**
     * Read from the arguments: true makes confirm call addToCart, and false makes it call
     * gotoOrderConfirmActivity.
     */
    private boolean isForAddCart = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before the dialog is created, because getArguments() returns null
        // otherwise and these reads would throw a NullPointerException.
        entity = (ProductDetailEntity) getArguments().getSerializable("data_for_product_detail_fragment_detail_entity");
        // the sku list is wrapped as the single element of the parcelable list
        relativeProds = (List) getArguments().getParcelableArrayList("data_for_product_detail_fragment_sku_list").get(0);
        isForAddCart = getArguments().getBoolean("data_for_product_detail_product_is_for_add_to_cart", false);
        // Sets the bottom-sheet style here because setStyle only takes effect before
        // onCreateDialog builds the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.push_bottom_dialog_style);
    }




    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent and no attachment, so the dialog window, not this call,
        // supplies the container.
        View view = inflater.inflate(R.layout.dialog_product_detail_buy_comfirm, null, false);
        // Fills the @BindView fields and wires the close and confirm clicks to onClick;
        // initViewData needs these fields, so binding must come first.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewData();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // Runs before the dialog gets its content view, which requestFeature requires.
        setWindowStyle(window);
        // A touch outside the window does not close the dialog; the close control and the confirm
        // flow dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Makes the window span the full width, size to its content, sit at the bottom edge and show
     * no title, with an empty BitmapDrawable as its background.
     */
    private void setWindowStyle(Window window) {
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new BitmapDrawable());

    }


    /**
     * Shows the first entry of imageList when that list is non-empty, and falls back to imageUrls
     * otherwise. Sets the name (empty text for a null or empty name) and the base price, and
     * resets the quantity to 1. It then builds the SKU items, and a preselected SKU may override
     * the picture and price.
     */
    private void initViewData() {
        if (entity != null) {
            if (entity.product.imageList.size() > 0) {
                BenImageLoader.displayImage(true, entity.product.imageList.get(0), productPic_IV);
            } else {
                BenImageLoader.displayImage(true, entity.product.imageUrls, productPic_IV);
            }
            productName_TV.setText(TextUtils.isEmpty(entity.product.name) ? "" : entity.product.name);
            // Base price formatted with 14 and 10; SKU taps use 15 and 10 instead.
            productPrice_TV.setText(PriceUtil.getFormatPriceString(entity.unitPrice, 14, 10));

            productNum_NMV.setNum(1);
            productNum_NMV.setForCart(false);
            specifyTips_TV.requestFocus();
            generateSkuItemView();
        }
    }


    @OnClick({R.id.ll_product_detail_buy_dialog_close, R.id.tv_product_detail_buy_dialog_product_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_product_detail_buy_dialog_close:
                dismiss();
                break;
            case R.id.tv_product_detail_buy_dialog_product_confirm:
                // Login is checked before the cart-or-buy branch, and the dialog is not dismissed
                // while the user goes to log in.
                if (!AccountController.getInstance().isLogin()) {
                    AccountController.getInstance().goLogin(getContext(), false);
                    return;
                }
                if (isForAddCart) {
                    addToCart();
                } else {
                    gotoOrderConfirmActivity();
                }
                break;
        }

    }

    /**
     * Does not add to the cart directly. It broadcasts the SKU id and quantity, and
     * ProductDetailActivity.onMessageReceive turns them into doAddToCart when both are non-zero.
     * With no SKU chosen it only shows a toast and stays open.
     */
    private void addToCart() {
        if (cur_selected_sku_id == 0) {
            GlobalUtil.shortToast("您还没有选择规格哦~");
        } else {
            Intent intent = new Intent();
            intent.setAction("action_product_detail_click_add_to_cart");
            intent.putExtra("data_product_detail_add_to_cart_skuid", cur_selected_sku_id);
            intent.putExtra("data_product_detail_add_to_cart_num", productNum_NMV.getCurrentNum());
            LocalBroadcasts.sendLocalBroadcast(intent);
            dismiss();
        }
    }


    /**
     * Uses the same SKU guard as addToCart, then passes the SKU id and the quantity from the
     * number view to OrderUtils and closes.
     */
    private void gotoOrderConfirmActivity() {
        if (cur_selected_sku_id == 0) {
            GlobalUtil.shortToast("您还没有选择规格哦~");
        } else {
            OrderUtils.goToOrderConfirmActivity(getContext(), cur_selected_sku_id, productNum_NMV.getCurrentNum());
            dismiss();
        }
    }


    /**
     * Builds one item per SKU in relativeProds order. Each listener captures its own position. For
     * example, tapping the third item (position 2) loads that SKU's first image and price, stores
     * its productSkuId, sets cur_selected_sku_item_position to 2 and repaints the tracked items.
     */
    private void generateSkuItemView() {
        // Only the tracking list is cleared here; children already in productSku_FL are not
        // removed.
        skuItemList.clear();
        for (int i = 0; i < relativeProds.size(); i++) {
            final int position = i;
            final TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.adapter_item_product_sku_selected_view, productSku_FL, false);
            tv.setText(relativeProds.get(position).skuSpecification);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BenImageLoader.displayImage(true, PicUrlConvertUtil.getFirstImage(relativeProds.get(position).imageUrls), productPic_IV);
                    productPrice_TV.setText(PriceUtil.getFormatPriceString(relativeProds.get(position).unitPrice,
                            15, 10));
                    // Styles the tapped view directly, because during the preselection click below
                    // it is not yet in skuItemList, so refreshSkuItemStatus cannot reach it.
                    tv.setTextColor(getResources().getColor(R.color.color_c12));
                    tv.setSelected(true);
                    cur_selected_sku_id = relativeProds.get(position).productSkuId;
                    cur_selected_sku_item_position = position;
                    refreshSkuItemStatus();
                }
            });
            // The SKU matching the product's own productSkuId is preselected by clicking it in
            // code before it is added to skuItemList. Items after it keep their freshly inflated
            // state.
            if (relativeProds.get(position).productSkuId == entity.productSkuId) {
                tv.performClick();
            }
            productSku_FL.addView(tv);
            skuItemList.add(tv);
        }
    }

    /**
     * Gives the highlight colour and selected state only to the item at
     * cur_selected_sku_item_position, and the plain colour to every other tracked item; with -1,
     * none is selected.
     */
    private void refreshSkuItemStatus() {
        for (int i = 0; i < skuItemList.size(); i++) {
            skuItemList.get(i).setSelected(i == cur_selected_sku_item_position);
            skuItemList.get(i).setTextColor(getResources().getColor(i == cur_selected_sku_item_position ? R.color.color_c12 : R.color.color_c3_dark));
        }
    }


}
