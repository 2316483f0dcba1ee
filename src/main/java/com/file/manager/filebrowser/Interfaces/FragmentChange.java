package com.file.manager.filebrowser.Interfaces;

/**
 * The host that a screen asks to show another screen, by index and tag.
 */
public interface FragmentChange {
    void OnFragmentChange(int index, String tag);
}
