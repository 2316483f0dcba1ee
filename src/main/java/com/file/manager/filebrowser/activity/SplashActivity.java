/*
 * Launch screen that waits 500 ms, then routes the user and closes. If both storage permissions
 * are held it opens MainActivity and starts four data-loading services; otherwise it opens
 * PermissionActivity. Meanwhile it starts an activity-bound Checkout and loads in-app purchases
 * for the ad-removal product: an owned product sets PREF_IN_APP, and a purchase in the purchased
 * state is consumed. Each consume result, success or a listed error code, starts another inventory
 * load, and any unlisted code throws. It also gets the shared LoadAds instance.
 */
package com.file.manager.filebrowser.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.file.manager.filebrowser.MainActivity;
import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.Services.DuplicatePhotosService;
import com.file.manager.filebrowser.Services.LoadDataService;
import com.file.manager.filebrowser.Services.MusicDataService;
import com.file.manager.filebrowser.Services.VideoDataService;
import com.file.manager.filebrowser.Utils.AppController;
import com.file.manager.filebrowser.Utils.Permission;
import com.file.manager.filebrowser.Utils.PreferencesUtils;
import com.file.manager.filebrowser.ads.LoadAds;

import javax.annotation.Nonnull;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.ProductTypes;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.RequestListener;
import org.solovyev.android.checkout.ResponseCodes;
import org.solovyev.android.checkout.Sku;

public class SplashActivity extends BaseActivity {

    private ActivityCheckout mCheckout;
    LoadAds loadAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The Handler is bound to the main thread's looper, so the routing runs there after 500
        // ms, and finish() is reached on both branches.
        new Handler().postDelayed(() -> {
            if (Permission.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE) && Permission.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                // From Android O an app in the background may not start plain services, so
                // startForegroundService is used on those versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(new Intent(SplashActivity.this, LoadDataService.class));
                    startForegroundService(new Intent(SplashActivity.this, VideoDataService.class));
                    startForegroundService(new Intent(SplashActivity.this, MusicDataService.class));
                    startForegroundService(new Intent(SplashActivity.this, DuplicatePhotosService.class));
                } else {
                    startService(new Intent(SplashActivity.this, LoadDataService.class));
                    startService(new Intent(SplashActivity.this, VideoDataService.class));
                    startService(new Intent(SplashActivity.this, MusicDataService.class));
                    startService(new Intent(SplashActivity.this, DuplicatePhotosService.class));
                }
            } else {
                startActivity(new Intent(SplashActivity.this, PermissionActivity.class));
            }
            finish();
        }, 500);

        // onCreate already runs on the UI thread, so this block runs at once, long before the
        // delayed routing task.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Create Checkout instance.
                mCheckout = Checkout.forActivity(SplashActivity.this, AppController.getInstance().getBilling());
                // Start checkout
                mCheckout.start();
                reloadInventory();
            }
        });

        loadAds = LoadAds.getInstance(this);
    }

    private void reloadInventory() {
        final Inventory.Request request = Inventory.Request.create();
        request.loadPurchases(ProductTypes.IN_APP);
        request.loadSkus(ProductTypes.IN_APP, RemoveAdsActivity.PRODUCT_ID);
        mCheckout.loadInventory(request, new Inventory.Callback() {
            @Override
            public void onLoaded(@Nonnull Inventory.Products products) {
                // For each SKU, a purchase in state PURCHASED is consumed, and isPurchased sets
                // the preference; here the flag is only ever set to true, never cleared.
                final Inventory.Product product = products.get(ProductTypes.IN_APP);
                for (Sku sku : product.getSkus()) {
                    final Purchase purchase = product.getPurchaseInState(sku, Purchase.State.PURCHASED);
                    if (purchase != null) {
                        consume(purchase);
                    }
                    if (product.isPurchased(sku)) {
                        PreferencesUtils.saveToPreference(SplashActivity.this,
                                "PREF_IN_APP", true);
                    }
                }
            }
        });
    }

    /**
     * whenReady waits until billing is connected before the consume request runs; the purchase
     * token tells billing which purchase to consume.
     */
    private void consume(final Purchase purchase) {
        mCheckout.whenReady(new Checkout.EmptyListener() {
            @Override
            public void onReady(@Nonnull BillingRequests requests) {
                requests.consume(purchase.token, makeRequestListener());
            }
        });
    }

    /**
     * Generic so one listener shape fits any request result type; on success the inventory is
     * loaded again, which repeats the consume check on whatever is still purchased.
     */
    private <T> RequestListener<T> makeRequestListener() {
        return new RequestListener<T>() {
            @Override
            public void onSuccess(@Nonnull T result) {
                reloadInventory();
            }

            @Override
            public void onError(int response, @Nonnull Exception e) {
                Log.e("SKUActivity ", "Couldn't complete the purchase", e);
                // Every named code and the four numeric ones reload the inventory; any other code
                // throws a RuntimeException on the thread that delivers the callback.
                switch (response) {
                    case ResponseCodes.OK:
                    case ResponseCodes.USER_CANCELED:
                    case ResponseCodes.ACCOUNT_ERROR:
                    case ResponseCodes.BILLING_UNAVAILABLE:
                    case ResponseCodes.ITEM_UNAVAILABLE:
                    case ResponseCodes.DEVELOPER_ERROR:
                    case ResponseCodes.ERROR:
                    case ResponseCodes.ITEM_ALREADY_OWNED:
                    case ResponseCodes.ITEM_NOT_OWNED:
                        reloadInventory();
                        break;
                    case 10000:
                    case 10001:
                    case 10002:
                    case 10003:
                        reloadInventory();
                        break;
                    default:
                        throw new RuntimeException("unhandled response code received");
                }
            }
        };
    }
}
