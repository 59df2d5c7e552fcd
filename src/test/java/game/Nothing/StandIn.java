/*
 * Starts stubs/GameServer.java as a child JVM on a free loopback port, with the given script
 * written to a temporary file. The constructor learns the port from the process's first output
 * line, then a daemon thread copies every later line into a shared list. await scans that list and
 * removes the first line with a given prefix. A shutdown hook destroys the process when the test
 * JVM exits.
 */
package game.Nothing;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.Vector;

/** Runs stubs/GameServer.java on a free loopback port with a script and collects what it prints. */
public final class StandIn {
    public final int port;
    private final Process process;
    /**
     * Shared by two threads: the pump thread appends to it, and await on the test thread removes
     * from it.
     */
    private final Vector lines = new Vector();

    public StandIn(String script) throws Exception {
        File file = File.createTempFile("stand-in", ".script");
        file.deleteOnExit();
        PrintWriter writer = new PrintWriter(file, "UTF-8");
        writer.print(script);
        writer.close();
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        process = new ProcessBuilder(java, "stubs/GameServer.java", "0", file.getPath()).redirectErrorStream(true).start();
        final BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
        String first = reader.readLine();
        if (first == null || !first.startsWith("listening ")) {
            throw new IllegalStateException("stand-in did not start: " + first);
        }
        // substring(10) skips the ten characters of "listening ", so "listening 40123" gives port
        // 40123.
        port = Integer.parseInt(first.substring(10).trim());
        Thread pump = new Thread() {
            public void run() {
                try {
                    // The loop ends when the process closes its output; a read failure also ends
                    // it silently.
                    for (String line; (line = reader.readLine()) != null; ) {
                        lines.addElement(line);
                    }
                } catch (Exception e) {
                }
            }
        };
        pump.setDaemon(true);
        pump.start();
        Runtime.getRuntime().addShutdownHook(new Thread() {
            public void run() {
                process.destroy();
            }
        });
    }

    /** Waits up to five seconds for a printed line starting with prefix and returns it, else null. */
    public String await(String prefix) throws InterruptedException {
        // 100 rounds with a 50 ms sleep after each give the five-second limit.
        for (int tries = 0; tries < 100; tries++) {
            for (int i = 0; i < lines.size(); i++) {
                String line = (String) lines.elementAt(i);
                if (line.startsWith(prefix)) {
                    // Removing the match means a later await with the same prefix waits for a new
                    // line rather than finding this one again.
                    lines.removeElementAt(i);
                    return line;
                }
            }
            Thread.sleep(50);
        }
        return null;
    }
}
