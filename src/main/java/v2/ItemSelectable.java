package v2;

import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * Marks an adapter whose list pages in more items as the user scrolls: implementing it gives the
 * adapter its getLoadMoreModule().
 */
public interface ItemSelectable extends LoadMoreModule {
}
