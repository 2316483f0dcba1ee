package com.file.manager.filebrowser.Model;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

/**
 * A drawer entry, with its icon and its child entries.
 */
public class NavigationItem extends ExpandableGroup<NavigationSubItem> {
    private final int iconResId;

    public NavigationItem(String title, List<NavigationSubItem> items, int iconResId) {
        super(title, items);
        this.iconResId = iconResId;
    }

    public int getIconResId() {
        return iconResId;
    }
}
