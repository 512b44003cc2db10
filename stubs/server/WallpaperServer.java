// Stand-in for the wallpaper server, which can't be had here. It answers on localhost (port 8000,
// or the first argument) a GET of a .jpg or .gif path with a solid-colour placeholder image made
// for that path (smaller under thumb/, the same colour as its wallpaper), of a .mp4 path with the
// small placeholder video beside this file, and anything else with 404.
// Run it from the project's root: java stubs/server/WallpaperServer.java
package server;

import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

public class WallpaperServer {
    public static void main(String[] args) throws IOException {
        System.setProperty("java.awt.headless", "true");
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8000;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = answer(path);
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                String type = path.endsWith(".mp4") ? "video/mp4" : path.endsWith(".gif") ? "image/gif" : "image/jpeg";
                exchange.getResponseHeaders().set("Content-Type", type);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        System.out.println("Wallpaper server on http://localhost:" + port + "/");
    }

    public static byte[] answer(String path) throws IOException {
        if (path.endsWith(".mp4")) {
            return Files.readAllBytes(Paths.get("stubs", "server", "placeholder.mp4"));
        }
        String format = path.endsWith(".jpg") ? "jpg" : path.endsWith(".gif") ? "gif" : null;
        if (format == null) {
            return null;
        }
        String entry = path.replaceFirst("^/+", "");
        boolean thumb = entry.startsWith("thumb/");
        entry = entry.replaceFirst("^thumb/+", "");
        BufferedImage image = thumb ? new BufferedImage(180, 320, BufferedImage.TYPE_INT_RGB)
                : new BufferedImage(1080, 1920, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.getHSBColor((entry.hashCode() & 0xffff) / 65536f, 0.6f, 0.8f));
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        return out.toByteArray();
    }
}
