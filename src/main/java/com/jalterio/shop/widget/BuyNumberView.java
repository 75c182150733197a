/*
 * A quantity selector that inflates a decrease button, a number and an increase button into itself
 * and binds them. getNum reads the current quantity back from the number text.
 */
package com.jalterio.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.base.BenLinearLayout;

public class BuyNumberView extends BenLinearLayout {

    @BindView(R.id.iv_buy_number_view_decrease)
    ImageView decrease_IV;
    @BindView(R.id.tv_buy_number_view_number)
    TextView num_TV;
    @BindView(R.id.iv_buy_number_view_increase)
    ImageView increase_IV;

    public BuyNumberView(Context context) {
        super(context);
        
    }

    public BuyNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
    }

    @Override
    protected void initViews() {
        // mContext and contentView are inherited from BenLinearLayout, which calls this hook.
        contentView = inflate(mContext, R.layout.view_buy_number_increase_decrease, this);
        ButterKnife.bind(this);

    }

    public int getNum(){
        // Integer.valueOf throws NumberFormatException if the text is empty or is not a whole
        // number.
        return Integer.valueOf(num_TV.getText().toString());
    }


}
