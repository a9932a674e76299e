package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.zhiwenshouji.R;

import java.util.List;
import java.util.Map;

/**
 * Adapter over group titles and a map from each title to its child strings. Both are held by
 * reference, so the map must have an entry for every title in groupTitles.
 */
public class StringExpandableAdapter extends BaseExpandableListAdapter {
    public List<String> groupTitles;
    public Map<String, List<String>> childrenByGroup;
    public Context context;

    public StringExpandableAdapter(Context context, List<String> groupTitles, Map<String, List<String>> childrenByGroup) {
        this.context = context;
        this.groupTitles = groupTitles;
        this.childrenByGroup = childrenByGroup;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // A title with no map entry makes get() return null and this line throw, the same as
        // getChildrenCount.
        return this.childrenByGroup.get(this.groupTitles.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so the same id recurs across groups and changes when items
        // move.
        return (long) childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing the parent with attachToRoot false keeps the layout params from the XML
            // without adding the row, since the list attaches it itself.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_child, parent, false);
        }
        TextView titleTextView = (TextView) convertView.findViewById(R.id.child_title);
        String title = getChild(groupPosition, childPosition).toString();
        titleTextView.setText(title);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.childrenByGroup.get(this.groupTitles.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groupTitles.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.groupTitles.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_group, parent, false);
        }
        TextView titleTextView = (TextView) convertView.findViewById(R.id.group_title);
        ImageView groupIndicator = (ImageView) convertView.findViewById(R.id.group_indicator);
        String title = getGroup(groupPosition).toString();
        titleTextView.setText(title);
        if (isExpanded) {
            groupIndicator.setImageResource(R.drawable.ic_common_enter_right_black);
        } else {
            groupIndicator.setImageResource(R.drawable.ic_common_enter_right_black);
        }
        // Recycled rows keep their last rotation, so the indicator is animated to 90 or 0 on every
        // bind to match the current state.
        if (isExpanded){
            groupIndicator.animate().rotation(90).start();
        }else {
            groupIndicator.animate().rotation(0).start();
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
