/*
 * A quantity stepper made of a minus icon, an editable number field and a plus icon. Taps go to a
 * NumOperateListener when one is set and the view is in cart mode, which is the default. Otherwise
 * the view changes the number itself through setNum, which keeps the value between 1 and 99 and
 * shows a toast for anything outside that range. updateNum adds a delta to the shown number, and
 * getCurrentNum reads the number back.
 */
package com.jalterio.shop.cart.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BenLinearLayout;
import com.jalterio.shop.base.utils.GlobalUtil;

/**
 * 数量加减时行为自定义View
 */
public class NumManagerView extends BenLinearLayout
{
    /**
     * When this is true and a listener is set, plus and minus taps are handed to the listener and
     * the number is not changed here.
     */
    private boolean isForCart = true;
    @BindView(R.id.iv_cart_num_decrease)
    ImageView sub_IV;
    @BindView(R.id.tv_cart_num)
    EditText num_ET;
    @BindView(R.id.iv_cart_num_increase)
    ImageView add_IV;
    public NumManagerView(Context context)
    {
        super(context);
    }
    public NumManagerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    @Override
    protected void initViews()
    {
        contentView = inflate(mContext, R.layout.view_cart_num_view,this);
        ButterKnife.bind(this);

        sub_IV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 1 or below nothing happens, and an empty field reads as 0. Above 1, the else
                // belongs to the inner if, so in cart mode the tap goes to the listener and
                // otherwise the number drops by one.
                if(NumManagerView.this.getCurrentNum()>1)
                    if(listener != null&&isForCart) listener.clickDecreaseBtn();
                    else NumManagerView.this.setNum(NumManagerView.this.getCurrentNum() - 1);
            }
        });
        add_IV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus has no check of its own. Outside cart mode, setNum rejects 99 + 1 = 100 and
                // only shows the maximum toast.
                if(listener != null&&isForCart) listener.clickIncreaseBtn();
                else NumManagerView.this.setNum(NumManagerView.this.getCurrentNum() + 1);
            }
        });
    }
    //设置数量
    public void setNum(int number)
    {
        // A value out of range leaves the field as it is and only shows a toast.
        if(number>99)
        {
            GlobalUtil.shortToast(getResources().getString(R.string.product_detail_confirm_max_num));
            return;
        }
        if(number<1)
        {
            GlobalUtil.shortToast(getResources().getString(R.string.product_detail_confirm_min_num));
            return;
        }
        num_ET.setText(number>0?String.valueOf(number):String.valueOf(1));
    }

    public interface NumOperateListener{
        void clickDecreaseBtn();
        void clickIncreaseBtn();
        void lostFocus(int number);
    }

    public void setListener(NumOperateListener listener) {
        this.listener = listener;
    }

    NumOperateListener listener;

    /**
     *  更新数量
     * @param updateNum 更新的数量值
     * @param isAdd 是否是增加
     */
    public void updateNum(int updateNum,boolean isAdd)
    {
        // When adding and the field shows 0, it stays 0 instead of taking the delta. Otherwise the
        // delta is added, so a negative updateNum lowers the count. Unlike setNum there is no 1 to
        // 99 bound, and Integer.valueOf throws NumberFormatException on empty or non-numeric text.
        if(isAdd)
        {
            if (Integer.valueOf(num_ET.getText().toString()) == 0)
                num_ET.setText(String.valueOf(0));
            else
                num_ET.setText(String.valueOf(Integer.valueOf(num_ET.getText().toString()) + updateNum));
        }
        else{
            num_ET.setText(String.valueOf(Integer.valueOf(num_ET.getText().toString()) + updateNum));
        }

    }
    //获取当前的数量
    public int getCurrentNum()
    {
        // Empty text counts as 0, while non-numeric text throws NumberFormatException from
        // Integer.valueOf.
        return TextUtils.isEmpty(num_ET.getText().toString())?0:Integer.valueOf(num_ET.getText().toString());
    }
    //设置是否用于购物车
    public void setForCart(boolean isForCart)
    {
        this.isForCart = isForCart;
    }
}
