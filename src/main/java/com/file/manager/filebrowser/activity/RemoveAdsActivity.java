/*
 * Screen that sells one in-app product to turn off ads. onCreate starts an activity-bound Checkout
 * on the app-wide billing object and asks it for the product's details and past purchases. When
 * they arrive, the price is shown on the buy button. A tap on that button starts a purchase flow,
 * but only once that load has set skuData. Success or an already-owned reply both store
 * PREF_IN_APP as true and finish with RESULT_OK and an is_app_purchase extra. Checkout must be
 * handed activity results and stopped in onDestroy.
 */
package com.file.manager.filebrowser.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.Utils.AppController;
import com.file.manager.filebrowser.Utils.PreferencesUtils;
import com.file.manager.filebrowser.databinding.ActivityAdRemoveBinding;

import javax.annotation.Nonnull;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.EmptyRequestListener;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.ProductTypes;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.ResponseCodes;
import org.solovyev.android.checkout.Sku;

public class RemoveAdsActivity extends BaseActivity {

    /**
     * Tied to this activity's lifecycle: started in onCreate, given activity results, stopped in
     * onDestroy.
     */
    private ActivityCheckout mCheckout;

    public static final String LICENSE_KEY = "YOUR_LICENSE_KEY";
    public static final String PRODUCT_ID = "com.file.manager.filebrowser.adsremove";
    ActivityAdRemoveBinding binding;
    /**
     * Null until the inventory load returns; while it is null the buy button does nothing.
     */
    Sku skuData;
    Inventory.Products mSkuDetailsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_ad_remove);

        // Create Checkout instance.
        mCheckout = Checkout.forActivity(this, AppController.getInstance().getBilling());
        // Start checkout
        mCheckout.start();
        reloadInventory();
        initView();

    }

    private void reloadInventory() {
        final Inventory.Request request = Inventory.Request.create();
        request.loadPurchases(ProductTypes.IN_APP);
        request.loadSkus(ProductTypes.IN_APP, PRODUCT_ID);
        // The callback runs later, so the button text and skuData stay unset until it fires; an
        // empty SKU list leaves skuData null and purchase taps are ignored.
        mCheckout.loadInventory(request, new Inventory.Callback() {
            @Override
            public void onLoaded(@Nonnull Inventory.Products products) {
                mSkuDetailsList = products;
                // skuData is assigned on every pass, so after the loop it holds the last SKU
                // listed; only a SKU whose code equals PRODUCT_ID, ignoring case, puts its price
                // on the button.
                for (Sku sku : products.get(ProductTypes.IN_APP).getSkus()) {
                    skuData = sku;
                    if (sku.id.code.equalsIgnoreCase(PRODUCT_ID)) {
                        binding.removeAd.setText(sku.price);
                    }
                }
            }
        });
    }

    public void initView() {
        binding.cancelAd.setOnClickListener(v -> finish());
        binding.removeAd.setOnClickListener(v -> {
            if (mCheckout != null && skuData != null)
                mCheckout.startPurchaseFlow(skuData, null, new PurchaseListener());
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Checkout sees the result first so a purchase flow started from the button can complete
        // and reach PurchaseListener.
        mCheckout.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        mCheckout.stop();
        super.onDestroy();
    }

    private void showToast(String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Handles the outcome of the purchase flow; an already-owned reply is recorded the same way as
     * a fresh purchase.
     */
    private class PurchaseListener extends EmptyRequestListener<Purchase> {
        @Override
        public void onSuccess(@Nonnull Purchase purchase) {
            showToast("Your payment successfully");
            // Stored under PREF_IN_APP so the purchase is remembered after this screen closes.
            PreferencesUtils.saveToPreference(RemoveAdsActivity.this,
                    "PREF_IN_APP", true);
            Intent returnIntent = new Intent();
            returnIntent.putExtra("is_app_purchase", true);
            setResult(Activity.RESULT_OK, returnIntent);
            RemoveAdsActivity.this.finish();
        }

        @Override
        public void onError(int response, @Nonnull Exception e) {
            // ITEM_ALREADY_OWNED means the user holds the product already, so it is recorded like
            // onSuccess; any other code only shows a toast and leaves the screen open for another
            // try.
            if (response == ResponseCodes.ITEM_ALREADY_OWNED) {
                showToast("You have already paid for this subscription plan!");
                PreferencesUtils.saveToPreference(RemoveAdsActivity.this,
                        "PREF_IN_APP", true);
                Intent returnIntent = new Intent();
                returnIntent.putExtra("is_app_purchase", true);
                setResult(Activity.RESULT_OK, returnIntent);
                RemoveAdsActivity.this.finish();
            } else
                showToast("Failed to purchase!Please try again later!");
        }
    }
}
