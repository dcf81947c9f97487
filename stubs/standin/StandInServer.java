/*
 * Stand-in for the database server that the driver talks to (test code, not part of the driver).
 * The real server cannot be had; this one speaks the driver's wire protocol as the driver's own
 * code defines it and hands the SQL work to an embedded H2 database: one in-memory H2 database per
 * database name of the login, kept while the JVM runs. Only what the driver sends gets an answer.
 *
 * Start: java standin.StandInServer <port>   (listens on 127.0.0.1)
 */
package standin;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

public final class StandInServer implements AutoCloseable {
    private final ServerSocket listener;
    /** Logins that asked for compression (NETZC). */
    public final AtomicInteger compressedLogins = new AtomicInteger();

    public StandInServer(int port) throws IOException {
        listener = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::acceptLoop, "standin-accept");
        t.setDaemon(true);
        t.start();
    }

    public int getPort() {
        return listener.getLocalPort();
    }

    private void acceptLoop() {
        while (!listener.isClosed()) {
            try {
                Socket s = listener.accept();
                Thread t = new Thread(new Session(this, s), "standin-session");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (!listener.isClosed())
                    e.printStackTrace();
            }
        }
    }

    @Override
    public void close() throws IOException {
        listener.close();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 2345;
        StandInServer server = new StandInServer(port);
        System.out.println("stand-in server listening on 127.0.0.1:" + server.getPort());
        Thread.currentThread().join();
    }
}
