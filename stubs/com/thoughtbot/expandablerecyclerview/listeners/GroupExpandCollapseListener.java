/*
 * Stand-in for thoughtbot's expandable RecyclerView library (see ExpandableGroup): told when a
 * group with children opens or closes.
 */
package com.thoughtbot.expandablerecyclerview.listeners;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

public interface GroupExpandCollapseListener {
    void onGroupExpanded(ExpandableGroup group);

    void onGroupCollapsed(ExpandableGroup group);
}
