/*
 * Screen for creating a new shipping address or editing an existing one; the mode depends on
 * whether the launching intent carries an AddressEntity. onCreate binds the views, then initData
 * sets the title, watches the phone field, fills the form in edit mode, and builds the presenter
 * and the province/city/district selector. Saving checks the fields in a fixed order, builds a
 * string map, and passes it to the presenter's create or update call. The presenter answers
 * through afterCreateAddress or afterUpdate. selectedId links the selector callback to the save
 * path, and receiveAddress links the save path to afterCreateAddress.
 */
package com.jalterio.shop.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.base.utils.LocalBroadcasts;
import com.jalterio.shop.mine.model.AddressEntity;
import com.jalterio.shop.mine.presenter.AddressPresenter;
import com.jalterio.shop.mine.presenter.IAddressPresenter;
import com.jalterio.shop.mine.views.PCDSelectorView;
import com.jalterio.shop.widget.SwitchButton;

import java.util.HashMap;
import java.util.Map;

public class AddressEditActivity extends BaseActivity implements IAddressEditView {
    @BindView(R.id.tv_simple_title_bar_title)
    TextView title_TV;
    @BindView(R.id.tv_simple_title_bar_right_btn)
    TextView rightBtn_TV;
    @BindView(R.id.et_adapter_item_address_receiver_name)
    EditText receiver_name_ET;
    @BindView(R.id.et_adapter_item_address_phone)
    EditText phone_ET;
    @BindView(R.id.tv_adapter_item_address_pcd)
    TextView pcd_TV;
    @BindView(R.id.et_adapter_item_address_detail_address)
    EditText detail_address_ET;
    @BindView(R.id.sb_adapter_item_address_default)
    SwitchButton isdefault_SB;
    IAddressPresenter addressPresenter;

    private PCDSelectorView pcdSelectorView;
    /**
     * A null entity means create mode; initEditData sets this, and getUpdateParams reads its ids.
     */
    AddressEntity cur_entity=null;
    boolean isEdit=false;
    /**
     * Holds the region id as text; it stays empty until the selector reports a choice or edit mode
     * copies the entity's regionId, and an empty value blocks saving.
     */
    String selectedId="";
    /**
     * Set only on the create path, because the create parameters do not include the full address
     * but afterCreateAddress needs it.
     */
    String receiveAddress="";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_create);
        // Binding has to follow setContentView, since the views are looked up in the layout that
        // call inflates.
        ButterKnife.bind(this);
        initData();
    }
    private void initData(){
        initTitle();
        initEvent();
        // Runs after initTitle so that, in edit mode, the edit title replaces the create title.
        initEditData();
        addressPresenter=new AddressPresenter(this);
        initPCDview();
    }
    private void initEvent(){
        phone_ET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The keyboard hides only when the text is exactly 11 characters long; pasting 12
                // characters at once does not hide it.
                if(s.length()==11){
                    //粗暴的方法隐藏软键盘
                    if(imm==null)
                        imm= (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(phone_ET.getWindowToken(),0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    private void initTitle(){
        title_TV.setText("新增收货地址");
        rightBtn_TV.setVisibility(View.VISIBLE);
        rightBtn_TV.setText("保存");
    }
    private void initEditData(){
       // With no extra under this key, the result is null and the screen stays in create mode.
       cur_entity= (AddressEntity) getIntent().getSerializableExtra("data_for_address_detail_address_entity");
        if(cur_entity!=null){
            isEdit=true;
            title_TV.setText("编辑收货地址");
            // Copying the existing region id lets an unchanged edit pass the region check without
            // reopening the selector.
            selectedId=""+cur_entity.regionId;
            receiver_name_ET.setText(cur_entity.receiverName);
            phone_ET.setText(cur_entity.mobile);
            // Recovers the region text by removing the detail part from the full address; "A省B市C区
            // 5号" with detail "5号" gives "A省B市C区 " and trim turns it into "A省B市C区".
            String pcd=cur_entity.receiveAddress.replace(cur_entity.detailAddress,"").trim();
            pcd_TV.setText(pcd);
            detail_address_ET.setText(cur_entity.detailAddress);
            // Only the value 1 turns the switch on; any other value leaves it off.
            if(cur_entity.isDefault==1){
                isdefault_SB.setChecked(true);
            }else{
                isdefault_SB.setChecked(false);
            }
        }else{
            isEdit=false;
        }
    }
    /**
     * Fetched lazily on first use and then shared by the phone watcher and the selector click.
     */
    InputMethodManager imm;

    @OnClick({R.id.rl_simple_title_bar_return,R.id.tv_simple_title_bar_right_btn,R.id.tv_adapter_item_address_pcd})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rl_simple_title_bar_return:
                finish();
                break;
            case R.id.tv_simple_title_bar_right_btn:
                //校验
                String recevier_name=receiver_name_ET.getText().toString().trim();
                // The limit counts characters after trimming, so "张三" has length 2 and passes.
                if(recevier_name.length()>8){
                    GlobalUtil.shortToast("收货人姓名最多输入8个字符哦!");
                    return;
                }
                if(TextUtils.isEmpty(recevier_name)){
                    GlobalUtil.shortToast("收货人姓名不能为空!");
                    return;
                }
                String mobile_phone=phone_ET.getText().toString().trim();
                // Only a minimum is enforced; a 12-digit number passes this check.
                if(mobile_phone.length()<11){
                    GlobalUtil.shortToast("您的手机号码少于11位,请输入11位手机号码!");
                    return;
                }
                // selectedId starts empty for a new address and holds the edited address's region in
                // edit mode; the region selector replaces it.
                String regionId=selectedId;
                if(TextUtils.isEmpty(regionId)){
                    GlobalUtil.shortToast("请选择省市区!");
                    return;
                }
                String detailAddress=detail_address_ET.getText().toString().trim();
                if(TextUtils.isEmpty(detailAddress)){
                    GlobalUtil.shortToast("请填写详细地址!");
                    return;
                }
                // Both the create and the update maps always send an empty postCode.
                String postCode="";
                String pcd_address=pcd_TV.getText().toString();
                boolean isDefault=isdefault_SB.isChecked();
                Map<String,String> params;
                if(isEdit){
                    String curTime=""+System.currentTimeMillis();
                    params=getUpdateParams(recevier_name, mobile_phone, regionId, postCode,
                            detailAddress, pcd_address, isDefault, curTime);
                    addressPresenter.doUpdateAddress(params);
                }else {
                    // Saved here because the create request has no receiveAddress field;
                    // afterCreateAddress attaches it to the returned entity.
                    receiveAddress=pcd_address+detailAddress;
                    params=getNewParams(recevier_name, mobile_phone, regionId, postCode, detailAddress, isDefault);
                    addressPresenter.doCreateNewAddress(params);
                }

                break;
            case R.id.tv_adapter_item_address_pcd:
                if(imm==null)
                    imm= (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Hides the keyboard using the phone field's window token before showing the
                // selector.
                imm.hideSoftInputFromWindow(phone_ET.getWindowToken(),0);
                pcdSelectorView.show(pcd_TV);
                break;
        }
    }
    private void initPCDview(){
        pcdSelectorView = new PCDSelectorView(this);
        pcdSelectorView.setOnPCDChangedListener(new PCDSelectorView.PCDChangedListener() {
            @Override
            public void setPCDValue(String prov_city_area, int cityId) {
                pcd_TV.setText(prov_city_area);
                selectedId=""+cityId;
            }
        });
    }
    @NonNull
    private Map<String, String> getNewParams(String recevier_name, String mobile_phone, String regionId,
                                             String postCode, String detailAddress, boolean isDefault) {
        // The create map holds only the form values; the default flag is encoded as "1" or "0" and
        // telephone is always empty.
        Map<String,String> params=new HashMap<>();
        params.put("detailAddress",detailAddress);
        params.put("isDefault",isDefault?"1":"0");
        params.put("mobile",mobile_phone);
        params.put("postCode",postCode);
        params.put("receiverName",recevier_name);
        params.put("regionId",regionId);
        params.put("telephone","");
        return params;
    }

    @NonNull
    private Map<String, String> getUpdateParams(String recevier_name, String mobile_phone, String regionId,
                                                String postCode, String detailAddress, String pcd_address, boolean isDefault, String curTime) {
        // Callable only in edit mode, since id, createTime, provinceId, userAddressId and userId
        // all come from the entity loaded at start; id and userAddressId carry the same value.
        Map<String,String> params=new HashMap<>();
        params.put("id",""+cur_entity.userAddressId);
        params.put("createTime",""+cur_entity.createTime);
        params.put("detailAddress",detailAddress);
        params.put("isDefault",isDefault?"1":"0");
        params.put("isDelete","0");
        params.put("mobile",mobile_phone);
        params.put("postCode",postCode);
        params.put("provinceId",""+this.cur_entity.provinceId);
        // Joins the region and detail text with no separator, the same form that initEditData
        // splits again.
        params.put("receiveAddress",pcd_address+detailAddress);
        params.put("receiverName",recevier_name);
        params.put("regionId",regionId);
        params.put("telephone","");
        params.put("updateTime",curTime);
        params.put("userAddressId",""+this.cur_entity.userAddressId);
        params.put("userId",""+ this.cur_entity.userId);
        return params;
    }

    @Override
    public void afterCreateAddress(AddressEntity o) {
        // Completes the entity with the stored full address, then broadcasts it locally under this
        // action and extra key before closing.
        o.receiveAddress=receiveAddress;
        Intent intent=new Intent();
        intent.setAction("action_create_new_address");
        intent.putExtra("data_create_new_address_addressentity",o);
        LocalBroadcasts.sendLocalBroadcast(intent);
        finish();
    }

    @Override
    public void afterUpdate() {
        // An update shows a toast and closes, and unlike create it sends no broadcast.
        GlobalUtil.shortToast("成功更新地址!");
        finish();
    }
}
