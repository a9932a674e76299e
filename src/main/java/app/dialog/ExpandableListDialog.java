/*
 * Shows a dialog at the top-left of the screen holding an ExpandableListView filled with a fixed
 * set of three groups and their child names. onCreate builds a parent list and a map from each
 * group name to its children, hands both to StringExpandableAdapter, and opens the first group.
 * Tapping a child shows a Toast naming it. The SelectListener passed to the second constructor is
 * only stored.
 */
package app.dialog;

import app.adapter.StringExpandableAdapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.hb.zhiwenshouji.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.ScreenUtils;

/**
 * @desc 可展开的ListDialog
 */
public class ExpandableListDialog extends Dialog {
    public Context context;
    public SelectListener listener;

    /**
     * Leaves listener null.
     */
    public ExpandableListDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // LEFT | TOP pins the window to the top-left corner instead of centering it.
            window.setGravity(Gravity.LEFT | Gravity.TOP);
            WindowManager.LayoutParams lp = window.getAttributes();
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The width is 60% of ScreenUtils.getScreenWidth, narrower than the centered 90%
            // dialogs; for example, 1080 gives 648.
            lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.6);
            window.setAttributes(lp);
            setCancelable(true);
            setContentView(R.layout.dialog_expandable_listview);
            ExpandableListView expand_listview = findViewById(R.id.expand_listview);
            //父列表
            List<String> parentList = new ArrayList<>();
            parentList.add("水果");
            parentList.add("蔬菜");
            parentList.add("肉类");
            // The keys are the group titles, so two groups with the same title would share one map
            // entry, and the later put would replace the earlier list.
            Map<String, List<String>> childList = new HashMap<>();
            // Each child list holds six entries made of three names added twice, so every name
            // appears twice in its group.
            List<String> childList1 = new ArrayList<>();
            childList1.add("苹果");
            childList1.add("香蕉");
            childList1.add("橙子");
            childList1.add("苹果");
            childList1.add("香蕉");
            childList1.add("橙子");
            childList.put(parentList.get(0), childList1);
            List<String> childList2 = new ArrayList<>();
            childList2.add("胡萝卜");
            childList2.add("西红柿");
            childList2.add("黄瓜");
            childList2.add("胡萝卜");
            childList2.add("西红柿");
            childList2.add("黄瓜");
            childList.put(parentList.get(1), childList2);
            List<String> childList3 = new ArrayList<>();
            childList3.add("牛肉");
            childList3.add("猪肉");
            childList3.add("鸡肉");
            childList3.add("牛肉");
            childList3.add("猪肉");
            childList3.add("鸡肉");
            childList.put(parentList.get(2), childList3);
            StringExpandableAdapter adapter = new StringExpandableAdapter(context, parentList, childList);
            expand_listview.setAdapter(adapter);
            expand_listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    // Returning false leaves the group click unhandled here, so ExpandableListView
                    // performs its default expand or collapse.
                    return false;
                }
            });
            expand_listview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                    // The child is looked up by group and child position; the cast expects the
                    // adapter to hand back Strings.
                    String item = (String) adapter.getChild(groupPosition, childPosition);
                    Toast.makeText(context, "选择了: " + item, Toast.LENGTH_SHORT).show();
                    // Returning true marks the child click as handled, so the list does no further
                    // processing of it.
                    return true;
                }
            });
            // Index 0 is the first of the three groups added above, so that group is open when the
            // dialog appears.
            expand_listview.expandGroup(0); // 展开第一个分组
        }
    }

    //方法回调
    public interface SelectListener {
        void onSelected(int position);
    }

    /**
     * Stores the SelectListener along with the context; onCreate builds the same list for both
     * constructors.
     */
    public ExpandableListDialog(@NonNull Context context, SelectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }
}
