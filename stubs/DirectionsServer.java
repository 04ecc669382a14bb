/*
 * Stand-in for the Google Directions web service, which can't be reached here. It is not part of
 * the app: start it with `java stubs/DirectionsServer.java 8089` and point the app at it with the
 * system property directions.url=http://localhost:8089/maps/api/directions/json.
 *
 * GET /maps/api/directions/json?origin=...&destination=... finds the city named in each address
 * in a short table of Indian cities and answers the great-circle distance between them and the
 * time at one steady speed, in the shape the app reads (status, routes[0].legs[0].distance.text
 * and duration.text). An address naming no city in the table gets status NOT_FOUND.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DirectionsServer {

    private static final double EARTH_RADIUS_KM = 6371;
    private static final double SPEED_KMH = 50;

    /** City name, latitude, longitude. */
    private static final Object[][] CITIES = {
            {"mumbai", 19.076, 72.878}, {"delhi", 28.614, 77.209}, {"bangalore", 12.972, 77.595},
            {"bengaluru", 12.972, 77.595}, {"chennai", 13.083, 80.271}, {"kolkata", 22.573, 88.364},
            {"hyderabad", 17.385, 78.487}, {"pune", 18.520, 73.857}, {"ahmedabad", 23.023, 72.571},
            {"jaipur", 26.912, 75.787}, {"surat", 21.170, 72.831}, {"chandigarh", 30.733, 76.779},
            {"ludhiana", 30.901, 75.857}, {"amritsar", 31.634, 74.872}, {"nashik", 19.998, 73.790},
            {"goa", 15.300, 74.124}};

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/maps/api/directions/json", DirectionsServer::answer);
        server.start();
        System.out.println("Directions stand-in on http://localhost:" + port + "/maps/api/directions/json");
    }

    private static void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        Object[] from = city(query.get("origin"));
        Object[] to = city(query.get("destination"));
        String body;
        if (from == null || to == null) {
            body = "{\"status\":\"NOT_FOUND\",\"routes\":[]}";
        } else {
            double km = greatCircleKm((double) from[1], (double) from[2], (double) to[1], (double) to[2]);
            long minutes = Math.round(km / SPEED_KMH * 60);
            body = "{\"status\":\"OK\",\"routes\":[{\"legs\":[{"
                    + "\"distance\":{\"text\":\"" + Math.round(km) + " km\"},"
                    + "\"duration\":{\"text\":\"" + duration(minutes) + "\"}}]}]}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The first city of the table that the address names, or null. */
    private static Object[] city(String address) {
        if (address == null) {
            return null;
        }
        String lower = address.toLowerCase(Locale.ROOT);
        for (Object[] city : CITIES) {
            if (lower.contains((String) city[0])) {
                return city;
            }
        }
        return null;
    }

    private static double greatCircleKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_KM * Math.asin(Math.sqrt(a));
    }

    /** Text like "2 hours 58 mins", "1 hour 5 mins" or "40 mins". */
    private static String duration(long minutes) {
        long hours = minutes / 60;
        long mins = minutes % 60;
        String text = mins + (mins == 1 ? " min" : " mins");
        if (hours > 0) {
            text = hours + (hours == 1 ? " hour " : " hours ") + text;
        }
        return text;
    }
}
