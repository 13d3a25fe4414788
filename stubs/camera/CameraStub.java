// Stand-in for a people-counting camera, so the AxMeet app can run without the real device.
// Start: java stubs/camera/CameraStub.java <ip> [enter] [leave] [pass] [return]   (serves http://<ip>:8080)
// Stdin: "enter N", "leave N", "pass N", "return N" add N (default 1); "reset" zeroes all counters.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class CameraStub {
    static final String DATA_PATH = "/passengerFlow/passengerFlowData/DisplayDataGet";
    static final String RESET_PATH = "/passengerFlow/deviceManage/passengerFlowDataReset";
    static final String USAGE = "usage: enter [N] | leave [N] | pass [N] | return [N] | reset";

    static int enter, leave, pass, ret;

    static synchronized String json() {
        return "{\"result\":{\"code\":\"0\"},\"enter\":" + enter + ",\"leave\":" + leave
                + ",\"pass\":" + pass + ",\"return\":" + ret + ",\"stay\":" + (enter - leave) + "}";
    }

    static synchronized void reset() {
        enter = leave = pass = ret = 0;
    }

    static synchronized boolean add(String name, int n) {
        switch (name) {
            case "enter": enter += n; return true;
            case "leave": leave += n; return true;
            case "pass": pass += n; return true;
            case "return": ret += n; return true;
            default: return false;
        }
    }

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        String body;
        if (path.equals(DATA_PATH)) {
            body = json();
        } else if (path.equals(RESET_PATH)) {
            synchronized (CameraStub.class) { reset(); body = json(); }
        } else {
            status = 404;
            body = "not found";
        }
        ex.getRequestBody().readAllBytes();
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", status == 200 ? "application/json" : "text/plain");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        System.out.println(ex.getRequestMethod() + " " + path + " -> " + status + " " + body);
    }

    static int arg(String[] args, int i) {
        return args.length > i ? Integer.parseInt(args[i]) : 0;
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: java CameraStub.java <ip> [enter] [leave] [pass] [return]");
            System.exit(2);
        }
        enter = arg(args, 1); leave = arg(args, 2); pass = arg(args, 3); ret = arg(args, 4);
        HttpServer server = HttpServer.create(new InetSocketAddress(args[0], 8080), 0);
        server.createContext("/", CameraStub::handle);
        server.start();
        System.out.println("camera stub on http://" + args[0] + ":8080  " + json());

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            String[] w = line.trim().split("\\s+");
            if (w[0].isEmpty()) continue;
            boolean ok;
            if (w.length == 1 && w[0].equals("reset")) {
                reset();
                ok = true;
            } else if (w.length <= 2) {
                try {
                    ok = add(w[0], w.length == 2 ? Integer.parseInt(w[1]) : 1);
                } catch (NumberFormatException e) {
                    ok = false;
                }
            } else {
                ok = false;
            }
            System.out.println(ok ? json() : USAGE);
        }
        // End of input: the HTTP server thread keeps the process alive.
    }
}
