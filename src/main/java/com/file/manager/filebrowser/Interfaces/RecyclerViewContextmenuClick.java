package com.file.manager.filebrowser.Interfaces;

/**
 * Told when an entry of a list's context menu is chosen.
 */
public interface RecyclerViewContextmenuClick {
}
