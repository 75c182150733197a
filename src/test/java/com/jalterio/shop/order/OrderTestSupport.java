package com.jalterio.shop.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jalterio.shop.R;
import com.jalterio.shop.ShopTestServer;
import com.jalterio.shop.base.network.ProgressSubscriber;
import com.jalterio.shop.base.network.SubscriberOnNextListener;
import com.jalterio.shop.cart.manager.CartManager;
import com.jalterio.shop.common.accout.AccountController;
import com.jalterio.shop.order.manager.OrderManager;
import com.jalterio.shop.order.model.OrderItemEntity;
import com.jalterio.shop.product.manager.ProductManager;
import com.jalterio.shop.product.model.ConfirmOrderListResultEntity;
import com.jalterio.shop.product.model.ConfirmSkuSimpleItem;
import com.jalterio.shop.widget.confirmdialog.GeneralDialogFactory;
import com.jalterio.shop.widget.confirmdialog.GeneralDialogFragment;

import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;
import shopserver.Store;

/**
 * Shared steps of the cart, checkout, order and refund tests: the seeded user "test" signed in as
 * the login screen's success path does, an address for it, and cart lines or deals made through
 * the app's own managers.
 */
public final class OrderTestSupport {

    private OrderTestSupport() {
    }

    /** Signs in user "test" (the server knows the token, the app keeps it as after a login). */
    public static Store.User login(ShopServer server) {
        Store.User user = server.store.users.get(0);
        user.token = "token-" + user.username;
        try {
            AccountController.getInstance().saveAccountData("token", user.token);
            AccountController.getInstance().saveAccountData("userId", user.userId);
        } catch (AccountController.SharedPreferenceSaveException e) {
            throw new IllegalStateException(e);
        }
        return user;
    }

    /** Gives the user an address (as the address screens would keep it). */
    @SuppressWarnings("unchecked")
    public static void addAddress(Store.User user, int id, String name, boolean isDefault) {
        String json = "{\"userAddressId\":" + id + ",\"userId\":" + user.userId + ",\"receiverName\":\"" + name
                + "\",\"mobile\":\"13800000000\",\"receiveAddress\":\"北京市朝阳区建国路" + id + "号\",\"isDefault\":"
                + (isDefault ? 1 : 0) + "}";
        try {
            Type type = ((ParameterizedType) Store.User.class.getField("addresses").getGenericType())
                    .getActualTypeArguments()[0];
            ((List<Object>) (List<?>) user.addresses).add(new Gson().fromJson(json, type));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds num of a SKU to the signed-in user's cart, as the product screens do. */
    public static void addToCart(int skuId, int num) {
        Answer<Object> answer = new Answer<>();
        new CartManager().addProdToCart(skuId, num, new ProgressSubscriber<Object>(answer, null, false));
        answer.await();
    }

    /** Places a normal order for the lines ("sku:num") to that address; gives the deal. */
    public static ConfirmOrderListResultEntity placeOrder(int addressId, int... skuAndNum) {
        List<ConfirmSkuSimpleItem> items = new ArrayList<>();
        for (int i = 0; i < skuAndNum.length; i += 2) {
            ConfirmSkuSimpleItem item = new ConfirmSkuSimpleItem();
            item.productSkuId = skuAndNum[i];
            item.num = skuAndNum[i + 1];
            items.add(item);
        }
        Answer<ConfirmOrderListResultEntity> answer = new Answer<>();
        new ProductManager().addOrder(addressId, items, new ProgressSubscriber<>(answer, null, false));
        return answer.await();
    }

    /**
     * Taps a view with the main looper idle before and after: ButterKnife's click listeners drop a
     * tap until a message they post has run, and that flag is shared by every screen.
     */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The confirm dialog of the order screens is up with that question: tap its "确定". */
    public static void confirmDialog(String question) {
        shadowOf(Looper.getMainLooper()).idle();
        GeneralDialogFragment dialog = GeneralDialogFactory.mGeneralDialogFragment;
        assertTrue(dialog != null && dialog.isAdded() && dialog.getDialog().isShowing());
        assertEquals(question, dialog.content_TV.getText().toString());
        assertEquals("确定", dialog.rightButton_TV.getText().toString());
        tap(dialog.rightButton_TV);
    }

    /** The views with that id under root, in layout order. */
    public static List<View> views(View root, int id) {
        List<View> found = new ArrayList<>();
        collect(root, id, found);
        return found;
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** The texts of the TextViews with that id under root, in layout order. */
    public static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        for (View view : views(root, id)) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    /** The text of the latest toast, the app's own toast layout included ("" if none). */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        View view = toast.getView();
        TextView message = view == null ? null : (TextView) view.findViewById(R.id.toast_msg);
        return message != null ? message.getText().toString() : String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** One order as its detail screen gets it. */
    public static OrderItemEntity orderDetail(int orderId) {
        Answer<OrderItemEntity> answer = new Answer<>();
        new OrderManager().getOrderDetail(orderId, new ProgressSubscriber<>(answer, null, false));
        return answer.await();
    }

    /** A small picture file on this machine, as the gallery hands it over. */
    public static String pictureFile(String name) {
        try {
            File file = File.createTempFile(name, ".png");
            file.deleteOnExit();
            Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            return file.getAbsolutePath();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A request's answer, waited for on the main looper. */
    public static class Answer<T> implements SubscriberOnNextListener<T> {
        public T value;
        public String error;
        boolean done;

        @Override
        public void onNext(T t) {
            value = t;
            done = true;
        }

        @Override
        public void onError(int code, String message) {
            error = message;
            done = true;
        }

        public T await() {
            ShopTestServer.await(() -> done);
            assertNull(error, error);
            return value;
        }
    }
}
