package com.hb.zhiwenshouji.phoneops;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A small HTTP proxy on 127.0.0.1 for the proxy test: it wants Basic proxy credentials (407
 * otherwise) and answers proxied requests itself, without going anywhere, recording each request
 * line it was sent.
 */
final class TinyProxy implements AutoCloseable {
    /**
     * Copy-on-write, because the proxy thread appends while the test thread reads.
     */
    final List<String> requests = new CopyOnWriteArrayList<>();
    private final ServerSocket server;
    private final String expectedAuth;

    TinyProxy(String user, String password) throws IOException {
        // Port 0 takes a free ephemeral port, with a backlog of 10, bound to loopback only.
        server = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
        expectedAuth = "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
        Thread t = new Thread(this::serve, "tiny-proxy");
        // Daemon, so an unclosed proxy does not keep the JVM alive.
        t.setDaemon(true);
        t.start();
    }

    int port() {
        return server.getLocalPort();
    }

    private void serve() {
        // After close, accept throws; the exception is caught, and this check then ends the loop.
        while (!server.isClosed()) {
            try (Socket s = server.accept()) {
                // Reads time out after five seconds, so a stalled client does not block later
                // connections.
                s.setSoTimeout(5000);
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
                String requestLine = in.readLine();
                String auth = null;
                // Headers are read up to the blank line. 20 is the length of
                // "proxy-authorization:", compared case-insensitively.
                for (String h; (h = in.readLine()) != null && !h.isEmpty(); ) {
                    if (h.toLowerCase().startsWith("proxy-authorization:")) auth = h.substring(20).trim();
                }
                requests.add(requestLine);
                boolean ok = expectedAuth.equals(auth) && requestLine != null && requestLine.split(" ")[1].startsWith("http://");
                String body = ok ? "proxied" : "";
                String head = ok ? "HTTP/1.1 200 OK\r\n" : "HTTP/1.1 407 Proxy Authentication Required\r\nProxy-Authenticate: Basic realm=\"test\"\r\n";
                OutputStream out = s.getOutputStream();
                // Connection: close and a Content-Length tell the client that one response per
                // connection is all it gets.
                out.write((head + "Content-Length: " + body.length() + "\r\nConnection: close\r\n\r\n" + body).getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
            } catch (IOException e) {
                // closed, or a client gave up: take the next one
            }
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}
