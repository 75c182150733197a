/*
 * Binds the city match row holder's name text and clickable container to its layout and releases
 * them on unbind. unbind must follow a construction and may run only once.
 */
package com.jalterio.shop.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalterio.shop.R;

public class CityArticleAdapter$CityMatchItemViewHolder_ViewBinding<T extends CityArticleAdapter.CityMatchItemViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public CityArticleAdapter$CityMatchItemViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field name appears in the exception thrown when this id is missing or the
        // view is not a TextView.
        target.cityName_TV = Utils.findRequiredViewAsType(source, R.id.tv_adapter_item_city_search_match_city_name, "field 'cityName_TV'",
                TextView.class);
        target.matchItemWhole_RL = Utils.findRequiredViewAsType(source, R.id.rl_adapter_item_city_search_match_city_whole,
                "field 'matchItemWhole_RL'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.cityName_TV = null;
        target.matchItemWhole_RL = null;

        // Nulling target makes any later unbind throw at the check above.
        this.target = null;
    }
}
