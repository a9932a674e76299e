// Stand-in for the cast-screen SDK's session (castsession.CastSession), proprietary code that
// drives a remote phone and a video renderer and can't be had here. Only the members
// ConnectPhoneActivity calls. attach() shows a plain view in the container and "connects": it
// posts {containerId, token, identity} to the signal server URL of the connect config (the backend
// stand-in answers it) and reports what a real session would, on its own thread: socket
// CONNECTING, then either CONNECTED, ENTER_ROOM, ConnectSuccess, CurrentClarity, FIRST_FRAME, the
// rtt of that request and the phone's clipboard text, or a Failure with the FailCode the server's
// answer means (an unreachable server gives SOCKET_CONNECT_FAIL). While joined it checks in with
// the signal server every HEARTBEAT_MS and reports a kick-out or a lost phone the same way. It
// draws no video. The keys,
// clarity and clipboard text it is sent are kept in public fields for tests.
package castsession;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.cscast.infrastructure.CommandCode;
import com.android.cscast.infrastructure.signal.branch.IdentityType;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yjz.pullstream.listener.FailCode;
import com.yjz.pullstream.listener.SocketStateType;
import com.yjz.pullstream.listener.WebRTCStateType;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import castlistener.CastEvent;
import castlistener.CastEventListener;
import castlistener.CastReport;
import castlistener.CastReportListener;

public class CastSession {
    /** Signal server answer codes: 0 joined; KICKED another viewer took the phone; 401 bad token. */
    public static final int SIGNAL_OK = 0, SIGNAL_KICKED = 4001, SIGNAL_BAD_TOKEN = 401;
    private static final int TIMEOUT_MS = 5000;
    /** While joined, the session checks in with the signal server this often. */
    public static final long HEARTBEAT_MS = 1000;

    public final String containerId;
    public final String signalServerUrl;
    public final String token;
    public final IdentityType identityType;

    /** What the app sent, in order. */
    public final List<CommandCode> commands = new CopyOnWriteArrayList<>();
    public final List<String> clipboardSent = new CopyOnWriteArrayList<>();
    public volatile int clarity;
    public volatile boolean connected;
    public volatile boolean disposed;
    /** The plain view shown in the cast container while attached. */
    public TextView screenView;

    private final Context context;
    private final ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "cast-session");
        t.setDaemon(true);
        return t;
    });
    private volatile CastEventListener eventListener;
    private volatile CastReportListener reportListener;
    private ViewGroup container;

    public CastSession(Context context, String containerId, String signalServerUrl, String token,
            IdentityType identityType) {
        this.context = context;
        this.containerId = containerId;
        this.signalServerUrl = signalServerUrl;
        this.token = token;
        this.identityType = identityType;
    }

    public void setEventListener(CastEventListener listener) {
        this.eventListener = listener;
    }

    public void setReportListener(CastReportListener listener) {
        this.reportListener = listener;
    }

    /** Shows the remote screen's view in castContainer and starts connecting. */
    public void attach(ViewGroup castContainer) {
        container = castContainer;
        screenView = new TextView(context);
        screenView.setText("Remote screen of " + containerId);
        screenView.setTextColor(Color.WHITE);
        screenView.setBackgroundColor(Color.BLACK);
        screenView.setGravity(Gravity.CENTER);
        castContainer.removeAllViews();
        castContainer.addView(screenView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        thread.execute(this::connect);
    }

    private void connect() {
        event(new CastEvent.SocketStateChanged(SocketStateType.CONNECTING));
        long start = System.nanoTime();
        JsonObject answer;
        try {
            answer = post(signalServerUrl, signalRequest());
        } catch (IOException | RuntimeException e) {
            event(new CastEvent.SocketStateChanged(SocketStateType.DISCONNECTED));
            event(new CastEvent.Failure(FailCode.SOCKET_CONNECT_FAIL, "signal server unreachable: " + e.getMessage()));
            return;
        }
        double rttSeconds = (System.nanoTime() - start) / 1e9;
        event(new CastEvent.SocketStateChanged(SocketStateType.CONNECTED));
        if (code(answer) != SIGNAL_OK) {
            event(refusal(answer));
            return;
        }
        JsonObject data = answer.has("data") && answer.get("data").isJsonObject()
                ? answer.getAsJsonObject("data") : new JsonObject();
        connected = true;
        event(new CastEvent.WebRTCStateChanged(WebRTCStateType.ENTER_ROOM));
        event(new CastEvent.ConnectSuccess(data.toString()));
        if (clarity == 0) {
            clarity = data.has("clarity") ? data.get("clarity").getAsInt() : 1;
        }
        event(new CastEvent.CurrentClarity(clarity));
        event(new CastEvent.WebRTCStateChanged(WebRTCStateType.FIRST_FRAME));
        report(new CastReport.CandidateTypeReport(CastReport.CandidateType.HOST));
        report(new CastReport.QosReport("rtt", rttSeconds));
        JsonElement clip = data.get("clipboard");
        if (clip != null && !clip.isJsonNull() && !clip.getAsString().isEmpty()) {
            event(new CastEvent.CloudClipboard(clip.getAsString()));
        }
        thread.schedule(this::heartbeat, HEARTBEAT_MS, TimeUnit.MILLISECONDS);
    }

    /**
     * The signal server tells a joined session when it was kicked out or the phone went away; the
     * stand-in asks it once a beat and reports the same failures as connect().
     */
    private void heartbeat() {
        if (disposed) {
            return;
        }
        JsonObject answer;
        try {
            answer = post(signalServerUrl, signalRequest());
        } catch (IOException | RuntimeException e) {
            connected = false;
            event(new CastEvent.SocketStateChanged(SocketStateType.DISCONNECTED));
            event(new CastEvent.Failure(FailCode.SOCKET_CONNECT_FAIL, "signal server lost: " + e.getMessage()));
            return;
        }
        if (code(answer) != SIGNAL_OK) {
            connected = false;
            event(refusal(answer));
            return;
        }
        if (!disposed) {
            thread.schedule(this::heartbeat, HEARTBEAT_MS, TimeUnit.MILLISECONDS);
        }
    }

    /** What connect() and heartbeat() post to the signal server: {containerId, token, identity}. */
    private JsonObject signalRequest() {
        JsonObject request = new JsonObject();
        request.addProperty("containerId", containerId);
        request.addProperty("token", token);
        request.addProperty("identity", String.valueOf(identityType));
        return request;
    }

    private static int code(JsonObject answer) {
        return answer.has("code") ? answer.get("code").getAsInt() : -1;
    }

    /** The Failure a signal answer with a code other than SIGNAL_OK means, with its msg. */
    private static CastEvent.Failure refusal(JsonObject answer) {
        int code = code(answer);
        String msg = answer.has("msg") && !answer.get("msg").isJsonNull() ? answer.get("msg").getAsString() : "";
        FailCode fail = code == SIGNAL_KICKED ? FailCode.KICK_OUT
                : code == SIGNAL_BAD_TOKEN ? FailCode.AUTH_FAIL : FailCode.ENTER_ROOM_FAIL;
        return new CastEvent.Failure(fail, msg);
    }

    private static JsonObject post(String url, JsonObject body) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        try {
            http.setConnectTimeout(TIMEOUT_MS);
            http.setReadTimeout(TIMEOUT_MS);
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream os = http.getOutputStream()) {
                os.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = http.getResponseCode();
            InputStream in = status < 400 ? http.getInputStream() : http.getErrorStream();
            String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            JsonElement parsed = text.isEmpty() ? null : JsonParser.parseString(text);
            if (parsed == null || !parsed.isJsonObject()) {
                throw new IOException("HTTP " + status + " without a signal answer");
            }
            return parsed.getAsJsonObject();
        } finally {
            http.disconnect();
        }
    }

    private void event(CastEvent event) {
        CastEventListener l = eventListener;
        if (!disposed && l != null) {
            l.onEvent(event);
        }
    }

    private void report(CastReport report) {
        CastReportListener l = reportListener;
        if (!disposed && l != null) {
            l.onReport(report);
        }
    }

    public void sendCommand(CommandCode code) {
        commands.add(code);
    }

    /** 1 fluency .. 4 super; the session answers with the clarity now in use. */
    public void setClarity(int clarity) {
        this.clarity = clarity;
        try {
            thread.execute(() -> event(new CastEvent.CurrentClarity(clarity)));
        } catch (RejectedExecutionException disposedMeanwhile) {
            // a disposed session reports nothing
        }
    }

    public void sendClipboard(String text) {
        clipboardSent.add(text);
    }

    /** The stand-in draws no video, so there is nothing to pause. */
    public void setPaused(boolean paused) {
    }

    /** Ends the session: no more events, and the view leaves the container. */
    public void dispose() {
        disposed = true;
        connected = false;
        thread.shutdownNow();
        if (container != null && screenView != null) {
            container.removeView(screenView);
        }
    }
}
