// Stand-in for two outside services of the app, which cannot be reached here: the ad config server
// (AdManager.init POSTs to AdConfig.buildFullUrl(), which the shipped assets/ad_config.properties
// points at 127.0.0.1:7096) and the docs host www.docs-host.example:7096 that TermActivity reads
// (runs and tests point that name at this machine with -Djdk.net.hosts.file). GET serves files of
// a docs folder; POST /adconfig answers with a config file's JSON in the encoding the app decodes.
// Run: java -cp target/classes standin.StandInServer [docsDir] [configFile]
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Base64;

import app.util.DeviceUtil;

/**
 * One handler serves every path and always closes the exchange. A POST to /adconfig re-reads and
 * encodes the config file on each request. A GET returns a file only when its canonical path lies
 * inside docsDir, and every other request gets a bodiless 404.
 */
public class StandInServer {
    public static final int PORT = 7096;

    public static HttpServer start(int port, File docsDir, File configFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                exchange.getRequestBody().readAllBytes();
                String path = exchange.getRequestURI().getPath();
                File file = new File(docsDir, path).getCanonicalFile();
                byte[] body;
                if (exchange.getRequestMethod().equals("POST") && path.equals("/adconfig")) {
                    body = encodeConfig(Files.readAllBytes(configFile.toPath()));
                    exchange.getResponseHeaders().set("Content-Type", "text/plain");
                } else if (exchange.getRequestMethod().equals("GET") && file.isFile()
                        && file.toPath().startsWith(docsDir.getCanonicalFile().toPath())) {
                    body = Files.readAllBytes(file.toPath());
                    exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                } else {
                    exchange.sendResponseHeaders(404, -1);
                    return;
                }
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    /** The config answer's encoding, as AdManager.parseConfig reads it: bytes XORed with the build code, in Base64. */
    static byte[] encodeConfig(byte[] json) {
        for (int i = 0; i < json.length; i++) {
            json[i] ^= DeviceUtil.getBuildCode();
        }
        return Base64.getEncoder().encode(json);
    }

    public static void main(String[] args) throws IOException {
        start(PORT, new File(args.length > 0 ? args[0] : "stubs/standin/docs"),
                new File(args.length > 1 ? args[1] : "stubs/standin/adconfig.json"));
        System.out.println("stand-in server on 127.0.0.1:" + PORT);
    }
}
