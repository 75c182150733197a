/*
 * Gives screens one call per user account request. Each method builds a parameter map or single
 * value, creates the MineApi service through BenRequestUtil.build, and calls one endpoint. It maps
 * the result with an HttpResultFunc typed to that endpoint's payload, then passes the stream and
 * the caller's Subscriber to toSubscribe from BaseManager. Numbers become strings with
 * String.valueOf, so pageNo 2 goes out as "2". Several pairs send different keys to the same edit
 * endpoint to add, change or delete. No state is kept between calls.
 */
package com.jalterio.shop.mine.manager;

import com.jalterio.shop.base.network.BaseManager;
import com.jalterio.shop.base.network.BenRequestUtil;
import com.jalterio.shop.login.model.UserEntity;
import com.jalterio.shop.mine.model.ActiveEntity;
import com.jalterio.shop.mine.model.AddressEntity;
import com.jalterio.shop.mine.model.AddressListResultEntity;
import com.jalterio.shop.mine.model.FavoriteListResultEntity;
import com.jalterio.shop.mine.model.FootPrintResultEntity;
import com.jalterio.shop.mine.model.HomeTownEntity;
import com.jalterio.shop.mine.model.MyMessageEntity;
import com.jalterio.shop.mine.model.MyQuestionListResultEntity;
import com.jalterio.shop.mine.model.MyTListResultEntity;
import com.jalterio.shop.mine.model.OrderStatusEntity;
import com.jalterio.shop.mine.model.TZEntity;
import com.jalterio.shop.mine.model.WuliuEntity;
import com.jalterio.shop.product.model.FavoriteResultEntity;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;

public class MineManager extends BaseManager {

    /**
     * Takes no parameters. The payload is a list of OrderStatusEntity.
     */
    public void loadOrderStatusNum(Subscriber sub){
        Observable observable = BenRequestUtil.build(MineApi.class)
                .getOrderStatusNum()
                .map(new HttpResultFunc<List<OrderStatusEntity>
                        >());
        toSubscribe(observable,sub);
    }

    public void loadFootPrintData(String pageNo, String pageSize, String pages,
                                  String type, Subscriber sub){

        Map<String, String> params = new HashMap<>();
        // Retrofit rejects a null value in a query map, so none of the four strings may be null.
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("pages", pages);
        params.put("type", type);

        Observable observable = BenRequestUtil.build(MineApi.class)
                .getFootPrintList(params)
                .map(new HttpResultFunc<FootPrintResultEntity
                        >());
        toSubscribe(observable,sub);

    }

    /**
     * Sends footprintId and type to footprint/edit. deldeteFootItem uses the same endpoint with id
     * and isDelete instead.
     */
    public void addFootPrintItem(int footPrintId, int type, Subscriber sub){
        Map<String, String> params = new HashMap<>();
        params.put("footprintId", String.valueOf(footPrintId));
        params.put("type", String.valueOf(type));

        Observable observable = BenRequestUtil.build(MineApi.class)
                .postAddFootPrintItem(params)
                .map(new HttpResultFunc<FootPrintResultEntity.PrintProductItemEntity
                        >());
        toSubscribe(observable,sub);
    }

    public void deldeteFootItem(String id, Subscriber sub){
        // Unlike addFootPrintItem, the id arrives as a string and is sent under the key id, and
        // isDelete is always "1".
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("isDelete", "1");

        Observable observable = BenRequestUtil.build(MineApi.class)
                .postAddFootPrintItem(params)
                .map(new HttpResultFunc<FootPrintResultEntity.PrintProductItemEntity
                        >());
        toSubscribe(observable,sub);
    }

    public void loadMyTData(int groupBuyStatus, int pageNo, int pageSize,
                            Subscriber sub){

        Map<String, String> params = new HashMap<>();
        // All three values go out as query strings; for example, status 1, page 1 and size 10
        // become "1", "1" and "10".
        params.put("groupBuyStatus", String.valueOf(groupBuyStatus));
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));

        Observable observable = BenRequestUtil.build(MineApi.class)
                                .getMyTList(params)
                                .map(new HttpResultFunc<MyTListResultEntity
                                        >());
        toSubscribe(observable,sub);
    }

    public void loadMyQuestionList(int pageNo, int pageSize, Subscriber sub){
        // pageNo and pageSize are the only keys; for example, page 1 of size 20 sends "1" and
        // "20".
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));

        Observable observable = BenRequestUtil.build(MineApi.class)
                .getMyQuestionList(params)
                .map(new HttpResultFunc<MyQuestionListResultEntity
                        >());
        toSubscribe(observable,sub);
    }

    public void loadAtMyQuestionList(int pageNo, int pageSize, Subscriber sub){
        // Uses the same paging map as loadMyQuestionList but sends it to
        // productQuestion/atQuestionList.
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));

        Observable observable = BenRequestUtil.build(MineApi.class)
                .getAtMyQuestionList(params)
                .map(new HttpResultFunc<MyQuestionListResultEntity
                        >());
        toSubscribe(observable,sub);
    }

    //我的收藏
    public void loadMyFavoriteList(int pageNo, int pageSize, int pages, int type,
                                   Subscriber sub){

        // pages and type are sent alongside the paging pair. All four are required ints, so none
        // can be left out.
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pages", String.valueOf(pages));
        params.put("type", String.valueOf(type));

        Observable observable = BenRequestUtil.build(MineApi.class)
                .getMyFavoriteList(params)
                .map(new HttpResultFunc<FavoriteListResultEntity
                        >());
        toSubscribe(observable,sub);
    }

    public void cancelFavoriteItem(int id, int isDelete, Subscriber sub){
        // Sends id and isDelete to collect/edit. addFavoriteItem calls the same endpoint and
        // differs only in sending collectId and type.
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        params.put("isDelete", String.valueOf(isDelete));

        Observable observable = BenRequestUtil.build(MineApi.class)
                .postAddOrCancelFavorite(params)
                .map(new HttpResultFunc<FavoriteResultEntity
                        >());
        toSubscribe(observable,sub);

    }

    public void addFavoriteItem(int collectId, int type, Subscriber sub){

        Map<String, String> params = new HashMap<>();
        params.put("collectId", String.valueOf(collectId));
        params.put("type", String.valueOf(type));

        Observable observable = BenRequestUtil.build(MineApi.class)
                .postAddOrCancelFavorite(params)
                .map(new HttpResultFunc<FavoriteResultEntity
                        >());
        toSubscribe(observable,sub);

    }

    public void loadMyAddressList(int pageNo, int pageSize, Subscriber sub){
        // Sends paging values only, like the question lists, to userAddress/list.
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));

        Observable observable = BenRequestUtil.build(MineApi.class)
                .getMyAddressList(params)
                .map(new HttpResultFunc<AddressListResultEntity
                        >());
        toSubscribe(observable,sub);

    }

    public void setAddressItemDefault(int isDefault, int userAddressId,
                                      Subscriber sub){

        // Sends isDefault with the address id to userAddress/edit. deleteAddressItem sends
        // isDelete with the same id key to the same endpoint.
        Map<String, String> params = new HashMap<>();
        params.put("isDefault", String.valueOf(isDefault));
        params.put("userAddressId", String.valueOf(userAddressId));

        Observable observable = BenRequestUtil.build(MineApi.class)
                .postSetAddressDefault(params)
                .map(new HttpResultFunc<AddressEntity
                        >());
        toSubscribe(observable,sub);

    }

    public void deleteAddressItem(int isDelete, int userAddressId,
                                      Subscriber sub){

        // isDelete is passed in rather than fixed, so the caller decides the value sent.
        Map<String, String> params = new HashMap<>();
        params.put("isDelete", String.valueOf(isDelete));
        params.put("userAddressId", String.valueOf(userAddressId));

        Observable observable = BenRequestUtil.build(MineApi.class)
                .postSetAddressDefault(params)
                .map(new HttpResultFunc<AddressEntity
                        >());
        toSubscribe(observable,sub);

    }

    public void logout(Subscriber sub){
        // Takes no parameters, and the payload is mapped as plain Object.
        Observable observable = BenRequestUtil.build(MineApi.class)
                                            .postLogout()
                                            .map(new HttpResultFunc<Object>());
        toSubscribe(observable, sub);
    }

    public void createNewAddress(Map<String, String> params, Subscriber sub){
        // The caller builds the whole address map; nothing is added or checked here.
        Observable observable = BenRequestUtil.build(MineApi.class)
                .postCreateNewAddress(params)
                .map(new HttpResultFunc<AddressEntity
                        >());
        toSubscribe(observable,sub);

    }

    public void updateAddress(Map<String, String> params, Subscriber sub){
        // Goes through postCreateNewAddress, so it posts to userAddress/edit the same way
        // createNewAddress does. Only the caller's map sets the two apart.
        Observable observable = BenRequestUtil.build(MineApi.class)
                .postCreateNewAddress(params)
                .map(new HttpResultFunc<AddressEntity
                        >());
        toSubscribe(observable,sub);

    }

    public void isHavingNews(Subscriber sub){
        // The payload is the Integer from messageCenter/msgCount.
        Observable observable = BenRequestUtil.build(MineApi.class)
                .isHavingNews()
                .map(new HttpResultFunc<Integer
                        >());
        toSubscribe(observable,sub);
    }

    public void getCurrentMsg(String params, Subscriber sub){
        // The string is sent as the single query parameter named type, not inside a map.
        Observable observable = BenRequestUtil.build(MineApi.class)
                .getCurrentMsg(params)
                .map(new HttpResultFunc<MyMessageEntity
                        >());
        toSubscribe(observable,sub);
    }

    public void getWuliuList(Map<String, String> params, Subscriber sub){
        // getWuliuList, getTongZhiList and getActiveList all reach messageCenter/msgList. The
        // result type depends on which of them is called, and the content depends on the map
        // passed.
        Observable observable = BenRequestUtil.build(MineApi.class)
                .getWLList(params)
                .map(new HttpResultFunc<WuliuEntity
                        >());
        toSubscribe(observable,sub);
    }

    public void getTongZhiList(Map<String, String> params, Subscriber sub){
        Observable observable = BenRequestUtil.build(MineApi.class)
                .getTZList(params)
                .map(new HttpResultFunc<TZEntity
                        >());
        toSubscribe(observable,sub);
    }

    public void getActiveList(Map<String, String> params, Subscriber sub){
        Observable observable = BenRequestUtil.build(MineApi.class)
                .getActiveList(params)
                .map(new HttpResultFunc<ActiveEntity
                        >());
        toSubscribe(observable,sub);
    }


    public void uploadAvatar(String filePath, Subscriber sub){
        File file = new File(filePath);
        // When the file does not exist, this returns before any request, so the subscriber
        // receives no callback at all.
        if(file == null || !file.exists()){
            return;
        }
        // The part is always labelled image/png, whatever the file holds. It is sent under the
        // form name imgURL with the file's own name, and remotePath is fixed at "user".
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);

        MultipartBody.Part part = MultipartBody.Part.createFormData("imgURL",
                                    file.getName(), requestBody);
        Observable observable = BenRequestUtil.build(MineApi.class)
                                           .uploadAvatar("user", part)
                                           .map(new HttpResultFunc<String>());

        toSubscribe(observable, sub);
    }

    public void updateUserInfo(Map<String, String> params, Subscriber sub){
        // The caller's map is posted as the body unchanged, and the payload is mapped as Object.
        Observable observable = BenRequestUtil.build(MineApi.class)
                .updateUserInfo(params)
                .map(new HttpResultFunc<Object
                        >());
        toSubscribe(observable,sub);
    }

    //获取 老家信息
    public void getHomeTown(String id, Subscriber sub){
        // id goes out as the grandsonId query parameter.
        Observable observable = BenRequestUtil.build(MineApi.class)
                .getHomeTown(id)
                .map(new HttpResultFunc<HomeTownEntity
                        >());
        toSubscribe(observable,sub);
    }

    public void getUserInfo(String id, Subscriber sub){
        // Calls getNewUserInfo with id as the userId query parameter and maps the payload to
        // UserEntity.
        Observable observable = BenRequestUtil.build(MineApi.class)
                .getNewUserInfo(id)
                .map(new HttpResultFunc<UserEntity
                        >());
        toSubscribe(observable,sub);
    }



}
