/*
 * Callbacks for the address edit screen after an address is updated or created.
 */
package com.jalterio.shop.mine.ui;

import com.jalterio.shop.mine.model.AddressEntity;

public interface IAddressEditView {

    void afterUpdate();
    void afterCreateAddress(AddressEntity addressEntity);
}
