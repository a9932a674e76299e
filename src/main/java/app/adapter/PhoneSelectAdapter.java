/*
 * Shows cloud-phone containers in an ExpandableListView, grouped by a group tree, and lets the
 * user select them one at a time, per group, or all at once. Selection lives as a flag on each
 * ContainerBean, so every mutator flips flags and then calls notifyDataSetChanged. Most mutators
 * also call updateCounts on the hosting activity. Group rows work out their select indicator from
 * their children's flags each time they are bound. The constructor's Context must be a
 * PhoneSelectActivity, because several paths cast it to one.
 */
package app.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.PhoneSelectActivity;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.GroupTreeBean;
import com.hb.zhiwenshouji.weight.VipLevelView;
import com.hjq.toast.Toaster;

import app.util.CommonUtils;
import app.util.ThrottleClickListener;

import java.util.ArrayList;
import java.util.List;

public class PhoneSelectAdapter extends BaseExpandableListAdapter {
    public Context context;
    /**
     * Starts empty, so both counts are zero until setGroups is called.
     */
    public List<GroupTreeBean> groups = new ArrayList<>();

    public PhoneSelectAdapter(Context context) {
        this.context = context;
    }

    /**
     * Places the text on the clipboard as plain text under the fixed label "label", then shows a
     * success toast taken from a string resource.
     */
    public void copyToClipboard(Context context, String copyText) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建一个新的 ClipData 对象
        ClipData clip = ClipData.newPlainText("label", copyText);
        // 将 ClipData 内容放到系统剪贴板里。
        clipboard.setPrimaryClip(clip);

        // 显示通知
        Toaster.show(context.getResources().getString(R.string.cphone_copy_success));
    }

    @Override
    public ContainerBean getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getContainers().get(childPosition);
    }

    @Override
    public GroupTreeBean getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    public void setGroups(List<GroupTreeBean> groups) {
        // Stores the given list as it is, without copying. It must not be null, because
        // getGroupCount calls size on it.
        this.groups = groups;
        notifyDataSetChanged();
    }

    /**
     * For each entry passed in, every container in every group with an equal ctrId takes that
     * entry's flag, so an id that appears in several groups is updated everywhere. Entries that
     * match nothing are ignored, and containers not named keep their flags. The work grows as
     * entries times all containers: 5 entries against 3 groups of 10 makes 150 comparisons. Each
     * container's ctrId must be non-null, because equals is called on it.
     */
    public void syncSelection(List<ContainerBean> selectedContainers) {

        // 同步子项选择状态
        for (ContainerBean selectedItem : selectedContainers) {
            for (GroupTreeBean group : groups) {
                List<ContainerBean> containers = group.getContainers();
                for (ContainerBean item : containers) {
                    if (item.getCtrId().equals(selectedItem.getCtrId())) {
                        if (selectedItem.isSelect()){
                            item.setSelect(true);
                        }else {
                            item.setSelect(false);
                        }
                    }
                }

            }
        }

        notifyDataSetChanged();
        ((PhoneSelectActivity) context).updateCounts();
    }

    /**
     * Flips the flag of every container, in any group, whose sid equals the tapped container's
     * sid, so copies of it stay in step. Each copy flips from its own current state. This method
     * does not call updateCounts.
     */
    public void toggleChild(int groupPosition, int childPosition) {
        ContainerBean containerBean = getChild(groupPosition, childPosition);
        for (GroupTreeBean group : groups) {
            List<ContainerBean> containers = group.getContainers();
            for (ContainerBean item : containers) {
                if (containerBean.getSid().equals(item.getSid())){
                    item.setSelect(!item.isSelect());
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with the parent and attachToRoot set to false gives the row layout params
            // suited to the list. Views are looked up again on each bind rather than cached.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_phone_select_child, parent, false);
        }
        ContainerBean containerBean = getChild(groupPosition, childPosition);
        ImageView ivSelect = (ImageView) convertView.findViewById(R.id.iv_select);
        VipLevelView vipView = convertView.findViewById(R.id.vipView);

        vipView.updateLevel(containerBean.getLevel(), containerBean.getAliasCode());

        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        TextView tvId = (TextView) convertView.findViewById(R.id.tv_id);
        TextView tvTime = (TextView) convertView.findViewById(R.id.tv_time);



        // A new listener is attached on every bind because rows are recycled. It reads the text
        // when clicked, so it copies whatever id the row shows at that moment.
        tvId.setOnClickListener(new ThrottleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String trim = tvId.getText().toString().trim();

                copyToClipboard(context,trim);
            }
        }));

        // Both branches set an image, so a recycled row never keeps the previous container's mark.
        if (containerBean.isSelect()){
            ivSelect.setImageResource(R.drawable.ic_common_select);
        }else {
            ivSelect.setImageResource(R.drawable.ic_common_unselect);
        }


        tvName.setText(containerBean.getCtrRemark());
        tvId.setText(containerBean.getCtrNameId());


        // The expiry text is HTML built by CommonUtils and rendered in legacy mode, so the markup
        // inside it controls the styling.
        String expireTime = CommonUtils.formatExpireHtml(containerBean.getExpire(), convertView.getContext());
        tvTime.setText(HtmlCompat.fromHtml(expireTime, HtmlCompat.FROM_HTML_MODE_LEGACY));
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count comes from getContainerCount, while getChild indexes getContainers. Any
        // position below this count must therefore exist in that list.
        return groups.get(groupPosition).getContainerCount();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_phone_select_group, parent, false);
        }
        List<ContainerBean> containers = groups.get(groupPosition).getContainers();
        TextView tvTitle = (TextView) convertView.findViewById(R.id.group_title);
        ImageView ivArrow = (ImageView) convertView.findViewById(R.id.group_indicator);
        LinearLayout llSelect = (LinearLayout) convertView.findViewById(R.id.ll_select);
        ImageView ivSelect = (ImageView) convertView.findViewById(R.id.iv_select);
        TextView tvNum = (TextView) convertView.findViewById(R.id.tv_num);

        tvTitle.setText(groups.get(groupPosition).getName());
        // Concatenating with an empty string turns the int into text; passing a bare int to
        // setText would be read as a resource id.
        tvNum.setText("" + groups.get(groupPosition).getContainerCount());
        // The indicator animates from its current rotation to 180 degrees when the group is
        // expanded and back to 0 when it is collapsed.
        if (isExpanded) {
            ivArrow.animate().rotation(180).start();
        } else {
            ivArrow.animate().rotation(0).start();
        }
        // A tap flips the indicator first, then uses its new state as the target flag for every
        // container in this group only. The redraw that follows recomputes the indicator from
        // those flags. In an empty group the tap only flips the indicator.
        llSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivSelect.setSelected(!ivSelect.isSelected());
                boolean isSel = ivSelect.isSelected();

                if (containers.size() > 0) {
                    if (isSel) {
                        // 选择所有子项
                        for (ContainerBean item : containers) {
                            item.setSelect(true);
                        }
                    } else {
                        // 取消选择所有子项
                        for (ContainerBean item : containers) {
                            item.setSelect(false);
                        }
                    }
                    notifyDataSetChanged();
                    ((PhoneSelectActivity) context).updateCounts();
                }

            }
        });

        // The indicator is selected only when no container in the group is unselected. For
        // example, 4 containers with 1 unselected leave it cleared. Groups without containers skip
        // this step.
        if (containers.size() > 0) {
            List<ContainerBean> filterList = new ArrayList<>();
            for (ContainerBean item : containers) {
                if (!item.isSelect()) {
                    filterList.add(item);
                }
            }
            if (filterList.size() > 0){
                ivSelect.setSelected(false);
            } else {
                ivSelect.setSelected(true);
            }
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

    /**
     * Gives every container in every group the same flag, then redraws the list and refreshes the
     * activity's counts.
     */
    public void selectAll(boolean selectAll) {
        for (GroupTreeBean group : groups) {
            List<ContainerBean> containers = group.getContainers();
            for (ContainerBean item : containers) {
                if (selectAll){
                    item.setSelect(true);
                } else {
                    item.setSelect(false);
                }
            }
        }

        notifyDataSetChanged();
        ((PhoneSelectActivity) context).updateCounts();
    }
}
