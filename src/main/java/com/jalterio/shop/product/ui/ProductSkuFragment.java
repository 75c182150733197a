/*
 * Shows a product's SKU details as plain text: name, brand, package unit and SKU code, then the
 * maker's name, licence code, address and phone. The entity is read from the fragment arguments in
 * onCreate and copied into the bound TextViews once the view exists; nothing refreshes them
 * afterwards.
 */
package com.jalterio.shop.product.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalterio.shop.R;
import com.jalterio.shop.product.model.ProductDetailEntity;

public class ProductSkuFragment extends Fragment {

  /**
   * Set in onCreate and null when the arguments lack it; whenever it is non-null, its product and
   * company must be non-null too, because onViewCreated dereferences both.
   */
  ProductDetailEntity entity;

  @BindView(R.id.tv_product_detail_sku_fragment_product_name)
  TextView prodName_TV;
  @BindView(R.id.tv_product_detail_sku_fragment_brand_name)
  TextView brandName_TV;
  @BindView(R.id.tv_product_detail_sku_fragment_package_unit)
  TextView packageUnit_TV;
  @BindView(R.id.tv_product_detail_sku_fragment_country_bar_code)
  TextView barCode_TV;
  @BindView(R.id.tv_product_detail_sku_fragment_manufacture_name)
  TextView manufactureName_TV;
  @BindView(R.id.tv_product_detail_sku_fragment_product_license)
  TextView productLicense_TV;
  @BindView(R.id.tv_product_detail_sku_fragment_manufacture_address)
  TextView mAddress_TV;
  @BindView(R.id.tv_product_detail_sku_fragment_tel)
  TextView tel_TV;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // getArguments() must be non-null; the key is shared with the other product detail fragments,
    // so the same Bundle serves them all.
    entity = (ProductDetailEntity) getArguments().getSerializable("data_for_product_detail_fragment_detail_entity");
  }

  @Override
  public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_product_sku_info, null, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Without an entity the TextViews keep whatever text the layout gives them.
    if (entity != null) {
      // Each null or empty value is written as an empty string, so for example a null brandName
      // clears brandName_TV rather than leaving layout text.
      prodName_TV.setText(TextUtils.isEmpty(entity.product.name) ? "" : entity.product.name);
      brandName_TV.setText(TextUtils.isEmpty(entity.product.brandName) ? "" : entity.product.brandName);
      packageUnit_TV.setText(TextUtils.isEmpty(entity.packageUnit) ? "" : entity.packageUnit);
      barCode_TV.setText(TextUtils.isEmpty(entity.skuCode) ? "" : entity.skuCode);

      // These four come from the company record rather than the product, so entity.company is
      // dereferenced for each.
      manufactureName_TV.setText(TextUtils.isEmpty(entity.company.companyName) ? "" : entity.company.companyName);
      productLicense_TV.setText(TextUtils.isEmpty(entity.company.xkCode) ? "" : entity.company.xkCode);
      mAddress_TV.setText(TextUtils.isEmpty(entity.company.companyAddress) ? "" : entity.company.companyAddress);
      tel_TV.setText(TextUtils.isEmpty(entity.company.tel) ? "" : entity.company.tel);
    }
  }
}
