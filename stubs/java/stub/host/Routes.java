// Stand-in for ARouter's Gradle auto-register plugin: on a phone ARouter finds its generated route
// tables in the app's dex files (or the plugin registers them at build time); on the JVM there is
// no dex, so the host registers them here, after ARouter.init, as the plugin's code would.
package stub.host;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.lang.reflect.Method;

public class Routes {

    static final String[] TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
    };

    public static void register() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : TABLES) {
                register.invoke(null, table);
            }
            // ARouter.init looks up its interceptor service once the tables are in; here they come later.
            Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot register the route tables", e);
        }
    }
}
