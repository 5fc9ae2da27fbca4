/*
 * Stand-in for the servers the app calls, which cannot be had here: the app's backend (config
 * values, users, orders, payment) and the cloud vision service (access token, text recognition,
 * picture translation, dish recognition, document crop, handwriting removal, ID card). One small
 * HTTP server on loopback that does the work from its input: it stores users and orders in
 * memory, reads config values from config.properties beside this file, answers unpaid until a
 * test's own call marks a user paid, and reads pictures with Debian's tesseract.
 * Run: java -cp target/test-classes standin.StandInServer [port]
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import javax.imageio.ImageIO;

public final class StandInServer {
    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Properties config = new Properties();
    private final AtomicLong ids = new AtomicLong(10000);
    /** Users by device id (oaid, else Android ID). */
    private final Map<String, Map<String, Object>> users = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<Map<String, Object>> orders = Collections.synchronizedList(new ArrayList<>());
    /** Failed-order reports and cancelled rights, as the app sent them. */
    public final List<String> failedOrders = Collections.synchronizedList(new ArrayList<>());
    public final List<Map<String, Object>> cancelledRights = Collections.synchronizedList(new ArrayList<>());
    private final List<String> tokens = Collections.synchronizedList(new ArrayList<>());

    public StandInServer(int port) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("config.properties")) {
            config.load(new java.io.InputStreamReader(in, StandardCharsets.UTF_8));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** http://127.0.0.1:PORT/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** A test's own call: the user has paid, so sign and membership answer "1". */
    public void markPaid(String userId) {
        synchronized (users) {
            for (Map<String, Object> user : users.values()) {
                if (userId.equals(user.get("userId"))) {
                    user.put("isMember", "1");
                    user.put("invalidTime", "2099-12-31");
                }
            }
        }
        synchronized (orders) {
            for (Map<String, Object> order : orders) {
                if (userId.equals(order.get("userId"))) {
                    order.put("payedTime", "2026-12-15 10:00:00");
                }
            }
        }
    }

    /** A test's own call: forget every user, order and report, as a fresh server would. */
    public void reset() {
        users.clear();
        orders.clear();
        failedOrders.clear();
        cancelledRights.clear();
    }

    /** A test's own call: the order's refund is under way ("W") or done ("S"). */
    public void setRefundStatus(String payOrderId, String status) {
        synchronized (orders) {
            orders.stream().filter(o -> payOrderId.equals(o.get("payOrderId"))).forEach(o -> o.put("refundStatus", status));
        }
    }

    public List<Map<String, Object>> users() {
        synchronized (users) {
            return new ArrayList<>(users.values());
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        String answer;
        String type = "application/json; charset=utf-8";
        try {
            if (path.startsWith("/api/")) {
                answer = backend(path.substring(5), JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
            } else if (path.startsWith("/pages/")) {
                answer = page(path.substring(7));
                type = "text/html; charset=utf-8";
            } else if (path.equals("/oauth/2.0/token")) {
                // A token is issued to any request, without the API key and secret that a real
                // OAuth token endpoint checks, and it stays valid for good (reset does not clear
                // tokens) although expires_in says it lapses.
                String token = "24." + UUID.randomUUID().toString().replace("-", "");
                tokens.add(token);
                answer = gson.toJson(Map.of("access_token", token, "expires_in", 2592000));
            } else if (path.equals("/tencent/ocr")) {
                answer = idCard(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
            } else if (!tokens.contains(query.get("access_token"))) {
                answer = gson.toJson(Map.of("error_code", 110, "error_msg", "Access token invalid or no longer valid"));
            } else {
                answer = vision(path, exchange.getRequestHeaders().getFirst("Content-Type"), body);
            }
        } catch (Exception e) {
            answer = gson.toJson(Map.of("error_code", 216100, "error_msg", String.valueOf(e.getMessage())));
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- the app's backend

    private String ok(Object data) {
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("code", 0);
        response.put("msg", "success");
        response.put("data", data);
        response.put("succ", true);
        return gson.toJson(response);
    }

    private String str(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private Map<String, Object> userById(String userId) {
        synchronized (users) {
            return users.values().stream().filter(u -> userId.equals(u.get("userId"))).findFirst().orElse(null);
        }
    }

    private String configValue(String key) {
        return config.getProperty(key, "").replace("{base}", baseUrl());
    }

    private String backend(String call, JsonObject req) {
        switch (call) {
            case "config/value": {
                String key = str(req, "profileKey");
                return ok(Map.of("profileKey", key, "profileValue", configValue(key)));
            }
            case "user/createOrQuery": {
                String device = str(req, "oaid").isEmpty() ? str(req, "androidId") : str(req, "oaid");
                Map<String, Object> user = users.computeIfAbsent(device, d -> {
                    Map<String, Object> created = new LinkedHashMap<>();
                    created.put("userId", String.valueOf(ids.incrementAndGet()));
                    created.put("name", "用户" + ids.get());
                    created.put("isMember", "0");
                    created.put("isBindPhone", 0);
                    created.put("invalidTime", "");
                    return created;
                });
                user.put("channel", str(req, "channel"));
                user.put("attribution", str(req, "attribution"));
                user.put("version", str(req, "version"));
                return ok(user);
            }
            case "user/sign": {
                Map<String, Object> user = userById(str(req, "userId"));
                return ok(user != null && "1".equals(user.get("isMember")) ? "1" : "0");
            }
            case "pay/order": {
                String userId = str(req, "userId");
                String channel = str(req, "payChannel");
                String orderId = "P" + ids.incrementAndGet();
                int fee = Integer.parseInt(configValue("sku_" + str(req, "sku") + "_fee").isEmpty() ? "0" : configValue("sku_" + str(req, "sku") + "_fee"));
                Map<String, Object> order = new LinkedHashMap<>();
                order.put("payOrderId", orderId);
                order.put("userId", userId);
                order.put("payChannel", "alipay".equals(channel) ? "alipay" : "weixin");
                order.put("realTotalFee", fee);
                order.put("payedTime", "");
                order.put("refundStatus", null);
                order.put("orderEntrance", str(req, "orderEntrance"));
                orders.add(order);
                Map<String, Object> weChat = new LinkedHashMap<>();
                weChat.put("appId", "wx_standin");
                weChat.put("partnerid", "1900000109");
                weChat.put("prepayid", "wx" + orderId);
                weChat.put("package", "Sign=WXPay");
                weChat.put("nonceStr", UUID.randomUUID().toString().substring(0, 16));
                weChat.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                // The sign is a hash of the order id, not the merchant-key signature that WeChat
                // Pay checks, so these parameters only look like a real prepay answer.
                weChat.put("sign", Integer.toHexString(orderId.hashCode()));
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("payOrderId", orderId);
                info.put("payStr", "alipays://platformapi/startapp?appId=20000067&out_trade_no=" + orderId + "&total_fee=" + fee);
                info.put("payParam", weChat);
                return ok(info);
            }
            case "order/list": {
                String userId = str(req, "userId");
                List<Map<String, Object>> mine = new ArrayList<>();
                synchronized (orders) {
                    for (Map<String, Object> order : orders) {
                        if (userId.equals(order.get("userId"))) {
                            mine.add(order);
                        }
                    }
                }
                return ok(mine);
            }
            case "order/failed":
                failedOrders.add(str(req, "content"));
                return ok(true);
            case "user/cancelRight": {
                Map<String, Object> record = gson.fromJson(req, Map.class);
                cancelledRights.add(record);
                Map<String, Object> user = userById(str(req, "userId"));
                if (user == null) {
                    return ok(false);
                }
                user.put("isMember", "0");
                user.put("invalidTime", "");
                return ok(true);
            }
            case "task/config":
                return gson.toJson(Map.of("profileValue", configValue("task_config")));
            case "task/userSign": {
                Map<String, Object> user = userById(str(req, "userId"));
                return gson.toJson(user != null && "1".equals(user.get("isMember")) ? "1" : "0");
            }
            default:
                return gson.toJson(Map.of("code", 404, "msg", "no such call: " + call, "succ", false));
        }
    }

    /** The pay page and the refund page, as static HTML whose script calls window.android. */
    private String page(String name) throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("pages/" + name)) {
            if (in == null) {
                return "<html><body>404</body></html>";
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // ---- the cloud vision service

    private static Map<String, String> form(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return values;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    /** The posted picture: a form field "image", a JSON field "image", or a multipart file. */
    private byte[] picture(String contentType, byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        if (contentType != null && contentType.startsWith("multipart/")) {
            String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                if (part.contains("name=\"image\"")) {
                    int start = part.indexOf("\r\n\r\n") + 4;
                    return part.substring(start, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                }
            }
            throw new IllegalArgumentException("no image part");
        }
        String b64;
        if (text.trim().startsWith("{")) {
            b64 = str(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject(), "image");
        } else {
            b64 = form(new String(body, StandardCharsets.UTF_8)).get("image");
        }
        return Base64.getMimeDecoder().decode(b64.substring(b64.indexOf(',') + 1));
    }

    private Map<String, String> multipartFields(String contentType, byte[] body) {
        Map<String, String> fields = new HashMap<>();
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        for (String part : new String(body, StandardCharsets.UTF_8).split(java.util.regex.Pattern.quote(boundary))) {
            int name = part.indexOf("name=\"");
            if (name < 0 || part.contains("filename=")) {
                continue;
            }
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            fields.put(key, part.substring(part.indexOf("\r\n\r\n") + 4).trim());
        }
        return fields;
    }

    private String vision(String path, String contentType, byte[] body) throws Exception {
        long logId = ids.incrementAndGet();
        byte[] picture = picture(contentType, body);
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(picture));
        if (image == null) {
            return gson.toJson(Map.of("error_code", 216201, "error_msg", "image format error", "log_id", logId));
        }
        switch (path) {
            case "/rest/2.0/ocr/v1/general_basic": {
                List<Map<String, String>> words = new ArrayList<>();
                // Lines come from tesseract on this machine, so what is read and how the text
                // splits into lines differ from the real recognition service.
                for (String line : recognise(picture, "chi_sim+eng")) {
                    words.add(Map.of("words", line));
                }
                return gson.toJson(Map.of("log_id", logId, "words_result_num", words.size(), "words_result", words));
            }
            case "/file/2.0/mt/pictrans/v1": {
                Map<String, String> fields = multipartFields(contentType, body);
                String text = String.join("\n", recognise(picture, "zh".equals(fields.get("from")) ? "chi_sim" : "eng"));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("from", fields.getOrDefault("from", ""));
                data.put("to", fields.getOrDefault("to", ""));
                data.put("sumSrc", text);
                // sumDst repeats the recognised source text untranslated, where the real service
                // returns the text in the target language.
                data.put("sumDst", text);
                data.put("pasteImg", null);
                return gson.toJson(Map.of("error_code", "0", "error_msg", "success", "data", data));
            }
            case "/rest/2.0/image-classify/v2/dish":
                return gson.toJson(dish(image, logId));
            case "/rest/2.0/ocr/v1/doc_crop_enhance": {
                // The points are the corners of an upright box around whatever differs from the
                // top-left pixel's colour, and the crop is not straightened, whereas the real
                // service finds the document's own four corners and corrects its perspective.
                int[] box = contentBox(image) != null ? contentBox(image) : new int[]{0, 0, image.getWidth() - 1, image.getHeight() - 1};
                BufferedImage enhanced = grey(crop(image, box), true);
                List<Map<String, Integer>> points = List.of(Map.of("x", box[0], "y", box[1]), Map.of("x", box[2], "y", box[1]),
                        Map.of("x", box[2], "y", box[3]), Map.of("x", box[0], "y", box[3]));
                return gson.toJson(Map.of("log_id", logId, "image_processed", png(enhanced), "points", points));
            }
            case "/rest/2.0/ocr/v1/remove_handwriting":
                return gson.toJson(Map.of("log_id", logId, "image_processed", png(removeInk(image))));
            default:
                return gson.toJson(Map.of("error_code", 3, "error_msg", "Unsupported openapi method", "log_id", logId));
        }
    }

    /** The ID card answer: the card cropped out of the picture (when CropIdCard is asked and a card shows) and its text. */
    private String idCard(JsonObject req) throws Exception {
        String b64 = str(req, "ImageBase64");
        byte[] picture = Base64.getMimeDecoder().decode(b64.substring(b64.indexOf(',') + 1));
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(picture));
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("RequestId", UUID.randomUUID().toString());
        if (image == null) {
            response.put("Error", Map.of("Code", "FailedOperation.ImageDecodeFailed", "Message", "图片解码失败"));
            return gson.toJson(Map.of("Response", response));
        }
        JsonObject options = str(req, "Config").isEmpty() ? new JsonObject() : JsonParser.parseString(str(req, "Config")).getAsJsonObject();
        Map<String, String> advanced = new LinkedHashMap<>();
        if (options.has("CropIdCard") && options.get("CropIdCard").getAsBoolean() && contentBox(image) != null) {
            advanced.put("IdCard", png(crop(image, contentBox(image))));
        }
        // All recognised text goes into one Text field, where the real answer carries separate
        // fields such as name, address and ID number.
        response.put("Text", String.join("\n", recognise(picture, "chi_sim")));
        response.put("CardSide", str(req, "CardSide"));
        response.put("AdvancedInfo", gson.toJson(advanced));
        return gson.toJson(Map.of("Response", response));
    }

    /** The picture's text lines, read by tesseract. */
    private List<String> recognise(byte[] picture, String languages) throws Exception {
        File input = File.createTempFile("standin-ocr", ".img");
        try {
            Files.write(input.toPath(), picture);
            Process process = new ProcessBuilder("tesseract", input.getPath(), "stdout", "-l", languages)
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (!process.waitFor(60, TimeUnit.SECONDS) || process.exitValue() != 0) {
                throw new IOException("tesseract failed");
            }
            List<String> lines = new ArrayList<>();
            for (String line : out.split("\n")) {
                if (!line.isBlank()) {
                    lines.add(line.trim());
                }
            }
            return lines;
        } finally {
            input.delete();
        }
    }

    /** The dish the picture shows, from its main colour; none for an empty (one-colour) picture. */
    private Map<String, Object> dish(BufferedImage image, long logId) {
        long r = 0;
        long g = 0;
        long b = 0;
        long n = 0;
        double variance = 0;
        int step = Math.max(1, Math.min(image.getWidth(), image.getHeight()) / 64);
        List<Integer> lum = new ArrayList<>();
        for (int y = 0; y < image.getHeight(); y += step) {
            for (int x = 0; x < image.getWidth(); x += step) {
                int rgb = image.getRGB(x, y);
                r += (rgb >> 16) & 255;
                g += (rgb >> 8) & 255;
                b += rgb & 255;
                lum.add(((rgb >> 16) & 255) + ((rgb >> 8) & 255) + (rgb & 255));
                n++;
            }
        }
        double mean = lum.stream().mapToInt(Integer::intValue).average().orElse(0);
        for (int l : lum) {
            variance += (l - mean) * (l - mean);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("log_id", logId);
        if (variance / n < 30) {
            answer.put("result_num", 0);
            answer.put("result", List.of());
            return answer;
        }
        float[] hsb = java.awt.Color.RGBtoHSB((int) (r / n), (int) (g / n), (int) (b / n), null);
        String[][] dishes = {{"番茄炒蛋", "81"}, {"咖喱鸡", "145"}, {"清炒西兰花", "36"}, {"海鲜汤", "56"}, {"紫薯", "106"}, {"红烧肉", "473"}};
        // The dish is picked from the average colour, not recognised as the real service does: an
        // average of (200, 60, 40) has hue about 0.02 and saturation 0.8, so index 0 and
        // probability "0.90"; an average with saturation under 0.15 always gives rice.
        String[] found = hsb[1] < 0.15f ? new String[]{"米饭", "116"} : dishes[(int) (hsb[0] * 6) % 6];
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("name", found[0]);
        item.put("calorie", found[1]);
        item.put("has_calorie", true);
        item.put("probability", String.format("%.2f", 0.5 + hsb[1] / 2));
        item.put("baike_info", Map.of("description", found[0] + "，每100克约" + found[1] + "千卡。"));
        answer.put("result_num", 1);
        answer.put("result", List.of(item));
        return answer;
    }

    /** The box (left, top, right, bottom) around what differs from the picture's corner colour; null for a picture of one colour. */
    private static int[] contentBox(BufferedImage image) {
        int background = image.getRGB(0, 0);
        int left = image.getWidth();
        int top = image.getHeight();
        int right = -1;
        int bottom = -1;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                if (distance(image.getRGB(x, y), background) > 60) {
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) {
            return null;
        }
        return new int[]{left, top, right, bottom};
    }

    private static int distance(int a, int b) {
        return Math.abs(((a >> 16) & 255) - ((b >> 16) & 255)) + Math.abs(((a >> 8) & 255) - ((b >> 8) & 255)) + Math.abs((a & 255) - (b & 255));
    }

    private static BufferedImage crop(BufferedImage image, int[] box) {
        return image.getSubimage(box[0], box[1], box[2] - box[0] + 1, box[3] - box[1] + 1);
    }

    /** Grey, with the contrast stretched when enhance is asked. */
    private static BufferedImage grey(BufferedImage image, boolean enhance) {
        BufferedImage out = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                int v = (((rgb >> 16) & 255) * 30 + ((rgb >> 8) & 255) * 59 + (rgb & 255) * 11) / 100;
                if (enhance) {
                    v = Math.max(0, Math.min(255, (v - 128) * 3 / 2 + 128));
                }
                out.setRGB(x, y, (v << 16) | (v << 8) | v);
            }
        }
        return out;
    }

    /** Coloured pen strokes (saturated pixels) become paper white; print stays. */
    private static BufferedImage removeInk(BufferedImage image) {
        BufferedImage out = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                float[] hsb = java.awt.Color.RGBtoHSB((rgb >> 16) & 255, (rgb >> 8) & 255, rgb & 255, null);
                // Only saturated, not-too-dark pixels are whitened, so black or grey handwriting
                // stays and coloured print goes, unlike the real service, which removes
                // handwriting whatever its ink colour.
                out.setRGB(x, y, hsb[1] > 0.35f && hsb[2] > 0.2f ? 0xFFFFFF : rgb & 0xFFFFFF);
            }
        }
        return out;
    }

    private static String png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("stand-in server on " + server.baseUrl());
    }
}
