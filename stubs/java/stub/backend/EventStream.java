// Stand-in for the app's backend, which can't be had here: the SSE stream
// GET app-api/zw/async/subscribe (SubscribeManager). Keeps each connection open as
// text/event-stream, sends ": keepalive" comments, and delivers events pushed with
// BackendStub.pushEvent: "data: {SseBean json}" (the app ignores the event type).
package stub.backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

final class EventStream implements BackendStub.Area {
    private static final String CLOSE = "\u0000close";
    private static final long KEEPALIVE_SECONDS = 15;

    private record Subscriber(String teamId, BlockingQueue<String> queue) {}

    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

    @Override
    public void register(BackendStub stub) {
        stub.raw("GET", "app-api/zw/async/subscribe", true, this::serve);
    }

    private void serve(Req req, HttpExchange ex) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(200, 0);
        Subscriber sub = new Subscriber(req.session.teamId(), new LinkedBlockingQueue<>());
        subscribers.add(sub);
        try {
            OutputStream os = ex.getResponseBody();
            write(os, ": connected\n\n");
            while (true) {
                String msg = sub.queue.poll(KEEPALIVE_SECONDS, TimeUnit.SECONDS);
                if (CLOSE.equals(msg)) break;
                write(os, msg == null ? ": keepalive\n\n" : msg);
            }
        } catch (IOException | InterruptedException gone) {
            // the client went away or the stub stops
        } finally {
            subscribers.remove(sub);
        }
    }

    private static void write(OutputStream os, String s) throws IOException {
        os.write(s.getBytes(StandardCharsets.UTF_8));
        os.flush();
    }

    /** teamId null = every subscriber. */
    void push(String teamId, String json) {
        StringBuilder ev = new StringBuilder();
        for (String line : json.split("\r?\n")) ev.append("data: ").append(line).append('\n');
        ev.append('\n');
        for (Subscriber s : subscribers) if (teamId == null || teamId.equals(s.teamId)) s.queue.add(ev.toString());
    }

    int count() {
        return subscribers.size();
    }

    void closeAll() {
        for (Subscriber s : subscribers) s.queue.add(CLOSE);
    }
}
