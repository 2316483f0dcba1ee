/*
 * Callback interface that receives the int position of a clicked item.
 */
package com.file.manager.filebrowser.activity;

public interface OnItemClickListner {
    void onItemClick(int position);
}
