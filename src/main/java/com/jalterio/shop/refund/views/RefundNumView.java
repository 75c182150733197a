/*
 * A quantity stepper for refunds: a minus image, a number label and a plus image, with the views
 * bound by field injection after initViews inflates the layout. The count starts at 1 and can be
 * capped by setData. addOrAddNum moves it by one within 1..maxValue and shows a toast at either
 * limit, while setCurValue writes the field and the label as given.
 */
package com.jalterio.shop.refund.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BenLinearLayout;
import com.jalterio.shop.base.utils.GlobalUtil;

public class RefundNumView extends BenLinearLayout {
    @BindView(R.id.iv_view_refund_sub)
    ImageView sub_IV;
    @BindView(R.id.tv_view_refund_num_input)
    TextView num_TV;
    @BindView(R.id.iv_view_refund_add)
    ImageView add_IV;

    /**
     * Upper bound for increments. It stays 0 until setData runs, and since curValue starts at 1,
     * the check 1 >= 0 sends every increment to the error toast.
     */
    private int maxValue = 0;
    private int curValue = 0;

    public RefundNumView(Context context) {
        super(context);
    }

    public RefundNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        contentView = inflate(mContext, R.layout.view_refund_num, this);
        // Binding must follow the inflate call so that the looked-up ids exist under this view.
        ButterKnife.bind(this);

        curValue = 1;
        num_TV.setText(String.valueOf(curValue));
    }

    public void setData(int max){
        maxValue = max;
    }

    public void setCurValue(int value){
        curValue = value;
        num_TV.setText(curValue + "");
    }

    public int getCurValue(){
        return curValue;
    }

    private void addOrAddNum(boolean isAdd){
        if(!isAdd){
            if(curValue <= 1){
                GlobalUtil.shortToast(getResources().getString(R.string.refund_sub_num_error_tips));
            }else{
                curValue --;
                num_TV.setText(String.valueOf(curValue));
            }
        }else{
            if(curValue >= maxValue){
                GlobalUtil.shortToast(getResources().getString(R.string.refund_add_num_error_tips));
            }else{
                curValue ++;
                num_TV.setText(String.valueOf(curValue));
            }
        }
    }
}
