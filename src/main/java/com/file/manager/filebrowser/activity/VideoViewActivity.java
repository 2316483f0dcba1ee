// Placeholder: completed by the issue "Videos".
package com.file.manager.filebrowser.activity;

public class VideoViewActivity extends BaseActivity {
}
