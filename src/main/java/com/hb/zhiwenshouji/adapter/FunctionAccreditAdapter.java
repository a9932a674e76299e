/*
 * Shows a permission tree as a flat checkable list and works out each row's tri-state from its
 * leaves. setTree flattens the roots in preorder and records each node's depth for indenting.
 * state computes a node's check state recursively on demand, so only leaves' checked flags matter.
 * toggle and the two id getters read that state, and convert draws it with an indent per depth
 * level.
 */
package com.hb.zhiwenshouji.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.member.WebAccountMenuAuthBean;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * ClassName: FunctionAccreditAdapter.
 * Description: 功能权限树，展开成一列：父节点在前，子节点缩进. A leaf is checked or not; a parent
 * is fully checked when all its children are, half checked when some are.
 */
public class FunctionAccreditAdapter extends BaseQuickAdapter<WebAccountMenuAuthBean, BaseViewHolder> {
    /**
     * The three results of state(), also used to pick the row's icon.
     */
    public static final int UNCHECKED = 0, HALF = 1, CHECKED = 2;

    /**
     * Keyed by object identity, so two nodes with equal fields keep their own depths; convert
     * falls back to depth 0 for a node not listed.
     */
    public Map<WebAccountMenuAuthBean, Integer> depths = new IdentityHashMap<>();

    public FunctionAccreditAdapter() {
        super(R.layout.item_function_accredit);
    }

    /**
     * Shows the tree. A parent's own checked flag is ignored: it follows from its children.
     */
    public void setTree(List<WebAccountMenuAuthBean> roots) {
        // Cleared so nodes from a previous tree do not linger in the map.
        depths.clear();
        List<WebAccountMenuAuthBean> rows = new ArrayList<>();
        if (roots != null) {
            for (WebAccountMenuAuthBean root : roots) {
                flatten(root, 0, rows);
            }
        }
        setList(rows);
    }

    /**
     * Preorder: a root A with children B and C, where B has child D, yields rows A(0), B(1), D(2),
     * C(1).
     */
    public final void flatten(WebAccountMenuAuthBean node, int depth, List<WebAccountMenuAuthBean> rows) {
        depths.put(node, depth);
        rows.add(node);
        if (node.getChildren() != null) {
            for (WebAccountMenuAuthBean child : node.getChildren()) {
                flatten(child, depth + 1, rows);
            }
        }
    }

    public static boolean isLeaf(WebAccountMenuAuthBean node) {
        return node.getChildren() == null || node.getChildren().isEmpty();
    }

    /**
     * Example: a parent with three children, one CHECKED, one HALF, one UNCHECKED, gives checked =
     * 1 (not 3) and any = 2, so HALF. An empty child list counts as a leaf through isLeaf.
     */
    public static int state(WebAccountMenuAuthBean node) {
        if (isLeaf(node)) {
            return node.isChecked() ? CHECKED : UNCHECKED;
        }
        int checked = 0, any = 0;
        for (WebAccountMenuAuthBean child : node.getChildren()) {
            int s = state(child);
            if (s == CHECKED) checked++;
            if (s != UNCHECKED) any++;
        }
        return checked == node.getChildren().size() ? CHECKED : any > 0 ? HALF : UNCHECKED;
    }

    /**
     * Sets the flag on parents too, though state() only reads leaves.
     */
    public static void setAll(WebAccountMenuAuthBean node, boolean checked) {
        node.setChecked(checked);
        if (!isLeaf(node)) {
            for (WebAccountMenuAuthBean child : node.getChildren()) {
                setAll(child, checked);
            }
        }
    }

    /**
     * A tap checks the row and everything under it, or clears them when it was fully checked.
     */
    public void toggle(int position) {
        WebAccountMenuAuthBean node = getData().get(position);
        // A HALF or UNCHECKED row becomes fully checked; only a CHECKED row is cleared. The full
        // refresh is needed because every ancestor's state can change as well.
        setAll(node, state(node) != CHECKED);
        notifyDataSetChanged();
    }

    /**
     * Ids of the fully checked rows (leaves and parents).
     */
    public List<String> checkedIds() {
        List<String> ids = new ArrayList<>();
        for (WebAccountMenuAuthBean node : getData()) {
            if (state(node) == CHECKED) ids.add(node.getId());
        }
        return ids;
    }

    /**
     * Ids of the parents only some of whose children are checked.
     */
    public List<String> halfCheckedIds() {
        // Same preorder walk as checkedIds, picking only HALF rows; leaves never qualify.
        List<String> ids = new ArrayList<>();
        for (WebAccountMenuAuthBean node : getData()) {
            if (state(node) == HALF) ids.add(node.getId());
        }
        return ids;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, WebAccountMenuAuthBean node) {
        ImageView ivSelect = holder.findView(R.id.iv_select);
        TextView tvName = holder.findView(R.id.tv_name);
        tvName.setText(node.getName());
        Integer depth = depths.get(node);
        // 24dp per level in pixels, e.g. density 2 and depth 2 gives 48 × 2 = 96 px.
        int indent = (int) (24 * getContext().getResources().getDisplayMetrics().density) * (depth == null ? 0 : depth);
        View root = holder.itemView;
        // The left padding is rebuilt from the right padding rather than the current left, so
        // rebinding a recycled row does not stack indents.
        root.setPadding(indent + root.getPaddingRight(), root.getPaddingTop(), root.getPaddingRight(), root.getPaddingBottom());
        int s = state(node);
        ivSelect.setImageResource(s == CHECKED ? R.drawable.ic_common_select : s == HALF ? R.drawable.ic_common_yuan_select : R.drawable.ic_common_unselect);
    }
}
