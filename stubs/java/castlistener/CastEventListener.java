// Stand-in for the cast-screen SDK's event callback (castlistener.CastEventListener), proprietary
// code that can't be had here. Called on the session's own thread, not the main thread.
package castlistener;

import androidx.annotation.NonNull;

public interface CastEventListener {
    void onEvent(@NonNull CastEvent event);
}
