package com.jalterio.shop.community.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.jalterio.shop.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 名称 描述：图文混排的编辑器
 * A vertical list of blocks: text blocks (EditText) and image blocks (ImageView holding a URL).
 * It always starts with one text block, and every inserted image is followed by a text block, so
 * the cursor always has somewhere to go.
 */
public class RichTextEditor extends ScrollView {

    /**
     * Prefix of an image block in getListContent; FlateReplyActivity strips it again.
     */
    public static final String IMAGE_PREFIX = "<imgURL:";

    private LinearLayout allLayout;
    private EditText lastFocusEdit;
    private int editPadding;

    private OnFocusChangeListener focusListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                lastFocusEdit = (EditText) v;
            }
        }
    };

    private OnKeyListener keyListener = new OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                return onBackspaceAtStart((EditText) v);
            }
            return false;
        }
    };

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        editPadding = dip2px(8);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        addView(allLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setFillViewport(true);
        // A tap on the empty area below the blocks puts the cursor at the end of the last text block.
        allLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText last = lastEditText();
                if (last != null) {
                    last.requestFocus();
                    last.setSelection(last.getText().length());
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(last, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
            }
        });
        EditText first = createEditText(getResources().getString(R.string.community_rich_editor_hint));
        allLayout.addView(first, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lastFocusEdit = first;
    }

    private int dip2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private EditText createEditText(String hint) {
        EditText editText = new EditText(getContext());
        editText.setBackgroundDrawable(null);
        editText.setGravity(Gravity.TOP | Gravity.LEFT);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        editText.setTextColor(getResources().getColor(R.color.color_c2_dark));
        editText.setPadding(editPadding, editPadding, editPadding, editPadding);
        editText.setHint(hint);
        editText.setOnFocusChangeListener(focusListener);
        editText.setOnKeyListener(keyListener);
        return editText;
    }

    private ImageView createImageView(String url) {
        ImageView imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setPadding(editPadding, editPadding / 2, editPadding, editPadding / 2);
        imageView.setTag(R.id.tag_rich_text_image_url, url);
        Glide.with(getContext()).load(url).placeholder(R.mipmap.loading_wait_ben).error(R.mipmap.loading_wait_ben).into(imageView);
        return imageView;
    }

    private EditText lastEditText() {
        for (int i = allLayout.getChildCount() - 1; i >= 0; i--) {
            if (allLayout.getChildAt(i) instanceof EditText) {
                return (EditText) allLayout.getChildAt(i);
            }
        }
        return null;
    }

    private EditText currentEdit() {
        if (lastFocusEdit == null || lastFocusEdit.getParent() != allLayout) {
            lastFocusEdit = lastEditText();
        }
        return lastFocusEdit;
    }

    /**
     * Inserts text at the cursor of the text block that had focus last (at its end if it has no
     * cursor) and puts the cursor after it.
     */
    public void insertText(String text) {
        if (text == null) {
            return;
        }
        EditText editText = currentEdit();
        Editable editable = editText.getText();
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start < 0 || end < 0) {
            start = end = editable.length();
        }
        editable.replace(Math.min(start, end), Math.max(start, end), text);
        editText.setSelection(Math.min(start, end) + text.length());
        editText.requestFocus();
    }

    /**
     * Splits the focused text block at its cursor and puts an image block showing url between the
     * two halves. The text after the cursor moves to a new text block, which gets the focus.
     */
    public void insertImageByURL(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        EditText editText = currentEdit();
        String text = editText.getText().toString();
        int cursor = editText.getSelectionStart();
        if (cursor < 0 || cursor > text.length()) {
            cursor = text.length();
        }
        String before = text.substring(0, cursor);
        String after = text.substring(cursor);
        editText.setText(before);
        int index = allLayout.indexOfChild(editText);
        allLayout.addView(createImageView(url), index + 1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        EditText next = createEditText("");
        next.setText(after);
        allLayout.addView(next, index + 2, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        next.requestFocus();
        next.setSelection(0);
        lastFocusEdit = next;
    }

    /**
     * Backspace at the very start of a text block that follows an image removes that image and
     * joins the text with the block above it.
     */
    private boolean onBackspaceAtStart(EditText editText) {
        if (editText.getSelectionStart() != 0 || editText.getSelectionEnd() != 0) {
            return false;
        }
        int index = allLayout.indexOfChild(editText);
        if (index <= 0 || !(allLayout.getChildAt(index - 1) instanceof ImageView)) {
            return false;
        }
        allLayout.removeViewAt(index - 1);
        View above = index - 2 >= 0 ? allLayout.getChildAt(index - 2) : null;
        if (above instanceof EditText) {
            EditText aboveEdit = (EditText) above;
            int join = aboveEdit.getText().length();
            aboveEdit.getText().append(editText.getText());
            allLayout.removeView(editText);
            aboveEdit.requestFocus();
            aboveEdit.setSelection(join);
            lastFocusEdit = aboveEdit;
        }
        return true;
    }

    /**
     * The blocks in order: a text block as its plain text, an image block as "<imgURL:" + url.
     */
    public List<String> getListContent() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            if (child instanceof EditText) {
                list.add(((EditText) child).getText().toString());
            } else if (child instanceof ImageView) {
                Object url = child.getTag(R.id.tag_rich_text_image_url);
                if (url != null) {
                    list.add(IMAGE_PREFIX + url);
                }
            }
        }
        return list;
    }

    /**
     * All blocks of getListContent, one per line.
     */
    public String getContent() {
        return TextUtils.join("\n", getListContent());
    }
}
