/*
 * Feeds an ExpandableListView with help-center categories as groups and each category's FAQ items
 * as children. Every count and lookup reads straight from the beans list and from each bean's
 * getFaqs list. Rows reuse recycled views through small holder objects kept in each view's tag.
 * Group rows show an icon loaded with Glide, a name, and an arrow that follows the expansion
 * state, while child rows show only a title.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.help.HelpCenterBean;
import com.hb.zhiwenshouji.bean.mine.help.HelpCenterItem;

import java.util.List;

public class HelpCenterAdapter extends BaseExpandableListAdapter {

    public Context      context;
    /**
     * Held by reference, not copied. Each bean's getFaqs list must be non-null, because child
     * counts and child lookups call size and get on it.
     */
    public List<HelpCenterBean> beans;

    public HelpCenterAdapter(Context context, List<HelpCenterBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getGroupCount() {
        return beans.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return beans.get(groupPosition).getFaqs().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return beans.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return beans.get(groupPosition).getFaqs().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are unique only within a group, so child 0 of every group gets id 0;
        // hasStableIds returns false alongside this.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder = null;
        // A null convertView means there is nothing to recycle, so a row is inflated and its
        // holder is stored in the tag. Otherwise the tag already holds the holder made earlier,
        // which avoids repeating the findViewById lookups.
        if (convertView == null) {
            // Inflating with a null parent means the layout parameters from the root of the layout
            // file are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_help_center_group, null);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        HelpCenterBean bean = beans.get(groupPosition);
        Glide.with(context).load(bean.getIcon()).into(holder.icon);
        holder.name.setText(bean.getName());

        // Both branches set the drawable, so a recycled row never keeps the previous group's
        // arrow. Expanded groups point up and collapsed groups point right.
        if (isExpanded){
            holder.arrow.setImageDrawable(context.getDrawable(R.drawable.ic_common_help_group_arrow_top));
        }else {
            holder.arrow.setImageDrawable(context.getDrawable(R.drawable.ic_common_help_group_arrow_right));
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_help_center_child, null);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        HelpCenterBean bean = beans.get(groupPosition);
        List<HelpCenterItem> faqs = bean.getFaqs();
        HelpCenterItem hcItom = faqs.get(childPosition);

        holder.title.setText(hcItom.getTitle());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false marks every child row as not selectable.
        return false;
    }

    //==============================ViewHolder=========================================

    public class GroupHolder {
        public ImageView icon,arrow;
        public TextView  name;

        public GroupHolder(View view) {
            icon = (ImageView) view.findViewById(R.id.iv);
            name = (TextView) view.findViewById(R.id.tv);
            arrow = (ImageView) view.findViewById(R.id.ivPoint);
        }
    }

    public class ChildHolder {
        public TextView title;

        public ChildHolder(View view) {
            // This R.id.tv is the view in the child layout; the group layout uses the same id for
            // its name text.
            title = (TextView) view.findViewById(R.id.tv);
        }
    }

}
