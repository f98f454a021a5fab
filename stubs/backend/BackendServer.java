/*
 * Stand-in for the app's backend server, which cannot be had: a small working HTTP server on this machine (the JDK's
 * com.sun.net.httpserver and Gson) that answers every endpoint the app calls - LoanApi's and those of AccountApi,
 * AuthApi and LoanApplyApi - from the state it keeps in memory: what a request stores is what later answers return.
 * The catalogue (products, regions, option lists, notices, app configuration, whether the service is open) is read
 * at start from seed.json beside this file. The SMS code of a sign-in is printed on the server's console.
 * The picture code: the app's five letters name a challenge; the server makes its answer, draws it and keeps it.
 * One user: the app names its user only in headers whose names are hidden (blank), so the server keeps one account.
 * Answers that carry a code give "" for success; refusals are non-2xx with {"code", "message"} (ServerError).
 * Start (README): mvn -B -q compile exec:java -Dexec.mainClass=backend.BackendServer -Dbackend.port=8080
 * (-Dbackend.seed=FILE reads another catalogue).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class BackendServer {

    /** A request the server refuses: HTTP status, code and message of the answer. */
    static class Refusal extends RuntimeException {
        final int status;
        final String code;

        Refusal(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    final Gson gson = new Gson();
    final SecureRandom random = new SecureRandom();
    final JsonObject seed;
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    final Map<String, byte[]> fileData = new HashMap<>();
    String token;
    String mobile;
    JsonObject profile;
    JsonArray contacts = new JsonArray();
    JsonObject company;
    final JsonArray files = new JsonArray();
    final JsonObject workProofFlags = new JsonObject();
    final JsonArray applications = new JsonArray();
    final JsonArray messages = new JsonArray();
    final JsonArray events = new JsonArray();
    final JsonArray signs = new JsonArray();
    long nextId = 1;

    BackendServer(JsonObject seed) {
        this.seed = seed;
        for (String part : new String[]{"employmentCard", "paySlip", "officeStatement", "bankBill", "othere"}) {
            workProofFlags.addProperty(part + "Part", false);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(System.getProperty("backend.port", "8080"));
        String seedFile = System.getProperty("backend.seed", "stubs/backend/seed.json");
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(new FileInputStream(seedFile),
                StandardCharsets.UTF_8)).getAsJsonObject();
        BackendServer backend = new BackendServer(seed);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", backend::handle);
        server.start();
        System.out.println("Stand-in backend: http://127.0.0.1:" + port + "/ (run the app with -Dplane.rest.url=http://127.0.0.1:" + port + "/)");
    }

    synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        try {
            byte[] body = readAll(exchange.getRequestBody());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> query = decode(exchange.getRequestURI().getRawQuery());
            Map<String, String> form = type.startsWith("application/x-www-form-urlencoded")
                    ? decode(new String(body, StandardCharsets.UTF_8)) : new HashMap<String, String>();
            Map<String, byte[]> parts = type.startsWith("multipart/") ? multipart(body, type) : new HashMap<String, byte[]>();
            Object answer = route(method, path, query, form, parts, body);
            if (answer instanceof byte[]) {
                send(exchange, 200, (byte[]) answer, "image/png");
            } else {
                send(exchange, 200, answer == null ? new byte[0] : gson.toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8), "application/json");
            }
        } catch (Refusal refusal) {
            JsonObject error = new JsonObject();
            error.addProperty("code", refusal.code);
            error.addProperty("message", refusal.getMessage());
            send(exchange, refusal.status, gson.toJson(error).getBytes(StandardCharsets.UTF_8), "application/json");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, ("{\"code\":\"ERROR\",\"message\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8), "application/json");
        }
        System.out.println(method + " " + exchange.getRequestURI() + " -> " + exchange.getResponseCode());
    }

    Object route(String method, String path, Map<String, String> query, Map<String, String> form,
                 Map<String, byte[]> parts, byte[] body) {
        if (token == null && !path.matches("/(sms/.*|login/.*|account/(config|active|event|action)|options|regions|notices|loan/calculate|hqyvk/ugxylppdt|[A-Za-z]{5})")) {
            throw new Refusal(401, "SIGN_IN", "please sign in");
        }
        switch (method + " " + path) {
            case "POST /sms/code": {
                String phone = required(form, "mobile");
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                System.out.println("SMS code for " + phone + ": " + code);
                return codeAnswer();
            }
            case "POST /login/sms": {
                String phone = required(form, "mobile");
                String captcha = form.get("captcha");
                if (captcha != null && !captcha.isEmpty() && !String.valueOf(captchas.remove(captcha)).equalsIgnoreCase(form.get("captchaInput"))) {
                    throw new Refusal(400, "CAPTCHA", "the picture code does not match");
                }
                if (!String.valueOf(form.get("smsCode")).equals(smsCodes.get(phone))) {
                    throw new Refusal(400, "SMS_CODE", "the SMS code is wrong or was not requested");
                }
                smsCodes.remove(phone);
                return signIn(phone);
            }
            case "POST /login/code":
                required(form, "code");
                return signIn(mobile);
            case "POST /logout":
                token = null;
                return new JsonObject();
            case "GET /account/active":
                return seed.get("active");
            case "GET /account/config":
                return seed.get("config");
            case "POST /account/event":
            case "POST /account/action":
                events.add(gson.toJsonTree(form));
                return new JsonObject();
            case "GET /account/summary": {
                JsonObject summary = new JsonObject();
                summary.addProperty("name", profile != null && profile.has("fullName") ? profile.get("fullName").getAsString() : mobile);
                summary.addProperty("availableCouponCount", 0);
                summary.addProperty("inviteeCount", 0);
                return summary;
            }
            case "GET /messages":
                return messages;
            case "POST /message/read":
                find(messages, "msgId", required(form, "msgId")).addProperty("read", true);
                return new JsonObject();
            case "GET /profile":
                return profile;
            case "POST /profile":
                profile = gson.toJsonTree(form).getAsJsonObject();
                return new JsonObject();
            case "GET /options": {
                JsonElement options = seed.getAsJsonObject("options").get(String.valueOf(query.get("type")));
                return options == null ? new JsonArray() : options;
            }
            case "GET /company":
                return company;
            case "POST /company":
                company = gson.toJsonTree(form).getAsJsonObject();
                return new JsonObject();
            case "GET /contacts":
                return contacts;
            case "POST /contacts":
                contacts = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonArray();
                return new JsonObject();
            case "GET /regions": {
                JsonArray regions = new JsonArray();
                for (JsonElement region : seed.getAsJsonArray("regions")) {
                    JsonObject item = region.getAsJsonObject();
                    if (item.get("level").getAsString().equals(query.get("levelOrdinal"))
                            && (query.get("parentId") == null || item.get("parentId").getAsString().equals(query.get("parentId")))) {
                        regions.add(item);
                    }
                }
                JsonObject answer = new JsonObject();
                answer.add("regions", regions);
                return answer;
            }
            case "GET /loan/calculate":
                return fees(product(required(query, "productId")), Double.parseDouble(required(query, "amount")),
                        Integer.parseInt(required(query, "period")));
            case "GET /notices":
                return seed.get("notices");
            case "GET /proof/files": {
                JsonObject answer = new JsonObject();
                answer.add("files", files);
                return answer;
            }
            case "POST /proof/document":
                store(parts, "");
                return codeAnswer();
            case "POST /proof/file":
                store(parts, String.valueOf(query.get("type")));
                return new JsonObject();
            case "POST /proof/work": {
                String type = String.valueOf(query.get("type"));
                store(parts, type);
                String flag = workProofFlags.has(type + "Part") ? type + "Part" : "otherePart";
                workProofFlags.addProperty(flag, true);
                return new JsonObject();
            }
            case "POST /loan/apply":
                return apply(query, parts);
            case "POST /hqyvk/ugxylpca": {
                JsonObject application = find(applications, "loanAppId", required(form, "loanAppId"));
                application.addProperty("status", "CONFIRMED");
                message("Application " + application.get("loanAppId").getAsString() + " is confirmed");
                return new JsonObject();
            }
            case "GET /hqyvk/ugxysp/bst":
                return signs;
            case "GET /hqyvk/ugxycbdrpx": {
                JsonObject progress = new JsonObject();
                progress.addProperty("personalInfoPart", profile != null);
                progress.addProperty("employmentPart", company != null);
                progress.addProperty("contactPart", contacts.size() > 0);
                progress.addProperty("filePart", files.size() > 0);
                return progress;
            }
            case "GET /hqyvk/ugxylpla2": {
                // the app reads the status of this answer unchecked: no application is a record with status NONE
                JsonObject none = new JsonObject();
                none.addProperty("status", "NONE");
                return current() == null ? none : current();
            }
            case "GET /hqyvk/ugxylplpu":
            case "GET /hqyvk/ugxylppdt": {
                JsonArray products = seed.getAsJsonArray("products").deepCopy();
                for (JsonElement product : products) {
                    product.getAsJsonObject().addProperty("choose", current() == null);
                }
                return products;
            }
            case "GET /hqyvk/ugxycbdemp":
                return workProofFlags;
            case "GET /hqyvk/ugxylpqion":
                if (current() != null) {
                    throw new Refusal(409, "OPEN_APPLICATION", "an application is already open");
                }
                return new JsonObject();
            case "GET /hqyvk/ugxylpa2bz":
                return applications;
            default:
                break;
        }
        if (method.equals("PUT") && path.startsWith("/hqyvk/ugxylpbkz/")) {
            JsonObject application = find(applications, "loanAppId", path.substring(path.lastIndexOf('/') + 1));
            application.addProperty("bankName", required(query, "bankCode"));
            application.addProperty("cardNo", query.get("cardNo"));
            for (String name : new String[]{"applyFor", "applyChannel", "applyPlatform", "couponId"}) {
                application.addProperty(name, query.get(name));
            }
            return new JsonObject();
        }
        if (method.equals("GET") && fileData.containsKey(path)) {
            return fileData.get(path);
        }
        if (method.equals("GET") && path.matches("/[A-Za-z]{5}")) {
            return captcha(path.substring(1));
        }
        throw new Refusal(404, "NOT_FOUND", "no such endpoint: " + method + " " + path);
    }

    JsonObject signIn(String phone) {
        token = UUID.randomUUID().toString();
        mobile = phone;
        JsonObject account = new JsonObject();
        account.addProperty("token", token);
        account.addProperty("mobile", mobile);
        return account;
    }

    JsonObject codeAnswer() {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "");
        return answer;
    }

    JsonObject product(String id) {
        return find(seed.getAsJsonArray("products"), "id", id);
    }

    // interestRate per period unit and serviceFee as a share of the amount
    JsonObject fees(JsonObject product, double amount, int period) {
        double interest = round(amount * product.get("interestRate").getAsDouble() * period);
        double serviceFee = round(amount * product.get("serviceFee").getAsDouble());
        JsonObject fees = new JsonObject();
        fees.addProperty("interest", interest);
        fees.addProperty("serviceFee", serviceFee);
        for (String name : new String[]{"accountMangeFee", "reviewFee", "paymentFee", "dataSearchFee"}) {
            fees.addProperty(name, 0.0);
        }
        fees.addProperty("dueAmount", round(amount + interest));
        fees.addProperty("issueAmount", round(amount - serviceFee));
        return fees;
    }

    JsonObject apply(Map<String, String> query, Map<String, byte[]> parts) {
        if (parts.isEmpty()) {
            throw new Refusal(400, "IMAGE", "the face image is missing");
        }
        if (current() != null) {
            return result("OPEN_APPLICATION", null, "an application is already open");
        }
        JsonObject product = product(required(query, "productId"));
        double amount = Double.parseDouble(required(query, "amount"));
        int term = Integer.parseInt(required(query, "term"));
        JsonObject fees = fees(product, amount, term);
        JsonObject application = new JsonObject();
        application.addProperty("loanAppId", String.valueOf(nextId++));
        application.add("productId", product.get("id"));
        application.add("productName", product.get("name"));
        application.addProperty("status", "SUBMITTED");
        application.addProperty("createTime", now());
        application.addProperty("amount", amount);
        application.addProperty("period", term);
        application.add("interestAccr", fees.get("interest"));
        application.add("serviceFeeAccr", fees.get("serviceFee"));
        application.addProperty("defaultAccr", 0.0);
        application.add("dueAmount", fees.get("dueAmount"));
        application.add("issueAmount", fees.get("issueAmount"));
        application.add("credentialNo", profile == null ? null : profile.get("credentialNo"));
        applications.add(application);
        message("Application " + application.get("loanAppId").getAsString() + " for " + amount + " is received");
        return result("", application.get("loanAppId").getAsString(), "");
    }

    JsonObject result(String code, String data, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("data", data);
        result.addProperty("message", message);
        return result;
    }

    // the open application: the last one, until a repayment closes it (the app has none)
    JsonObject current() {
        return applications.size() == 0 ? null : applications.get(applications.size() - 1).getAsJsonObject();
    }

    void store(Map<String, byte[]> parts, String fileType) {
        if (!parts.containsKey("file")) {
            throw new Refusal(400, "FILE", "the file is missing");
        }
        String url = "/files/" + nextId++;
        fileData.put(url, parts.get("file"));
        JsonObject file = new JsonObject();
        file.addProperty("fileType", fileType);
        file.addProperty("url", url);
        files.add(file);
    }

    void message(String text) {
        JsonObject message = new JsonObject();
        message.addProperty("msgId", nextId++);
        message.addProperty("msgBody", text);
        message.addProperty("createTime", now());
        message.addProperty("read", false);
        messages.add(message);
    }

    byte[] captcha(String challenge) {
        StringBuilder answer = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            answer.append((char) ('A' + random.nextInt(26)));
        }
        String letters = answer.toString();
        captchas.put(challenge, letters);
        BufferedImage image = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, 120, 40);
        graphics.setColor(Color.BLACK);
        try {
            graphics.drawString(letters, 10, 26);
        } catch (Throwable noFonts) {
            System.out.println("captcha: no font to draw " + letters + " (" + noFonts + ")");
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get(key).getAsString().equals(value)) {
                return item.getAsJsonObject();
            }
        }
        throw new Refusal(404, "NOT_FOUND", "no " + key + " " + value);
    }

    static String required(Map<String, String> values, String name) {
        String value = values.get(name);
        if (value == null || value.isEmpty()) {
            throw new Refusal(400, "MISSING", name + " is missing");
        }
        return value;
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static Map<String, String> decode(String encoded) {
        Map<String, String> values = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return values;
        }
        try {
            for (String pair : encoded.split("&")) {
                int equals = pair.indexOf('=');
                values.put(URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), "UTF-8"),
                        equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    // parts by name (a part without a name is stored under "")
    static Map<String, byte[]> multipart(byte[] body, String contentType) {
        byte[] boundary = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new HashMap<>();
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2;
            int next = indexOf(body, boundary, headersStart);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (next < 0 || headersEnd < 0) {
                break;
            }
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(new String(body, headersStart, headersEnd - headersStart, StandardCharsets.ISO_8859_1));
            parts.put(name.find() ? name.group(1) : "", Arrays.copyOfRange(body, headersEnd + 4, next - 2));
            start = next;
        }
        return parts;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
