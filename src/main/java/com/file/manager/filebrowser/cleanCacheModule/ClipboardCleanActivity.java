/*
 * Shows the text of the clipboard's primary clip and, on the delete action, replaces that clip
 * with an empty plain-text clip, returns RESULT_OK to the caller and closes the screen.
 */
package com.file.manager.filebrowser.cleanCacheModule;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.activity.BaseActivity;
import com.file.manager.filebrowser.databinding.ActivityClipboardCleanBinding;

public class ClipboardCleanActivity extends BaseActivity {

    ActivityClipboardCleanBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_clipboard_clean);

        binding.toolbar.setTitle(getString(R.string.title_clipboard));
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getClipboradData();

        // Overwrites the clip with an empty one and closes at once, so the text view is never
        // redrawn; the caller learns of the change only through RESULT_OK.
        binding.deleteLayout.setOnClickListener(view -> {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("", "");
            clipboardManager.setPrimaryClip(clip);

            setResult(RESULT_OK, new Intent());
            this.finish();
        });
    }

    /**
     * Reads only the first item of the primary clip; when there is no clip or the item has no
     * text, the text view keeps what the layout set.
     */
    public void getClipboradData() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        ClipData pData = clipboard.getPrimaryClip();

        if (pData != null) {
            // Clips holding only a URI or intent have no text
            CharSequence clipText = pData.getItemAt(0).getText();
            if (clipText != null) {
                String text = clipText.toString();
                binding.clipboardText.setText(text);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen without setting any result.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
