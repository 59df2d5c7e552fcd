/*
 * A stand-in for the game server, which cannot be had. Plain: no game logic.
 * It prints every frame it receives and sends the frames written in a script file.
 * Billing (top-up and payment requests) is always answered unpaid.
 *
 *   java stubs/GameServer.java PORT SCRIPT      (JDK 17, loopback only; PORT 0 picks a free one)
 *
 * Frame, both ways: command byte, int length (big-endian), payload (DataOutputStream fields).
 * Script: see stubs/example.script. Output lines: "listening PORT", "recv CMD len=N ...",
 * "disconnected".
 */
import java.io.*;
import java.net.*;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

public class GameServer {
    static final int[] BILLING = {-76, -91, -77};   // top-up, payment, card purchase code
    static final int UNPAID_CMD = -25;              // server message; its UTF field is the text the player reads
    static String unpaid = "Giao dịch chưa được thanh toán.";   // the script line "unpaid TEXT" sets another

    static final List<Object> onConnect = new ArrayList<>();          // byte[] frame or Long sleep
    static final Map<Integer, List<Object>> onCmd = new HashMap<>();
    static final Map<Integer, String[]> fields = new HashMap<>();
    static final Set<String> TYPES = Set.of("byte", "short", "int", "long", "bool", "utf", "bytes");
    static final PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);

    public static void main(String[] args) throws Exception {
        if (args.length != 2) { System.err.println("usage: java stubs/GameServer.java PORT SCRIPT"); System.exit(2); }
        parse(Files.readAllLines(Paths.get(args[1]), StandardCharsets.UTF_8));
        try (ServerSocket ss = new ServerSocket(Integer.parseInt(args[0]), 1, InetAddress.getLoopbackAddress())) {
            out.println("listening " + ss.getLocalPort());
            while (true) {
                try (Socket s = ss.accept()) { serve(s); }
                catch (IOException | RuntimeException e) { System.err.println("client: " + e); }
                out.println("disconnected");
            }
        }
    }

    /** Sends the top of the script, then prints each frame received and answers it. */
    static void serve(Socket s) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
        OutputStream os = new BufferedOutputStream(s.getOutputStream());
        run(onConnect, os);
        while (true) {
            int cmd;
            try { cmd = in.readByte(); } catch (EOFException e) { return; }
            byte[] payload = new byte[in.readInt()];
            in.readFully(payload);
            out.println("recv " + cmd + " len=" + payload.length + describe(cmd, payload));
            if (isBilling(cmd)) run(List.of(frame(UNPAID_CMD, "utf:" + quote(unpaid))), os);
            run(onCmd.getOrDefault(cmd, List.of()), os);
        }
    }

    static boolean isBilling(Integer cmd) {
        return cmd != null && Arrays.stream(BILLING).anyMatch(b -> b == cmd);
    }

    static void run(List<Object> actions, OutputStream os) throws IOException {
        for (Object a : actions) {
            if (a instanceof Long) try { Thread.sleep((Long) a); } catch (InterruptedException e) { return; }
            else { os.write((byte[]) a); os.flush(); }
        }
    }

    static String describe(int cmd, byte[] payload) {
        String[] types = fields.get(cmd);
        if (types == null) return payload.length == 0 ? "" : " [bytes " + hex(payload, 0) + "]";
        DataInputStream d = new DataInputStream(new ByteArrayInputStream(payload));
        StringBuilder sb = new StringBuilder();
        try {
            for (String t : types) {
                sb.append(" [").append(t).append(' ');
                switch (t) {
                    case "byte": sb.append(d.readByte()); break;
                    case "short": sb.append(d.readShort()); break;
                    case "int": sb.append(d.readInt()); break;
                    case "long": sb.append(d.readLong()); break;
                    case "bool": sb.append(d.readBoolean()); break;
                    case "utf": sb.append(quote(d.readUTF())); break;
                    default: sb.append(hex(payload, payload.length - d.available())); d.skip(d.available());
                }
                sb.append(']');
            }
            if (d.available() > 0) sb.append(" [rest ").append(hex(payload, payload.length - d.available())).append(']');
        } catch (IOException e) { sb.append("<eof>]"); }
        return sb.toString();
    }

    /** Script lines -> onConnect, onCmd, fields; a bad line stops the program with its number. */
    static void parse(List<String> lines) {
        List<Object> current = onConnect;
        Integer on = null;   // command of the current on block
        for (int n = 0; n < lines.size(); n++) {
            String line = lines.get(n).trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] w = line.split("\\s+", 2);
            String rest = w.length > 1 ? w[1] : "";
            try {
                if (current == null && (w[0].equals("send") || w[0].equals("sleep")))
                    throw new IllegalArgumentException("packet line outside an on block");
                switch (w[0]) {
                    case "on": on = (int) Byte.parseByte(rest.trim()); current = onCmd.computeIfAbsent(on, k -> new ArrayList<>()); break;
                    case "fields": {
                        String[] f = rest.trim().split("\\s+");
                        for (int i = 1; i < f.length; i++) if (!TYPES.contains(f[i])) throw new IllegalArgumentException("type " + f[i]);
                        fields.put((int) Byte.parseByte(f[0]), Arrays.copyOfRange(f, 1, f.length));
                        current = on == null ? onConnect : null;
                        break;
                    }
                    case "unpaid": unpaid = rest; break;
                    case "sleep": current.add(Long.parseLong(rest.trim())); break;
                    case "send": {
                        String[] c = rest.trim().split("\\s+", 2);
                        int cmd = Byte.parseByte(c[0]);
                        if (cmd == UNPAID_CMD && isBilling(on))   // billing is answered by the server alone
                            throw new IllegalArgumentException("no " + UNPAID_CMD + " under a billing command");
                        current.add(frame(cmd, c.length > 1 ? c[1] : ""));
                        break;
                    }
                    default: throw new IllegalArgumentException("unknown word " + w[0]);
                }
            } catch (Exception e) {
                System.err.println("script line " + (n + 1) + ": " + e.getMessage());
                System.exit(2);
            }
        }
    }

    static final Pattern FIELD = Pattern.compile("\\s*(\\w+):(\"(?:[^\"\\\\]|\\\\.)*\"|\\S*)\\s*");

    /** Encodes "type:value ..." into a whole frame: command byte, int length, payload. */
    static byte[] frame(int cmd, String spec) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(body);
        Matcher m = FIELD.matcher(spec);
        for (int at = 0; at < spec.length(); at = m.end()) {
            if (!m.region(at, spec.length()).lookingAt()) throw new IllegalArgumentException("bad field: " + spec.substring(at));
            String s = m.group(2);
            switch (m.group(1)) {
                case "byte": d.writeByte(Byte.parseByte(s)); break;
                case "short": d.writeShort(Short.parseShort(s)); break;
                case "int": d.writeInt(Integer.parseInt(s)); break;
                case "long": d.writeLong(Long.parseLong(s)); break;
                case "bool": if (!s.matches("true|false")) throw new IllegalArgumentException("bool " + s); d.writeBoolean(s.equals("true")); break;
                case "utf": if (!s.matches("\".*\"")) throw new IllegalArgumentException("utf needs quotes: " + s);
                    d.writeUTF(s.substring(1, s.length() - 1).replaceAll("\\\\(.)", "$1")); break;
                case "bytes": d.write(HexFormat.of().parseHex(s)); break;
                default: throw new IllegalArgumentException("unknown type " + m.group(1));
            }
        }
        return ByteBuffer.allocate(5 + body.size()).put((byte) cmd).putInt(body.size()).put(body.toByteArray()).array();
    }

    static String hex(byte[] b, int from) { return HexFormat.of().formatHex(b, from, b.length); }

    static String quote(String s) {
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + '"';
    }
}
