// Placeholder: completed by the issue "Images".
package com.file.manager.filebrowser.activity;

import com.file.manager.filebrowser.Model.MediaFileListModel;

import java.util.ArrayList;

public class FullImageViewActivity extends BaseActivity {
    public void setData(ArrayList<MediaFileListModel> list) {
    }
}
