/*
 * Stand-in for thoughtbot's expandable RecyclerView library (see models.ExpandableGroup): lists
 * groups and the children of open groups as one flat list. A tap on a group tells the click
 * listener, then opens or closes the group when it has children.
 */
package com.thoughtbot.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandCollapseListener;
import com.thoughtbot.expandablerecyclerview.listeners.OnGroupClickListener;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnGroupClickListener {
    private static final int GROUP = 2;
    private static final int CHILD = 1;
    private final List<? extends ExpandableGroup> groups;
    /**
     * Open state lives only in this array, so it is lost with the adapter; the library's adapter
     * can save and restore it through onSaveInstanceState and onRestoreInstanceState.
     */
    private final boolean[] expanded;
    private OnGroupClickListener groupClickListener;
    private GroupExpandCollapseListener expandCollapseListener;

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
        this.expanded = new boolean[groups.size()];
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        this.groupClickListener = listener;
    }

    public void setOnGroupExpandCollapseListener(GroupExpandCollapseListener listener) {
        this.expandCollapseListener = listener;
    }

    /** Group index at [0] and child index at [1] (-1 for the group row itself). */
    private int[] unflatten(int flatPos) {
        int position = flatPos;
        for (int group = 0; group < groups.size(); group++) {
            if (position == 0) {
                return new int[]{group, -1};
            }
            position--;
            int children = expanded[group] ? groups.get(group).getItemCount() : 0;
            if (position < children) {
                return new int[]{group, position};
            }
            position -= children;
        }
        throw new IndexOutOfBoundsException("flat position " + flatPos);
    }

    @Override
    public int getItemCount() {
        int count = groups.size();
        for (int group = 0; group < groups.size(); group++) {
            if (expanded[group]) {
                count += groups.get(group).getItemCount();
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return unflatten(position)[1] < 0 ? GROUP : CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == GROUP) {
            GVH holder = onCreateGroupViewHolder(parent, viewType);
            holder.setOnGroupClickListener(this);
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] place = unflatten(position);
        ExpandableGroup group = groups.get(place[0]);
        if (place[1] < 0) {
            onBindGroupViewHolder((GVH) holder, position, group);
            if (expanded[place[0]]) {
                ((GVH) holder).expand();
            } else {
                ((GVH) holder).collapse();
            }
        } else {
            onBindChildViewHolder((CVH) holder, position, group, place[1]);
        }
    }

    @Override
    public boolean onGroupClick(int flatPos) {
        if (groupClickListener != null && groupClickListener.onGroupClick(flatPos)) {
            return true;
        }
        int group = unflatten(flatPos)[0];
        int children = groups.get(group).getItemCount();
        if (children == 0) {
            return false;
        }
        expanded[group] = !expanded[group];
        notifyItemChanged(flatPos);
        if (expanded[group]) {
            notifyItemRangeInserted(flatPos + 1, children);
            if (expandCollapseListener != null) {
                expandCollapseListener.onGroupExpanded(groups.get(group));
            }
        } else {
            notifyItemRangeRemoved(flatPos + 1, children);
            if (expandCollapseListener != null) {
                expandCollapseListener.onGroupCollapsed(groups.get(group));
            }
        }
        return expanded[group];
    }
}
