/*
 * Row model for the shared RecyclerView adapter, pairing a view type with an untyped payload and a
 * selection flag; BenBaseAdapter reads getViewType to pick each row's type.
 */
package com.jalterio.shop.base.adapter;

public class BenAdapterItem {
    public boolean isSelected ;
    public int viewType;
    /**
     * -1 until a caller assigns the item's place in its list.
     */
    public int posInList = -1;
    private Object data;
    public int position;

    public BenAdapterItem() {

    }

    public BenAdapterItem(int viewType, Object data) {
        this.viewType = viewType;
        this.data = data;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public int getViewType() {
        return viewType;
    }

    public Object getData() {
        return data;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
