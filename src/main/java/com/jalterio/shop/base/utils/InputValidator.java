/*
 * Keeps a submit-style button enabled only while a form is complete. Every registered EditText
 * must be non-empty, every CheckEdiText must fully match its regex, and an optional CheckBox must
 * be checked. One shared TextWatcher and the checkbox listener rerun validate on each change.
 * validate passes its result to setLoginButtonEnable, which swaps the background drawable, sets
 * the text color and toggles enabled and clickable. Set the button first through mapping or
 * button, because validate changes nothing while no button is set.
 */
package com.jalterio.shop.base.utils;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用于登录注册页面button enable状态的改变<br/>
 * 通过mapping()方法将button绑定到其下交互的editext<br/>
 * 也可以直接调用addCheckEdiText方法
 */
public class InputValidator {

    /**
     * One watcher instance is added to every watched field, so an edit in any field revalidates
     * the whole form.
     */
    MyTextWatcher myTextWatcher = new MyTextWatcher();
    private String text = null;
    private boolean isValidate;
    private List<EditText> ets = new ArrayList<EditText>();
    /**
     * Fields that must match a regex rather than only be non-empty; filled by addCheckEdiText.
     */
    private List<CheckEdiText> cets = new ArrayList<CheckEdiText>();

    private View button;
    private CheckBox checkBox;

    /**
     * Color resource ids, not color values: setTextColor resolves them through getColor, and 0
     * leaves the text color unchanged for that state.
     */
    private int enableTextColor;
    private int disableTextColor;

    /**
     * Drawable resource ids; a value of 0 skips the background change for that state.
     */
    private int enableBackgroundDrawableId;
    private int disableBackgroundDrawableId;

    /**
     * When non-zero, this color resource is used in both states and overrides the enable and
     * disable colors.
     */
    private int textColorResourceId;

    public InputValidator(View button, int enableBackgroundDrawable, int disableBackgroundDrawable,
                          int textColorResourceId){
        this.button = button;
        this.enableBackgroundDrawableId = enableBackgroundDrawable;
        this.disableBackgroundDrawableId=disableBackgroundDrawable;
        this.textColorResourceId = textColorResourceId;
    }

    public InputValidator(View button, int enableTextColor, int disableTextColor) {
        this.button = button;
        this.enableTextColor = enableTextColor;
        this.disableTextColor = disableTextColor;
    }

    /**
     * Disables the button immediately, so it stays off until a later validate finds the form
     * complete.
     */
    public void button(View button) {
        this.button = button;
        buttonEnabled(false);
    }

    public void submit() {
        button.performClick();
    }

    /**
     * Registers the field for the emptiness check and also attaches the shared watcher.
     */
    public void text(EditText et) {
        addListener(et);
        et.addTextChangedListener(myTextWatcher);
    }

    /**
     * Order matters: the button is set and disabled, the fields are registered, then one validate
     * sets the real starting state; e.g. if every field is already filled, the button is enabled
     * at once.
     */
    public void mapping(View v, EditText... ets) {
        button(v);
        for (EditText e : ets) {
            text(e);
        }
        validate();
    }

    public void mapping(View v, int intValue, EditText... ets){
        button(v);
        for(EditText e : ets){
            text(e);
        }
        validate();
    }
    /**
     * The checkbox is stored before mapping runs, so the first validate already requires it to be
     * checked; toggling it also revalidates.
     */
    public void mapping(View v, CheckBox cb, EditText... ets) {
        checkBox = cb;
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                validate();
            }
        });
        mapping(v, ets);//进入监听
    }

    private void addListener(EditText et) {
        // Removing and then adding keeps each EditText in the list only once, even when it is
        // registered twice, and moves it to the end.
        if (ets == null)
            ets = new ArrayList<EditText>();
        if (ets.contains(et)) {
            ets.remove(et);
        }
        ets.add(et);
    }

    @SuppressLint("ResourceAsColor")
    private boolean validate() {
        // With no button there is nothing to update, so the form counts as valid and no view is
        // touched.
        if (button != null) {
            // Starts true and any failing check clears it; all checks still run, e.g. one empty
            // field plus an unchecked box gives false.
            isValidate = true;
            for (EditText e : ets) {
                if (e != null) {
                    text = e.getText().toString();
                    if (TextUtils.isEmpty(text))
                        isValidate = false;
                }
            }
            // A null entry is skipped rather than failing the form.
            for(CheckEdiText e: cets){
                if(e!=null){
                    if(!e.inputIsMatches()){
                        isValidate= false;
                    }
                }
            }

            if (checkBox != null && !checkBox.isChecked()) {// 验证协议不通过不能登陆
                isValidate = false;
            }
            setLoginButtonEnable(isValidate);
            return isValidate;
        } else {
            return true;
        }
    }

    /**
     * Enabled and clickable are set together, so the view both looks disabled and ignores taps.
     */
    private void buttonEnabled(boolean enabled) {
        if (enabled) {
            button.setClickable(true);
            button.setEnabled(true);
            setTextColor(enabled);
        } else {
            button.setClickable(false);
            button.setEnabled(false);
            setTextColor(enabled);
        }
    }

    private void setTextColor(View button, int color) {
        if (button instanceof TextView) {
            setTextViewColor(button, color);
        } else {
            setViewColor(button, color);

        }
    }

    private void setTextColor(){
        if(button instanceof Button) {
            ((Button)button).setTextColor(textColorResourceId);
        }
        if(button instanceof TextView){
            ((TextView)button).setTextColor(button.getContext().getResources().getColor(textColorResourceId));
        }
    }

    /**
     * Because Button extends TextView, a Button passes through both branches, and the second call,
     * which resolves the resource id through getColor, sets the color that remains.
     */
    private void setTextColor(boolean isEnabled) {
        if(button instanceof Button&&textColorResourceId!=0) {
            ((Button)button).setTextColor(textColorResourceId);
        }
        if(button instanceof TextView){
            if(textColorResourceId!=0){
                ((TextView)button).setTextColor(button.getContext().getResources().getColor(textColorResourceId));
            }else{
                if(isEnabled){
                    if(enableTextColor!=0){
                        ((TextView)button).setTextColor(button.getContext().getResources().getColor(enableTextColor));
                    }
                }else{
                    if(disableTextColor!=0)
                    ((TextView)button).setTextColor(button.getContext().getResources().getColor(disableTextColor));
                }
            }
        }
    }

    private void setViewColor(View parentView, int color) {
        ViewGroup vg = (ViewGroup) parentView;
        if (vg != null) {
            for (int i = 0; i < vg.getChildCount(); i++) {
                View v = vg.getChildAt(i);
                if (v instanceof TextView) {
                    setTextViewColor(v, color);
                    break;
                }
            }
        }
    }

    private void setTextViewColor(View v, int color) {
        TextView tv = (TextView) v;
        tv.setTextColor(color);
    }

    /**
     * Public, so callers can force the state; the next text change or checkbox toggle reruns
     * validate and may replace it.
     */
    public void setLoginButtonEnable(boolean enable){
        if (button != null) {
            if (enable) {
                if(enableBackgroundDrawableId!=0){
                    this.button.setBackgroundResource(enableBackgroundDrawableId);
                }
            } else {
                if(disableBackgroundDrawableId!=0){
                    this.button.setBackgroundResource(disableBackgroundDrawableId);
                }
            }
        }
        setTextColor(enable);
        buttonEnabled(enable);
    }

    /**
     * 添加检测
     * @param et
     */
    public void addCheckEdiText(CheckEdiText et){
        if (ets == null)
            cets = new ArrayList<CheckEdiText>();
        // Uses the same remove-then-add step as addListener, then validates at once, so a newly
        // added empty or non-matching field disables the button immediately.
        if (cets.contains(et)) {
            cets.remove(et);
        }
        cets.add(et);
        et.editText.addTextChangedListener(myTextWatcher);
        //  开始检测
        validate();
    }

    class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only the after-change hook is used, so validate sees the final text of each edit.
            validate();
        }
    }

    /**
     * Pairs a field with a regex type; the pattern is compiled once in the constructor and reused
     * for every check.
     */
    public static class CheckEdiText{

        EditText editText;
        RegexCheckTypeEnum checkTypeEnum;
        Pattern p;

        public CheckEdiText(EditText editText, RegexCheckTypeEnum checkTypeEnum) {
            this.editText = editText;
            this.checkTypeEnum = checkTypeEnum;
            initCheckPattern();
        }

        private void initCheckPattern(){

            p = Pattern.compile(checkTypeEnum.value);

        }

        public boolean inputIsMatches(){
            Matcher m = p.matcher(editText.getText().toString());
            // matches() requires the whole text to fit the pattern, not just part of it; e.g.
            // PhoneNum rejects a 12-digit entry.
            return m.matches();
        }
    }
    public static void main(String[] args){
        // Prints false: "1582e" has 5 characters, below the password minimum of 6.
        Matcher m = Pattern.compile(RegexCheckTypeEnum.PassWord.value).matcher("1582e");

        System.out.println(m.matches());
    }

    /**
     * PhoneNum accepts exactly 11 digits; PassWord accepts 6 to 20 ASCII letters or digits, and
     * its negative lookahead rejects all-digit input, e.g. "123456" fails while "12345a" passes.
     */
    public enum RegexCheckTypeEnum {
        //电话号码正则表达式
        PhoneNum("^[0-9]{11,11}$"),
        //邮箱正则表达式
        Email("^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$"),
        //密码最短6位最长20,必须有一个字母
        PassWord("^(?!(?:\\d*$))[A-Za-z0-9]{6,20}$");




        private final String value;

        RegexCheckTypeEnum(String v){
            this.value = v;
        }
    }

    /**
     * 设置输入框有文字时的颜色
     * @param enableTextColor
     */
    public void setEnableTextColor(int enableTextColor) {
        // Expects a color resource id, because setTextColor resolves it with getColor; it has no
        // effect while textColorResourceId is non-zero.
        this.enableTextColor = enableTextColor;
    }

    /**
     * 设置输入框没有文字时的颜色
     * @param disableTextColor
     */
    public void setDisableTextColor(int disableTextColor) {
        this.disableTextColor = disableTextColor;
    }
}
