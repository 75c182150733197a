// Stand-in for MagicIndicator's SimplePagerTitleView, written from the app's callers: a centred,
// single-line tab title in the normal colour, switched to the selected colour while its page is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class SimplePagerTitleView extends TextView implements IPagerTitleView {

    private int normalColor = Color.DKGRAY;
    private int selectedColor = Color.BLACK;
    private boolean selected;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        setTextColor(normalColor);
    }

    /**
     * Setting a colour here recolours the text at once. MagicIndicator's SimplePagerTitleView only
     * stores it until the next onSelected or onDeselected call.
     */
    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        applyColor();
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        applyColor();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        selected = true;
        applyColor();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        selected = false;
        applyColor();
    }

    private void applyColor() {
        setTextColor(selected ? selectedColor : normalColor);
    }
}
