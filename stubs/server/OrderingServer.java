package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's ordering server (webapp.shop.example, webapp.food-ordering.example,
 * orders.example) and for Google's geocoding API, which can't be reached here. One HTTP server on
 * 127.0.0.1 (the JDK's com.sun.net.httpserver) answers the paths the app names from a data file of
 * its own (stubs/server/data.json, read again on every request), computing each reply from the
 * request: the venue groups, each venue's full data with its hash, order acceptance, the cart's
 * discounts, online payment (URL, page, status.php, status, cancel), geocoding from a street
 * table, and the venue images as solid-colour PNGs. The app's version it reports is the data's
 * "appver", or the system property mpizza.server.appver when set.
 */
public final class OrderingServer {

    /** Menu keys whose values the data file gives as one text per language. */
    private static final List<String> TEXTS = Arrays.asList("kategorie", "nazev", "slozeni");
    /** Order parameters that are not cart lines; every other indexed key is one. */
    private static final List<String> NAMED = Arrays.asList("items", "type", "zone", "wac", "lang", "apiVersion",
            "dhash", "pgw", "online", "appver", "deviceId", "cartUUID", "akce", "hash", "order_id", "pmethod");
    private static final Pattern INDEX = Pattern.compile("\\d+");

    private final HttpServer http;
    private final String dataFile;
    private final Map<Integer, Order> orders = new ConcurrentHashMap<>();
    private final AtomicInteger lastOrderId = new AtomicInteger(1000);

    /** One accepted order; status is 202 until paid (200) or cancelled (410). */
    private static final class Order {
        final String wac;
        final String hash = UUID.randomUUID().toString().replace("-", "");
        final double total;
        volatile int status = 202;

        Order(String wac, double total) {
            this.wac = wac;
            this.total = total;
        }
    }

    /** A cart line: a meal's or an addition's code and amount, with the meal's additions. */
    private static final class Line {
        final String code;
        int amount = -1;
        final List<Line> extras = new ArrayList<>();

        Line(String code) {
            this.code = code;
        }
    }

    private OrderingServer(int port, String dataFile) throws IOException {
        this.dataFile = dataFile;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "ordering-server");
            thread.setDaemon(true);
            return thread;
        }));
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port (see getPort). */
    public static OrderingServer start(int port, String dataFile) throws IOException {
        OrderingServer server = new OrderingServer(port, dataFile);
        server.http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The value for the app's mpizza.server setting, e.g. "http://127.0.0.1:8080". */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Arguments: port (default 8080), data file (default stubs/server/data.json), app version. */
    public static void main(String[] args) throws IOException {
        if (args.length > 2) {
            System.setProperty("mpizza.server.appver", args[2]);
        }
        OrderingServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : "stubs/server/data.json");
        System.out.println("Ordering server stand-in on " + server.getUrl() + " (run the app with -Dmpizza.server="
                + server.getUrl() + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject venues = data.getAsJsonObject("venues");
            String[] parts = path.substring(1).split("/");
            String id = parts.length == 3 ? parts[2] : "";
            Object reply = null;

            if (path.startsWith("/api3/group/") && data.getAsJsonObject("groups").has(id)) {
                JsonArray group = new JsonArray();
                for (JsonElement wac : data.getAsJsonObject("groups").getAsJsonArray(id)) {
                    group.add(summary(venues.getAsJsonObject(wac.getAsString()), wac.getAsString()));
                }
                reply = group;
            } else if (path.startsWith("/api3/data/") && venues.has(id)) {
                reply = venue(data, id);
            } else if (path.startsWith("/api3/hash/") && venues.has(id)) {
                JsonObject hash = new JsonObject();
                hash.addProperty("hash", venue(data, id).get("hash").getAsString());
                hash.addProperty("appver", appVersion(data));
                reply = hash;
            } else if (path.startsWith("/api3/pstatus/") && parts.length == 4) {
                Order order = orders.get(Integer.valueOf(parts[2]));
                JsonObject status = new JsonObject();
                status.addProperty("status", order == null ? 404 : !order.hash.equals(parts[3]) ? 400 : order.status);
                reply = status;
            } else if (path.equals("/order.php")) {
                reply = order(data, params);
            } else if (path.equals("/cart.php")) {
                JsonObject cart = cart(data, params);
                code = cart.has("err") ? 400 : 200;
                reply = cart;
            } else if (path.equals("/pay.php") || path.equals("/status.php")) {
                reply = paymentPage(path, params);
                type = "text/html; charset=utf-8";
            } else if (path.equals("/maps/api/geocode/json")) {
                reply = geocode(data, params.getOrDefault("address", ""));
            } else if (path.startsWith("/img/") && parts.length == 3 && venues.has(parts[1])) {
                reply = image(venues.getAsJsonObject(parts[1]), parts[2].replace(".png", ""));
                type = "image/png";
            }
            if (reply == null) {
                code = 404;
                type = "application/json; charset=utf-8";
                reply = reply(404, "Not found: " + path);
            }
            body = reply instanceof byte[] ? (byte[]) reply : reply.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            code = 500;
            type = "application/json; charset=utf-8";
            body = reply(500, e.toString()).toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static int appVersion(JsonObject data) {
        return Integer.getInteger("mpizza.server.appver", data.get("appver").getAsInt());
    }

    /** A venue as the group list gives it (Pizzeria), with its GPS as "<lat>N <lon>E". */
    private static JsonObject summary(JsonObject raw, String wac) {
        JsonObject venue = new JsonObject();
        for (String key : new String[]{"jmeno", "adresa", "mesto", "psc"}) {
            venue.add(key, raw.get(key));
        }
        JsonArray gps = raw.getAsJsonArray("gps");
        venue.addProperty("gps", String.format(Locale.US, "%.4fN %.4fE", gps.get(0).getAsDouble(), gps.get(1).getAsDouble()));
        venue.addProperty("wac", wac);
        return venue;
    }

    /**
     * The venue's full data as PizzeriaFull reads it, or null for an unknown venue: one "langs"
     * entry per language of "lc" with its texts and its menu, the zones' outlines as encoded
     * polylines, image URLs on this server, and "hash", the SHA-1 of everything else served.
     */
    private JsonObject venue(JsonObject data, String wac) throws Exception {
        JsonObject raw = data.getAsJsonObject("venues").getAsJsonObject(wac);
        if (raw == null) {
            return null;
        }
        JsonObject venue = summary(raw, wac);
        for (Map.Entry<String, JsonElement> entry : raw.entrySet()) {
            if (!venue.has(entry.getKey()) && !Arrays.asList("texts", "zones", "menu", "logo", "intro", "discounts")
                    .contains(entry.getKey())) {
                venue.add(entry.getKey(), entry.getValue());
            }
        }
        venue.addProperty("app_ver", appVersion(data));
        venue.addProperty("cdn", getUrl() + "/img/" + wac);

        JsonArray zones = new JsonArray();
        for (JsonElement element : raw.getAsJsonArray("zones")) {
            JsonObject zone = element.getAsJsonObject().deepCopy();
            zone.addProperty("geo", polyline(zone.remove("points").getAsJsonArray()));
            zones.add(zone);
        }
        venue.add("zony", zones);

        JsonArray langs = new JsonArray();
        JsonArray codes = raw.getAsJsonObject("lc").getAsJsonArray("av_langs");
        for (int i = 0; i < codes.size(); i++) {
            JsonObject lang = new JsonObject();
            lang.add("lang", codes.get(i));
            for (Map.Entry<String, JsonElement> text : raw.getAsJsonObject("texts").getAsJsonObject(codes.get(i).getAsString()).entrySet()) {
                lang.add(text.getKey(), text.getValue());
            }
            lang.add("kategorie", localize(raw.get("menu"), i));
            langs.add(lang);
        }
        venue.add("langs", langs);

        JsonObject gfx = new JsonObject();
        for (String name : new String[]{"logo", "intro"}) {
            if (!raw.has(name)) {
                continue;
            }
            JsonObject picture = new JsonObject();
            picture.addProperty("image", getUrl() + "/img/" + wac + "/" + name + ".png");
            picture.addProperty("hash", sha1(image(raw, name)));
            JsonArray pictures = new JsonArray();
            pictures.add(picture);
            gfx.add(name + "s", pictures);
        }
        venue.add("gfx", gfx);

        venue.addProperty("hash", sha1(venue.toString().getBytes(StandardCharsets.UTF_8)));
        return venue;
    }

    /** Picks the text of language index lang wherever the menu gives one text per language. */
    private static JsonElement localize(JsonElement element, int lang) {
        if (element.isJsonObject()) {
            JsonObject result = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                result.add(entry.getKey(), TEXTS.contains(entry.getKey()) && value.isJsonArray()
                        ? value.getAsJsonArray().get(Math.min(lang, value.getAsJsonArray().size() - 1))
                        : localize(value, lang));
            }
            return result;
        } else if (element.isJsonArray()) {
            JsonArray result = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) {
                result.add(localize(item, lang));
            }
            return result;
        }
        return element;
    }

    /** Google's encoded polyline format, as PolyUtil.decode reads it. */
    private static String polyline(JsonArray points) {
        StringBuilder result = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (JsonElement point : points) {
            long lat = Math.round(point.getAsJsonArray().get(0).getAsDouble() * 1e5);
            long lng = Math.round(point.getAsJsonArray().get(1).getAsDouble() * 1e5);
            for (long delta : new long[]{lat - lastLat, lng - lastLng}) {
                long value = delta < 0 ? ~(delta << 1) : delta << 1;
                while (value >= 0x20) {
                    result.append((char) ((0x20 | (value & 0x1f)) + 63));
                    value >>= 5;
                }
                result.append((char) (value + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return result.toString();
    }

    /** The venue's logo (96 x 96) or intro (480 x 270) as a PNG of the colour its data gives. */
    private static byte[] image(JsonObject raw, String name) throws IOException {
        if (!raw.has(name) || !(name.equals("logo") || name.equals("intro"))) {
            return null;
        }
        BufferedImage image = name.equals("logo") ? new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB)
                : new BufferedImage(480, 270, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(raw.get(name).getAsString()).getRGB();
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static String sha1(byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** The cart lines in the order OrderHelper writes them: a meal's code then amount, then its additions'. */
    private static List<Line> lines(Map<String, String> params) {
        List<Line> lines = new ArrayList<>();
        Map<String, Line> byIndex = new HashMap<>();
        for (Map.Entry<String, String> param : params.entrySet()) {
            List<String> index = new ArrayList<>();
            Matcher matcher = INDEX.matcher(param.getKey());
            while (matcher.find()) {
                index.add(matcher.group());
            }
            if (NAMED.contains(param.getKey()) || param.getKey().startsWith("u[") || index.isEmpty() || index.size() > 2) {
                continue;
            }
            Line line = byIndex.get(String.join(".", index));
            if (line != null) {
                line.amount = param.getValue().matches("\\d{1,4}") ? Integer.parseInt(param.getValue()) : -1;
            } else if (index.size() == 1) {
                lines.add(line = new Line(param.getValue()));
            } else {
                byIndex.get(index.get(0)).extras.add(line = new Line(param.getValue()));
            }
            byIndex.put(String.join(".", index), line);
        }
        return lines;
    }

    /** Meal code to [meal, its category], over the venue's first language. */
    private static Map<String, JsonObject[]> menu(JsonObject venue) {
        Map<String, JsonObject[]> menu = new HashMap<>();
        for (JsonElement category : venue.getAsJsonArray("langs").get(0).getAsJsonObject().getAsJsonArray("kategorie")) {
            for (JsonElement meal : category.getAsJsonObject().getAsJsonArray("jidla")) {
                menu.put(meal.getAsJsonObject().get("kod").getAsString(),
                        new JsonObject[]{meal.getAsJsonObject(), category.getAsJsonObject()});
            }
        }
        return menu;
    }

    private static int number(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsInt() : 0;
    }

    private static double price(JsonObject meal, String key) {
        return meal.has(key) ? meal.get(key).getAsDouble() : 0;
    }

    private static boolean contains(JsonArray array, JsonElement value) {
        return array != null && array.contains(new JsonPrimitive(value.getAsInt()));
    }

    /**
     * Checks the cart lines against the venue's menu and limits, as the app does before sending:
     * known meals, amounts within the limits, additions from the meal's additional categories in
     * the numbers their quantity mode ("kvs" 0 any, 1 at most one, 2 exactly one, 3 at least one)
     * allows, the minimal price and the categories that can't be ordered alone. Returns the
     * reason the cart is refused, or null.
     */
    private static String checkCart(JsonObject venue, List<Line> lines, Map<String, JsonObject[]> menu) {
        JsonObject config = venue.getAsJsonObject("app_config");
        JsonObject limits = config.getAsJsonObject("limits");
        if (lines.isEmpty()) {
            return "Košík je prázdný.";
        } else if (lines.stream().map(line -> line.code).distinct().count() > number(limits, "max_distinct_meals")) {
            return "Příliš mnoho různých jídel v objednávce.";
        }
        double mealsPrice = 0;
        boolean onlyNotAlone = true;
        for (Line line : lines) {
            JsonObject[] meal = menu.get(line.code);
            if (meal == null || meal[1].get("pr").getAsBoolean()) {
                return "Jídlo s kódem " + line.code + " není v nabídce.";
            }
            String name = meal[0].get("nazev").getAsString();
            if (line.amount < 1 || line.amount > number(limits, "max_meal_amount")) {
                return "Neplatné množství jídla " + name + ".";
            }
            mealsPrice += line.amount * price(meal[0], "cena");
            onlyNotAlone &= contains(config.getAsJsonArray("notAlone"), meal[1].get("id"));
            Map<Integer, Integer> chosen = new HashMap<>();
            for (Line extra : line.extras) {
                JsonObject[] addition = menu.get(extra.code);
                if (addition == null || !contains(meal[0].getAsJsonArray("vz"), addition[1].get("id"))) {
                    return "Přídavek s kódem " + extra.code + " nepatří k jídlu " + name + ".";
                } else if (extra.amount < 0 || extra.amount > number(limits, "max_meal_ingredient_amount")
                        || extra.amount > 1 && number(addition[0], "kv") == 1) {
                    return "Neplatné množství přídavku " + addition[0].get("nazev").getAsString() + ".";
                }
                chosen.merge(addition[1].get("id").getAsInt(), extra.amount, Integer::sum);
            }
            for (JsonElement element : venue.getAsJsonArray("langs").get(0).getAsJsonObject().getAsJsonArray("kategorie")) {
                JsonObject group = element.getAsJsonObject();
                int count = chosen.getOrDefault(group.get("id").getAsInt(), 0);
                int mode = number(group, "kvs");
                if (contains(meal[0].getAsJsonArray("vz"), group.get("id"))
                        && (mode == 1 && count > 1 || mode == 2 && count != 1 || mode == 3 && count < 1)) {
                    return "Neplatný výběr „" + group.get("kategorie").getAsString() + "“ u jídla " + name + ".";
                }
            }
        }
        if (onlyNotAlone) {
            return "Tato jídla nelze objednat samostatně.";
        } else if (mealsPrice < config.get("iMinimalPrice").getAsDouble()) {
            return "Minimální hodnota objednávky je " + config.get("iMinimalPrice").getAsString() + ".";
        }
        return null;
    }

    /** Meals with their package and additions, as the cart sums them. */
    private static double goodsPrice(List<Line> lines, Map<String, JsonObject[]> menu) {
        double total = 0;
        for (Line line : lines) {
            JsonObject meal = menu.get(line.code)[0];
            total += line.amount * (price(meal, "cena") + price(meal, "cena_obalu"));
            for (Line extra : line.extras) {
                total += price(menu.get(extra.code)[0], "cena") * extra.amount * line.amount;
            }
        }
        return total;
    }

    /** The venue's discounts that the goods price (and zone, where one is named) reach. */
    private static JsonArray discounts(JsonObject raw, double goods, String zone, int lang) {
        JsonArray discounts = new JsonArray();
        for (JsonElement element : raw.getAsJsonArray("discounts")) {
            JsonObject rule = element.getAsJsonObject();
            if (goods >= rule.get("min").getAsDouble() && (!rule.has("zone") || rule.get("zone").getAsString().equals(zone))) {
                JsonArray discount = new JsonArray();
                JsonArray titles = rule.getAsJsonArray("title");
                discount.add(titles.get(Math.min(lang, titles.size() - 1)));
                discount.add(-Math.round(goods * rule.get("percent").getAsDouble()) / 100.0);
                discount.add(rule.get("acronym"));
                discounts.add(discount);
            }
        }
        return discounts;
    }

    private static double sum(JsonArray discounts) {
        double sum = 0;
        for (JsonElement discount : discounts) {
            sum += discount.getAsJsonArray().get(1).getAsDouble();
        }
        return sum;
    }

    private static JsonObject reply(int err, Object msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("err", err);
        reply.add("msg", msg instanceof JsonElement ? (JsonElement) msg : new JsonPrimitive(String.valueOf(msg)));
        return reply;
    }

    /** cart.php: the total and the discounts of the posted cart, or an error for a bad cart. */
    private JsonObject cart(JsonObject data, Map<String, String> params) throws Exception {
        JsonObject venue = venue(data, params.getOrDefault("wac", ""));
        if (venue == null) {
            return reply(1, "Neznámá provozovna.");
        }
        List<Line> lines = lines(params);
        Map<String, JsonObject[]> menu = menu(venue);
        String problem = checkCart(venue, lines, menu);
        if (problem != null) {
            return reply(1, problem);
        }
        double goods = goodsPrice(lines, menu);
        JsonArray discounts = discounts(data.getAsJsonObject("venues").getAsJsonObject(params.get("wac")), goods,
                params.get("zone"), langIndex(venue, params.get("lang")));
        JsonObject result = new JsonObject();
        result.addProperty("total", goods + sum(discounts));
        result.add("discounts", discounts);
        return result;
    }

    private static int langIndex(JsonObject venue, String lang) {
        return Math.max(0, indexOf(venue.getAsJsonObject("lc").getAsJsonArray("av_langs"), lang));
    }

    private static int indexOf(JsonArray array, String value) {
        for (int i = 0; i < array.size(); i++) {
            if (array.get(i).getAsString().equals(value)) {
                return i;
            }
        }
        return -1;
    }

    /** order.php: "akce" cancel or dopay act on an online order; otherwise it is a new order. */
    private JsonObject order(JsonObject data, Map<String, String> params) throws Exception {
        String action = params.getOrDefault("akce", "");
        if (action.equals("cancel") || action.equals("dopay")) {
            Order order = orders.get(Integer.valueOf(params.getOrDefault(action.equals("cancel") ? "u[order_id]" : "order_id", "0")));
            if (order == null || !order.wac.equals(params.get("wac")) || action.equals("cancel") && !order.hash.equals(params.get("hash"))) {
                return reply(1, "Objednávka nenalezena.");
            } else if (order.status != 202) {
                return reply(1, order.status == 200 ? "Objednávka je již zaplacena." : "Objednávka byla stornována.");
            } else if (action.equals("cancel")) {
                order.status = 410;
                return reply(0, "Objednávka byla stornována.");
            }
            return reply(0, getUrl() + "/pay.php?order_id=" + params.get("order_id") + "&hash=" + order.hash);
        }

        JsonObject venue = venue(data, params.getOrDefault("wac", ""));
        if (venue == null) {
            return reply(1, "Neznámá provozovna.");
        } else if (!venue.get("enabled").getAsBoolean()) {
            return reply(9, "Provozovna nyní nepřijímá objednávky.");
        } else if (!venue.get("hash").getAsString().equals(params.get("dhash"))) {
            return reply(20, "Nabídka provozovny se změnila.");
        }
        List<Line> lines = lines(params);
        Map<String, JsonObject[]> menu = menu(venue);
        String problem = checkCart(venue, lines, menu);
        JsonObject form = venue.getAsJsonObject("app_config").getAsJsonObject("ObjForm");
        String prefix = venue.getAsJsonObject("lc").get("prefix").getAsString();
        String zone = params.getOrDefault("u[zona]", "");
        boolean online = "1".equals(params.get("online"));
        boolean zoneKnown = false;
        for (JsonElement element : venue.getAsJsonArray("zony")) {
            zoneKnown |= element.getAsJsonObject().get("id").getAsString().equals(zone);
        }
        if (problem == null) {
            problem = !"3".equals(params.get("apiVersion")) || indexOf(venue.getAsJsonObject("lc").getAsJsonArray("av_langs"), params.get("lang")) < 0
                    || params.getOrDefault("deviceId", "").isEmpty() || params.getOrDefault("cartUUID", "").isEmpty() ? "Neplatný požadavek."
                    : params.getOrDefault("u[ulice]", "").trim().length() < 4 ? "Vyplňte ulici."
                    : params.getOrDefault("u[mesto]", "").trim().length() < 2 ? "Vyplňte město."
                    : !zoneKnown ? "Na tuto adresu nerozvážíme."
                    : !params.getOrDefault("u[telefon]", "").matches(prefix + "\\d{9}") ? "Neplatné telefonní číslo."
                    : number(form, "jmeno") == 2 && params.getOrDefault("u[jmeno]", "").trim().length() < 3 ? "Vyplňte jméno."
                    : number(form, "prijmeni") == 2 && params.getOrDefault("u[prijmeni]", "").trim().length() < 3 ? "Vyplňte příjmení."
                    : number(form, "email") == 2 && !params.getOrDefault("u[email]", "").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") ? "Vyplňte e-mail."
                    : !venue.get(online ? "ponline" : "pcash").getAsBoolean() ? "Tento způsob platby provozovna nenabízí."
                    : null;
        }
        if (problem != null) {
            return reply(1, problem);
        }
        double goods = goodsPrice(lines, menu);
        Order order = new Order(params.get("wac"), goods + sum(discounts(data.getAsJsonObject("venues")
                .getAsJsonObject(params.get("wac")), goods, zone, langIndex(venue, params.get("lang")))));
        int id = lastOrderId.incrementAndGet();
        if (!online) {
            order.status = 200;
            orders.put(id, order);
            String time = "";
            for (JsonElement element : venue.getAsJsonArray("zony")) {
                if (element.getAsJsonObject().get("id").getAsString().equals(zone)) {
                    time = element.getAsJsonObject().get("time").getAsString();
                }
            }
            return reply(0, "Objednávka č. " + id + " byla přijata, doručíme ji do " + time + " minut.");
        }
        orders.put(id, order);
        JsonObject msg = new JsonObject();
        msg.addProperty("order_id", id);
        msg.addProperty("hash", order.hash);
        return reply(88, msg);
    }

    /**
     * pay.php shows the order's payment page with a link to pay and one to cancel; both lead to
     * status.php, which applies the choice to an order still waiting and shows its status.
     */
    private String paymentPage(String path, Map<String, String> params) {
        Order order = orders.get(Integer.valueOf(params.getOrDefault("order_id", "0")));
        if (order == null || !order.hash.equals(params.get("hash"))) {
            return "<html><body><p>Objednávka nenalezena.</p></body></html>";
        }
        String link = "status.php?order_id=" + params.get("order_id") + "&hash=" + order.hash + "&result=";
        if (path.equals("/pay.php")) {
            return String.format(Locale.US, "<html><body><h1>Platba kartou</h1><p>Objednávka č. %s, k úhradě %.2f</p>"
                    + "<p><a id=\"pay\" href=\"%spaid\">Zaplatit</a> <a id=\"cancel\" href=\"%scancel\">Zrušit</a></p></body></html>",
                    params.get("order_id"), order.total, link, link);
        }
        if (order.status == 202 && params.containsKey("result")) {
            order.status = params.get("result").equals("paid") ? 200 : 410;
        }
        return "<html><body><p>" + (order.status == 200 ? "Zaplaceno" : order.status == 410 ? "Platba zrušena" : "Čeká na zaplacení")
                + "</p></body></html>";
    }

    /** Google's geocoding reply for "street [number], city" from the data's street table. */
    private static JsonObject geocode(JsonObject data, String address) {
        String[] parts = plain(address).split(",");
        String street = parts[0].replaceAll("[\\d/ ]+[a-z]?$", "").trim();
        String number = parts[0].substring(street.length()).trim();
        String city = parts.length > 1 ? parts[1].replaceAll("\\d", "").trim() : "";
        JsonArray results = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("streets")) {
            JsonObject entry = element.getAsJsonObject();
            if (plain(entry.get("street").getAsString()).equals(street) && (city.isEmpty() || plain(entry.get("city").getAsString()).equals(city))) {
                JsonObject location = new JsonObject();
                location.add("lat", entry.get("lat"));
                location.add("lng", entry.get("lng"));
                JsonObject geometry = new JsonObject();
                geometry.add("location", location);
                geometry.addProperty("location_type", "GEOMETRIC_CENTER");
                // Each result carries only formatted_address and a geometry without a viewport,
                // whereas Google's geocoding results also give address_components, place_id, types
                // and a viewport; no key parameter is checked, whereas Google answers
                // REQUEST_DENIED without a valid key.
                JsonObject result = new JsonObject();
                result.addProperty("formatted_address", (entry.get("street").getAsString() + " " + number).trim() + ", " + entry.get("psc").getAsString()
                        + " " + entry.get("city").getAsString());
                result.add("geometry", geometry);
                results.add(result);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("results", results);
        reply.addProperty("status", results.size() > 0 ? "OK" : "ZERO_RESULTS");
        return reply;
    }

    /** Lower case without diacritics, so "Šilheřovická" matches "silherovicka". */
    private static String plain(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).trim();
    }
}
