// Stand-in for the cast-screen SDK's report callback (castlistener.CastReportListener),
// proprietary code that can't be had here. Called on the session's own thread.
package castlistener;

import androidx.annotation.NonNull;

public interface CastReportListener {
    void onReport(@NonNull CastReport report);
}
