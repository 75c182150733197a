/*
 * Formats prices for display and computes price differences. getFormatPriceString turns a float
 * into a "¥ int.dd" SpannableString, with separate text sizes for the integer and decimal parts.
 * calculateDiffPrice does its subtraction in BigDecimal.
 */
package com.jalterio.shop.base.utils;

import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;

import java.math.BigDecimal;

public class PriceUtil {


    /**
     * 根据传入的价格格式化字符串  注意 16 12 的单位是dip
     * @param price  价格 例如:16.00 ; 16.5059 ; 16
     * @return 形如: "¥ 16.00"
     */
    public static SpannableString getFormatPriceString(float price){
        return getFormatPriceString(price, 16, 12);
    }

    /**
     * 获取自定义大小的 价格字符串
     * @param price             传入的价格
     * @param interSize         整数位 大小
     * @param decimalSize       小数位大小
     * @return
     */
    public static SpannableString getFormatPriceString(float price, int interSize, int decimalSize){
        // The text comes from Float.toString, e.g. 16f gives "16.0" and 16.5059f gives "16.5059".
        String pString = String.valueOf(price);
        String iString;
        String dString;
        int iOP = pString.indexOf(".");
        if(iOP == -1){      //  没有小数点时 补成 .00
            dString = "00";
            iString = pString;
        }else {
            // Decimals are cut to two digits, not rounded: "5059" becomes "50", and a single "0"
            // is padded to "00".
            dString = pString.substring(iOP + 1);
            if(dString.length() <= 1){
                dString += "0";
            }else if(dString.length() >= 2){
                dString = dString.substring(0, 2);
            }
            iString = pString.substring(0, iOP);
        }

        // e.g. 16.5059f gives "¥ 16.50".
        String finalPString = "¥ " + iString + "." + dString;
        //生成SpannableString对象
        Log.i("最后生成的价格字符串: ", finalPString);
        // The +2 covers the "¥ " prefix: for "¥ 16.50", the integer size applies to indexes 0 to 4
        // ("¥ 16") and the decimal size to 4 to 7 (".50"); the true flag makes both sizes dip.
        SpannableString msp = new SpannableString(finalPString);
        //利用AbsoluteSizeSpan来改变字体大小
        msp.setSpan(new AbsoluteSizeSpan(interSize, true), 0, iString.length() + 2,  //局部改变大小
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(new AbsoluteSizeSpan(decimalSize, true), iString.length() + 2 ,  //局部改变大小
                finalPString.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        return msp;

    }

    /**
     * 根据向后台提交的实际支付价格 和 后台传入的回佣金额计算 差值
     * @param conditionPrice     后台传入的回佣金额
     * @param realCost      用户在当前填写订单页 实际需要支付的现金金额  ( 包括优惠券 运费 价格综合计算 )
     * @return  差值
     */
    public static float calculateDiffPrice(float conditionPrice ,float realCost){

        BigDecimal tempDiff = new BigDecimal("0.00");
        // Building from String.valueOf keeps the float's short decimal text, so 100.0f minus 85.5f
        // gives exactly 14.5 without binary rounding noise; the result is negative when realCost
        // exceeds conditionPrice.
        BigDecimal bdConditionPrice = new BigDecimal(String.valueOf(conditionPrice));
        BigDecimal bdRealCost = new BigDecimal(String.valueOf(realCost));
        tempDiff = tempDiff.add(bdConditionPrice.subtract(bdRealCost));
        return tempDiff.floatValue();
    }
}
