/*
 * Lets tests follow the app's ARouter navigation under Robolectric. recordLostRoutes reaches into
 * ARouter's Warehouse by reflection and registers Lost as the degrade service, so every path
 * ARouter can't resolve gets added to lost. navigatedTo resolves a path to its activity class,
 * pulls started intents off Robolectric's queue until one names that class, and keeps the match in
 * last; start then builds that activity. open navigates from scratch and builds the first activity
 * started. Calls depend on order: recordLostRoutes after ARouter is set up, and start only right
 * after a navigatedTo that matched.
 */
package com.hb.zhiwenshouji.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Following the app's ARouter navigation in tests: the route an activity start names, and routes
 * the app asked for whose screen is not in the build (they reach ARouter's DegradeService).
 */
public final class Screens {
    /** Paths navigated to that no activity in the build answers. */
    public static final List<String> lost = new CopyOnWriteArrayList<>();

    private Screens() {
    }

    /** Records lost routes (call after ARouter.init, as AppTest does before each test). */
    @SuppressWarnings("unchecked")
    public static void recordLostRoutes() {
        // Cleared on each call, so lost routes from one test never satisfy another.
        lost.clear();
        try {
            Class<?> warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse");
            // One route entry serves both maps: the provider index finds it by the DegradeService
            // interface name, and the routes map lets ARouter complete the provider's postcard by
            // the path in that entry.
            RouteMeta meta = RouteMeta.build(RouteType.PROVIDER, Lost.class, "/test/lost", "test", null, -1, Integer.MIN_VALUE);
            ((Map<String, RouteMeta>) field(warehouse, "providersIndex")).put(DegradeService.class.getName(), meta);
            ((Map<String, RouteMeta>) field(warehouse, "routes")).put("/test/lost", meta);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reads a static field, so the object is null and no instance is needed.
     */
    private static Object field(Class<?> type, String name) throws ReflectiveOperationException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    /** The activity class name a route leads to, or null when no screen in the build has it. */
    public static String destinationOf(String path) {
        try {
            Postcard postcard = ARouter.getInstance().build(path);
            // completion fills in the destination from ARouter's route tables and throws
            // NoRouteFoundException when the path has none.
            LogisticsCenter.completion(postcard);
            return postcard.getDestination().getName();
        } catch (NoRouteFoundException e) {
            return null;
        }
    }

    /** Takes started activities off the queue until one has this route; true if one had, or it was lost. */
    public static boolean navigatedTo(Application app, String path) {
        String destination = destinationOf(path);
        // Every intent before the match is consumed and dropped; if nothing matches, the whole
        // queue is drained.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            // A null destination never equals a class name, so a route with no screen can only
            // pass through the lost list below.
            if (i.getComponent() != null && i.getComponent().getClassName().equals(destination)) {
                // Saved only on a match; a lost route leaves the earlier intent in place.
                last = i;
                return true;
            }
        }
        return lost.contains(path);
    }

    /** The intent navigatedTo last matched. */
    public static Intent last;

    /** Navigates to a route as the app does and starts the activity it opens. */
    public static <T extends Activity> T open(Application app, String path, Class<T> type) {
        // Navigating without a context starts the activity through the application, where
        // Robolectric records the intent.
        ARouter.getInstance().build(path).navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // setup carries the activity through create, start and resume, so its views and binding
        // are ready.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity of the intent navigatedTo last matched. */
    public static <T extends Activity> T start(Class<T> type) {
        // Uses whichever intent navigatedTo last matched; after a lost route, or before any match,
        // this is stale or null.
        return Robolectric.buildActivity(type, last).setup().get();
    }

    /**
     * Stands in as ARouter's degrade service; ARouter calls onLost for a path that matches no
     * route.
     */
    public static class Lost implements DegradeService {
        @Override
        public void onLost(Context context, Postcard postcard) {
            lost.add(postcard.getPath());
        }

        /**
         * Needs no setup, so init does nothing.
         */
        @Override
        public void init(Context context) {
        }
    }
}
