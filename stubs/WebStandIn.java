/*
 * STAND-IN SERVER, not part of the program: it answers, on this machine, the three web addresses
 * that the program names and that can't be reached here (the lithology symbol list, the sensor
 * list, and the primary key (KID) service). The program reaches it through the JVM's proxy
 * setting, -Dhttp.proxyHost=localhost -Dhttp.proxyPort=PORT, so the request line carries the
 * whole URL and this server dispatches on its path.
 *
 * Run from the project's root: java stubs/WebStandIn.java PORT
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicLong;

public class WebStandIn {

    private static final AtomicLong KID = new AtomicLong(1000000);

    public static void main(String[] args) throws IOException {
        int iPort = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), iPort), 0);
        server.createContext("/", WebStandIn::answer);
        server.start();
        System.out.println("WebStandIn: serving on localhost:" + iPort);
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String sPath = exchange.getRequestURI().getPath();
        byte[] body = null;
        if (sPath.equals("/data/lithology.xml")) {
            body = Files.readAllBytes(Paths.get("stubs", "lithology.xml"));
        } else if (sPath.equals("/ords/iqstrat.co2_sensors_pkg.getXML")) {
            body = Files.readAllBytes(Paths.get("stubs", "sensors.xml"));
        } else if (sPath.equals("/ords/getXML")) {
            body = ("<kid>" + KID.incrementAndGet() + "</kid>\n").getBytes(StandardCharsets.UTF_8);
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", "text/xml");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
