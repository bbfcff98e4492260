/*
 * Opens the shop screen: on creation it runs the base activity's setup and then sets activity_shop
 * as the content view.
 */
package ir.ralteria.tamukandroidclient.ui.shop;

import android.os.Bundle;

import app.bravitia.R;

import base.BaseActivity;

public class ShopActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
    }
}
