/*
 * Builds the navigation drawer as an expandable list, in which each group is a NavigationItem with
 * a title and icon and its children are NavigationSubItem entries. The theme is read once in the
 * constructor, and both holder types tint their icons and dividers from it when they are created.
 * Tapping a child passes its index within its group to the listener set through
 * setOnChildClickListener. Group taps are handled by the library's group holder, and this holder's
 * expand and collapse hooks draw nothing.
 */
package com.file.manager.filebrowser.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.appthemeengine.util.TintHelper;
import com.file.manager.filebrowser.Model.NavigationItem;
import com.file.manager.filebrowser.Model.NavigationSubItem;
import com.file.manager.filebrowser.R;
import com.file.manager.filebrowser.Utils.ATEUtil;
import com.file.manager.filebrowser.activity.OnItemClickListner;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

public class NavigationExpandableAdapter extends ExpandableRecyclerViewAdapter<NavigationExpandableAdapter.ViewHolder, NavigationExpandableAdapter.SubMenuViewHolder> {


    OnItemClickListner onItemClickListner;
    boolean isDarkTheme;
    Context context;
    public NavigationExpandableAdapter(Context context, List<? extends ExpandableGroup> groups) {
        super(groups);
        this.context=context;
        // Fixed for the life of the adapter, so a theme change only shows in a newly built
        // adapter.
        isDarkTheme = ATEUtil.getATEKey(context).equals("dark_theme");
    }

    public void setOnChildClickListener(OnItemClickListner onItemClickListner){
        this.onItemClickListner=onItemClickListner;
    }

    @Override
    public ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nav_item_layout, parent, false);
        return new ViewHolder(view,viewType,context);
    }

    @Override
    public SubMenuViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_navigation_sub_menu, parent, false);
        return new SubMenuViewHolder(view);
    }

    @Override
    public void onBindChildViewHolder(SubMenuViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        // Each group must be a NavigationItem or the cast throws; childIndex is the position
        // inside this group, not the flat list position.
        final NavigationSubItem subItem = ((NavigationItem) group).getItems().get(childIndex);
        holder.setSubMenuName(subItem.getName());
        holder.navIcon.setImageResource(subItem.getIconResId());

        // The listener is attached on every bind and captures childIndex, so children at the same
        // index in different groups report the same value.
        holder.rootLayout.setOnClickListener(view -> {
            if(onItemClickListner!=null)
                onItemClickListner.onItemClick(childIndex);
        });
    }

    @Override
    public void onBindGroupViewHolder(ViewHolder holder, int flatPosition, ExpandableGroup group) {
        holder.setGroupTitle(group);
    }

    /**
     * Group row holder, which keeps the context passed in by onCreateGroupViewHolder.
     */
    public class ViewHolder extends GroupViewHolder {

        TextView navTitle;
        ImageView navIcon,navArrow;
        LinearLayout rootLayout;
        TextView divider;
        Context context;

        public ViewHolder(View itemView, int viewType, Context context) {

            super(itemView);

            this.context=context;
            navTitle = itemView.findViewById(R.id.tv_NavTitle);
            navIcon = itemView.findViewById(R.id.iv_NavIcon);
            navArrow=itemView.findViewById(R.id.iv_arrow);
            rootLayout = itemView.findViewById(R.id.rootLayout);
            divider=itemView.findViewById(R.id.divider);
            // Hidden by default; setGroupTitle shows it only for the network group.
            navArrow.setVisibility(View.GONE);

            if (isDarkTheme) {
                divider.setBackgroundColor(context.getResources().getColor(R.color.md_divider_white));
                TintHelper.setTint(navIcon, context.getResources().getColor(R.color.white));
                TintHelper.setTint(navArrow, context.getResources().getColor(R.color.white));
            } else {
                divider.setBackgroundColor(context.getResources().getColor(R.color.md_divider_black));
                TintHelper.setTint(navIcon, context.getResources().getColor(R.color.black));
                TintHelper.setTint(navArrow, context.getResources().getColor(R.color.black));
            }
        }

        public void setGroupTitle(ExpandableGroup group) {
            if (group instanceof NavigationItem) {
                // The network group is found by comparing its title with the localized network
                // string, so both must come from the same resource.
                if (group.getTitle().equals(context.getString(R.string.network)))
                    navArrow.setVisibility(View.VISIBLE);
                else
                    navArrow.setVisibility(View.GONE);

                navTitle.setText(group.getTitle());
                navIcon.setImageResource(((NavigationItem) group).getIconResId());
            }
        }

        /**
         * Turns the arrow from 360 to 180 degrees around its centre in 100 ms; with fill-after
         * off, the arrow returns to its original angle when the animation ends.
         */
        private void animateExpand() {
            RotateAnimation rotate =
                    new RotateAnimation(360, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(100);
            rotate.setFillAfter(false);
            navArrow.setAnimation(rotate);
        }

        /**
         * The reverse turn, from 180 back to 360 degrees, with the same timing.
         */
        private void animateCollapse() {
            RotateAnimation rotate =
                    new RotateAnimation(180, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(100);
            rotate.setFillAfter(false);
            navArrow.setAnimation(rotate);
        }

        /**
         * Left empty, so expanding or collapsing a group changes nothing in the row itself.
         */
        @Override
        public void expand() {
        }

        @Override
        public void collapse() {

        }
    }


    public class SubMenuViewHolder extends ChildViewHolder {

        private TextView childTextView;
        ImageView navIcon;
        TextView divider;
        LinearLayout rootLayout;
        public SubMenuViewHolder(View itemView) {
            super(itemView);
            childTextView = itemView.findViewById(R.id.tv_NavTitle);
            rootLayout = itemView.findViewById(R.id.rootLayout);
            navIcon = itemView.findViewById(R.id.iv_NavIcon);
            divider=itemView.findViewById(R.id.divider);
            // Uses the adapter's context and theme flag; in the light theme child icons are tinted
            // gray, while group icons are black.
            if (isDarkTheme) {

                divider.setBackgroundColor(context.getResources().getColor(R.color.md_divider_white));
                TintHelper.setTint(navIcon, context.getResources().getColor(R.color.white));

            } else {
                divider.setBackgroundColor(context.getResources().getColor(R.color.md_divider_black));
                TintHelper.setTint(navIcon, context.getResources().getColor(R.color.gray));
            }
        }

        public void setSubMenuName(String name) {
            childTextView.setText(name);
        }
    }


}
