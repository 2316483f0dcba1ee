/*
 * Stand-in for thoughtbot's expandable RecyclerView library (see ExpandableGroup): told of a tap
 * on the group at a flat position; true keeps the group from toggling.
 */
package com.thoughtbot.expandablerecyclerview.listeners;

public interface OnGroupClickListener {
    boolean onGroupClick(int flatPos);
}
