/*
 * Drives a paged product list for one city and section. doLoadProductList resets paging and
 * fetches page one, and doLoadMoreProducts fetches whatever page cur_page_no holds. Both responses
 * go through generateAdaptData, which builds banner and product adapter cells and advances the
 * page counter. Results reach the IProductKindListView given to the constructor, and the second
 * argument of onLoadResult tells it whether to append. Adding to the cart posts one unit, then
 * sends a local broadcast so listeners can refresh the cart count; errors from any request are
 * shown as short toasts.
 */
package com.jalterio.shop.category.presenter;

import android.content.Context;
import android.content.Intent;

import com.jalterio.shop.base.adapter.BenAdapterItem;
import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.base.utils.LocalBroadcasts;
import com.jalterio.shop.cart.manager.CartManager;
import com.jalterio.shop.cart.model.CartListOperationResultEntity;
import com.jalterio.shop.category.adapter.ProductCategoryAdapter;
import com.jalterio.shop.category.manager.CategoryProductManager;
import com.jalterio.shop.category.model.ProductListEntity;
import com.jalterio.shop.category.model.ProductResultEntity;
import com.jalterio.shop.category.ui.IProductKindListView;
import com.jalterio.shop.home.manager.HomeManager;

import java.util.ArrayList;
import java.util.List;

public class ProductListPresenter implements IProductListPresenter{

    private IProductKindListView productListView;

    private CategoryProductManager manager;
    private CartManager cartManager;
    private HomeManager homeManager;

    private Context mContext;

    private SubscriberOnNextListener loadProductCallback;
    private SubscriberOnNextListener loadMoreCallback;
    private SubscriberOnNextListener loadCartListCallback;
    private SubscriberOnNextListener addToCartCallback;

    /**
     * Next page to request. It starts at 1, is reset by doLoadProductList, and is incremented only
     * in generateAdaptData, so it moves forward only after a response has been turned into cells.
     */
    private int cur_page_no = 1;
    /**
     * City and section of the last full load, kept so doLoadMoreProducts can repeat the same query
     * for later pages.
     */
    private int cur_city_id = 0;
    private int cur_kind_prop_id = 0;

    public ProductListPresenter(IProductKindListView productListView){
        this.productListView = productListView;
        // The view's context is used for every ProgressSubscriber this presenter creates.
        this.mContext = productListView.getRealContext();

        this.manager = new CategoryProductManager();
        cartManager = new CartManager();

        this.homeManager = new HomeManager();

        // The callbacks must exist before any request, because each request method wraps one of
        // them in a ProgressSubscriber.
        initSubs();
    }

    private void initSubs() {
        loadProductCallback = new SubscriberOnNextListener<ProductListEntity>() {
            @Override
            public void onNext(ProductListEntity o) {
                // A null response or a detached view is ignored.
                if(productListView != null && o != null) {
                    // onNoData fires only when all three lists are present and empty. If any list
                    // is null this branch is skipped; for example, a null bannerList with an empty
                    // result falls to the else branch and the view is not updated.
                    if(o.bannerList != null && o.bannerList.size() <= 0
                            && o.recommendList != null && o.recommendList.size() <= 0
                            && o.result != null && o.result.size() <= 0){
                        productListView.onNoData();
                    }else{
                        // A response with banners but no products does not reach the view, because
                        // banner cells are built only alongside a non-empty result.
                        if(o.result != null && o.result.size() > 0) {
                            productListView.onLoadResult(generateAdaptData(o), false);
                        }
                    }

                }
            }

            @Override
            public void onError(int errCode, String msg) {
                GlobalUtil.shortToast(msg);
            }
        };

        loadMoreCallback = new SubscriberOnNextListener<ProductListEntity>() {
            @Override
            public void onNext(ProductListEntity o) {
                // An empty or null page is dropped, so the view gets no call when paging runs out.
                if(productListView != null && o != null && o.result != null && o.result.size() > 0){
                    productListView.onLoadResult(generateAdaptData(o), true);
                }
            }

            @Override
            public void onError(int errCode, String msg) {
                GlobalUtil.shortToast(msg);
            }
        };

        addToCartCallback = new SubscriberOnNextListener<CartListOperationResultEntity>() {
            @Override
            public void onNext(CartListOperationResultEntity o) {
                if(o != null){
                    GlobalUtil.shortToast("添加成功");
                }
                // The broadcast goes out whenever onNext runs, even if the body is null and no
                // toast was shown.
                notifyToRefreshCartNum();
            }

            @Override
            public void onError(int errCode, String msg) {
                GlobalUtil.shortToast(msg);
            }
        };
    }

    /**
     * CategoryFragment listens for this same action string and re-reads the cart count when it
     * arrives, so both sides must keep the same action string.
     */
    private void notifyToRefreshCartNum(){
        Intent intent = new Intent();
        intent.setAction("action_product_category_add_to_cart_success");
        LocalBroadcasts.sendLocalBroadcast(intent);
    }

    /**
     * Called from both list callbacks while cur_page_no still holds the page just requested, so
     * only the first page gets a banner cell. Example: the first load returns banners and 3
     * products, which gives 1 banner cell holding the whole bannerList plus 3 product cells, and
     * cur_page_no becomes 2. Load-more then requests page 2 and adds no banner.
     */
    private List<BenAdapterItem> generateAdaptData(ProductListEntity o){
        List<BenAdapterItem> itemList = new ArrayList<>();
        if(o != null){
            // banner cell only on the first page
            if(o.bannerList != null && o.bannerList.size() > 0 && cur_page_no == 1){
                BenAdapterItem bannerLayoutCell = new BenAdapterItem();
                bannerLayoutCell.setViewType(ProductCategoryAdapter.ITEM_TYPE_BANNER);
                bannerLayoutCell.setData(o.bannerList);
                itemList.add(bannerLayoutCell);
            }
            if(o.result != null && o.result.size() > 0){
                for(ProductResultEntity productResultEntity : o.result){
                    BenAdapterItem normalProductCell = new BenAdapterItem();
                    normalProductCell.setViewType(ProductCategoryAdapter.ITEM_TYPE_PRODUCT);
                    normalProductCell.setData(productResultEntity);
                    itemList.add(normalProductCell);
                }
            }
            // Advancing here rather than when a request is sent means a failed request leaves the
            // counter alone, so the next load-more asks for the same page again.
            cur_page_no ++;
        }
        return itemList;
    }

    @Override
    public void doLoadProductList(int city_code, int section) {
        // The counter is reset before the request, so the response is built as a first page and
        // may include the banner cell.
        cur_page_no = 1;
        cur_city_id = city_code;
        cur_kind_prop_id = section;
        manager.getCategoryProduct(city_code, section, cur_page_no, new ProgressSubscriber(loadProductCallback, mContext, true));
    }

    @Override
    public void doLoadMoreProducts() {
        manager.getCategoryProduct(cur_city_id, cur_kind_prop_id, cur_page_no, new ProgressSubscriber(loadMoreCallback, mContext, false));
    }

    @Override
    public void doAddProductToCart(int skuId) {
        // Always adds a quantity of 1 for the given SKU.
        cartManager.addProdToCart(skuId, 1, new ProgressSubscriber(addToCartCallback, mContext, true));
    }


}
