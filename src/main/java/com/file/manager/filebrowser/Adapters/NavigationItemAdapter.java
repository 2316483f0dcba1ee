package com.file.manager.filebrowser.Adapters;

/**
 * Drawer adapter of flat navigation items; the drawer uses NavigationExpandableAdapter.
 */
public class NavigationItemAdapter {
}
