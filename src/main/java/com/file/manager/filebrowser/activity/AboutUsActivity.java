// Placeholder: completed by the issue "Settings, help, process viewer, about, ads and billing".
package com.file.manager.filebrowser.activity;

public class AboutUsActivity extends BaseActivity {
}
