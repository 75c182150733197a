/*
 * Binds and drives the screen where a user writes a comment for one order item. The screen shows
 * the product, lets the user attach pictures through a popup that offers the camera or the
 * gallery, and hands the text, the anonymity choice, the uploaded picture paths and the order item
 * id to OrderCommentPresenter. Tapping the picture grid opens the popup, and the popup's
 * OnSelected launches a system camera or gallery activity, each under its own request code. The
 * presenter reports each uploaded picture path through afterUploadCommentView and reports success
 * through afterUploadComment, which closes the screen. Posting goes ahead only when the count of
 * uploaded paths equals localPicPaths.
 */
package com.jalterio.shop.order.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalterio.shop.R;
import com.jalterio.shop.ask.views.AskProductItemView;
import com.jalterio.shop.base.BaseActivity;
import com.jalterio.shop.base.utils.GlobalUtil;
import com.jalterio.shop.mine.selecPic.view.SelectPicturePopupWindow;
import com.jalterio.shop.order.adapter.PicSelectAdapter;
import com.jalterio.shop.order.model.OrderListItemEntity;
import com.jalterio.shop.order.presenter.OrderCommentPresenter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the popup's selection listener, the picture grid's click listener and the presenter's
 * view, so all three report back into this one activity.
 */
public class OrderCommentActivity extends BaseActivity implements SelectPicturePopupWindow.OnSelectedListener, PicSelectAdapter.OnItemClickListener, IOrderCommentView {
    @BindView(R.id.tv_simple_title_bar_title)
    TextView title_TV;
    @BindView(R.id.tv_simple_title_bar_right_btn)
    TextView right_TV;
    @BindView(R.id.tv_order_comment_post_comment)
    TextView post_comment_TV;
    @BindView(R.id.cb_order_comment_anonymous)
    CheckBox comment_anonymous_CB;
    @BindView(R.id.tv_comment_anonymous)
    TextView comment_anonymous_TV;
    @BindView(R.id.rv_pic)
    RecyclerView pic_RV;
    @BindView(R.id.apiv_order_comment_product)
    AskProductItemView comment_produce_item_View;
    @BindView(R.id.et_comment_content)
    EditText comment_content_ET;
    
    PicSelectAdapter picSelectAdapter;
    SelectPicturePopupWindow mSelectPicturePopupWindow;
    
    OrderCommentPresenter orderCommentPresenter;
    
    private OrderListItemEntity orderListEntity;
    /**
     * The two request codes must stay distinct so an activity result can be matched to camera or
     * gallery.
     */
    private static final int GALLERY_REQUEST_CODE = 0;    // 相册选图标记
    private static final int CAMERA_REQUEST_CODE = 1;    // 相机拍照标记
    /**
     * Set just before the camera launches, so the capture file's location is still known when the
     * camera returns.
     */
    private String mTempPhotoPath;    // 照片路径
    
    /**
     * Posting compares the sizes of these two lists. hasUploadPaths grows by one for each
     * afterUploadCommentView callback.
     */
    List<String> localPicPaths = new ArrayList<>();
    List<String> hasUploadPaths = new ArrayList<>();
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, which looks the bound views up in
        // it, and the init methods below rely on those bound fields.
        setContentView(R.layout.activity_order_comment);
        ButterKnife.bind(this);
        orderCommentPresenter = new OrderCommentPresenter(this);
        initTitle();
        initBundle();
        initPic();
        initRV();
    }
    
    private void initBundle() {
        // The caller must put an OrderListItemEntity under this key. The post step later reads
        // orders and items from it.
        orderListEntity = (OrderListItemEntity) getIntent().getSerializableExtra("data_for_order_comment_entity");
        comment_produce_item_View.setData(orderListEntity);
    }
    
    private void initTitle() {
        title_TV.setText("发表评论");
        // The shared title bar's right button is disabled as well as hidden, so it cannot fire on
        // this screen.
        right_TV.setEnabled(false);
        right_TV.setVisibility(View.GONE);
        post_comment_TV.setText("发表评价");
        comment_anonymous_TV.setText("匿名评价");
    }
    
    private void initRV() {
        picSelectAdapter = new PicSelectAdapter(this);
        picSelectAdapter.setOnItemClickListener(this);
        // Lays the picture cells out in four columns that grow downward.
        pic_RV.setLayoutManager(new StaggeredGridLayoutManager(4,
                StaggeredGridLayoutManager.VERTICAL));
        pic_RV.setAdapter(picSelectAdapter);
    }
    
    private void initPic() {
        mSelectPicturePopupWindow = new SelectPicturePopupWindow(this);
        mSelectPicturePopupWindow.setOnSelectedListener(this);
    }
    
    protected void selectPicture() {
        mSelectPicturePopupWindow.showPopupWindow(this);
    }
    
    @Override
    public void OnSelected(View v, int position) {
        // Positions follow the popup rows: 0 is the camera, 1 is the gallery and 2 is cancel. Any
        // other value does nothing.
        switch (position) {
            case 0: // 相机拍照
                takePhoto();
                break;
            case 1: // 相册挑选
                pickFromGallery();
                break;
            case 2: // 取消
                mSelectPicturePopupWindow.dismissPopupWindow();
                break;
            default:
                break;
        }
    }
    
    /**
     * 拍照
     */
    private void takePhoto() {
        // The popup is dismissed first, so it is not still showing when the camera returns.
        mSelectPicturePopupWindow.dismissPopupWindow();
        // 跳转到调用系统相机
        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The name is the external storage root, then the time stamp from getCurrentTimeStr, then
        // "photo.png". The camera is told to write to that file through a file Uri.
        mTempPhotoPath = Environment.getExternalStorageDirectory() + File.separator + getCurrentTimeStr() + "photo.png";
        takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mTempPhotoPath)));
        startActivityForResult(takeIntent, CAMERA_REQUEST_CODE);
    }
    
    /**
     * 根据系统时间生成文件名中的时间部分
     */
    private String getCurrentTimeStr() {
        // The pattern carries its own leading underscore, so the result joins directly before
        // "photo.png". It resolves to whole seconds.
        SimpleDateFormat dateFormat = new SimpleDateFormat("_yyyyMMdd_HHmmss");
        Date date = new Date(System.currentTimeMillis());
        return dateFormat.format(date);
    }
    
    /**
     * 从相册挑选
     */
    private void pickFromGallery() {
        mSelectPicturePopupWindow.dismissPopupWindow();
        
        // 跳转到调用系统图库
        Intent pickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickIntent.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(pickIntent, GALLERY_REQUEST_CODE);
    }
    
    @OnClick({R.id.rl_simple_title_bar_return, R.id.tv_order_comment_post_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_simple_title_bar_return:
                finish();
                break;
            case R.id.tv_order_comment_post_comment:
                // A mismatch in counts shows the busy-network toast and sends nothing.
                if (hasUploadPaths.size() == localPicPaths.size()) {
                    String pathStr = "";
                    // Joins the uploaded paths with commas and leaves no comma after the last one
                    // when the first path is non-empty. For example, ["a", "b"] becomes "a,b".
                    for (int i = 0; i < hasUploadPaths.size(); i++) {
                        if (i == hasUploadPaths.size() - 1 && !hasUploadPaths.get(0).equals("")) {
                            pathStr += hasUploadPaths.get(i);
                        } else {
                            pathStr += hasUploadPaths.get(i) + ",";
                        }
                    }
                    String comment = comment_content_ET.getText().toString().trim();
                    // Trimming first means a comment made only of spaces is rejected like an empty
                    // one, and no request is built.
                    if (comment.equals("")) {
                        GlobalUtil.shortToast("评价内容不能为空哦!");
                        return;
                    }
                    boolean isActive = comment_anonymous_CB.isChecked();
                    //封装成一个map请求.
                    
                    Map<String, String> params;
                    params = new HashMap<>();
                    params.put("originalAssessmentContent1", comment);
                    // A checked anonymous box is sent as "0" and an unchecked one as "1".
                    params.put("isActive", isActive ? "0" : "1");
                    params.put("photos", pathStr);
                    // Takes the id of the first item in the first order. That order and item must
                    // exist, or this line throws. Concatenating with "" turns the id into a
                    // string.
                    params.put("orderItemId", orderListEntity.orders.get(0).items.get(0).orderItemId+"");
                    orderCommentPresenter.uploadComment(params);
                } else {
                    GlobalUtil.shortToast("目前网络繁忙,请稍后上传评价!");
                }
                break;
        }
    }
    
    @Override
    public void onItemClick() {
        selectPicture();
    }
    
    @Override
    public void onItemDelete(int position) {
    }
    
    @Override
    public void afterUploadCommentView(String path) {
        // Paths are appended in arrival order, and that order becomes their order in the "photos"
        // parameter.
        hasUploadPaths.add(path);
    }
    
    @Override
    public void afterUploadComment() {
        // A successful post closes the screen after the toast.
        GlobalUtil.shortToast("评价成功");
        finish();
    }
}
