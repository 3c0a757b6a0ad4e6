// Stand-in for the app's backend: one in-memory store (seeded from seed.json) serving every API host on 127.0.0.1:80 and :443.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class BackendServer implements HttpHandler {

    private static final byte[] LOOPBACK = {127, 0, 0, 1};
    private static final List<String> POST_ONLY = Arrays.asList("/api/login-api.php", "/api/register-api.php",
            "/api/forget-password-otp-api.php", "/api/forget-password-api.php", "/api/hash-key-generate-api.php",
            "/api/post-ad-api.php", "/api/update-post-api.php", "/api/delete-post-api.php", "/api/sell-product-api.php",
            "/api/update-sell-api.php", "/api/delete-sell-api.php");
    // Posted listing fields shown as detail lines, with their labels
    private static final String[][] SELL_DETAILS = {{"sellProdName", "Product"}, {"sellBrand", "Brand"},
            {"sellModel", "Model"}, {"sellConditions", "Condition"}, {"YearofPurchase", "Year of Purchase"},
            {"Kms_Driven", "Kms Driven"}, {"Expected_millege", "Mileage"}, {"Fuel_Type", "Fuel Type"}, {"Color", "Color"},
            {"Insurance_Validity", "Insurance Validity"}, {"No_of_Owners", "No. of Owners"}, {"Issues", "Issues"},
            {"Material", "Material"}, {"No_of_quantity", "Quantity"}, {"Author_Name", "Author"}, {"Books_For", "Book For"},
            {"Uses_of_Book", "Usage"}, {"Gender", "Gender"}, {"Pet_Age", "Pet Age"}, {"Certified_Pets", "Certified"},
            {"Breed_Name", "Breed"}, {"Special_Attitude", "Special Attitude"}, {"Building_Name", "Building"},
            {"Location", "Location"}, {"Want_to_rent_sell", "Rent/Sell"}, {"Property_Type", "Property Type"},
            {"Property_Area_in_sqft", "Area (sq ft)"}, {"Unit_Type", "Unit Type"}, {"Unit_View", "Unit View"},
            {"Facilities", "Facilities"}, {"Furnished_Type", "Furnished"}, {"Nearby_Location", "Nearby"},
            {"Type_of_Land", "Land Type"}};
    private static boolean started;
    /** While set, every API call answers a server error (tests of the app's error paths). */
    public static volatile boolean failing;
    // Stands in for the SMS gateway: the last reset code sent to each mobile number
    private static final Map<String, String> SENT_CODES = new ConcurrentHashMap<String, String>();

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject settings, bookingImages;
    private final JsonArray slider;
    private final List<JsonObject> users, areas, categories, subCategories, ads, bsCategories, bsSubCategories,
            listings, plans, shops, faqs;
    private final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
    private final Map<String, byte[]> placeholders = new HashMap<String, byte[]>();
    private int uploadCount;

    BackendServer(JsonObject seed) {
        settings = seed.getAsJsonObject("settings");
        bookingImages = seed.getAsJsonObject("bookingImages");
        slider = seed.getAsJsonArray("slider");
        users = list(seed, "users");
        areas = list(seed, "areas");
        categories = list(seed, "categories");
        subCategories = list(seed, "subCategories");
        ads = list(seed, "ads");
        bsCategories = list(seed, "bsCategories");
        bsSubCategories = list(seed, "bsSubCategories");
        listings = list(seed, "listings");
        plans = list(seed, "plans");
        shops = list(seed, "shops");
        faqs = list(seed, "faqs");
    }

    /** Starts both servers on daemon threads; does nothing when 127.0.0.1:80 already answers. */
    public static synchronized void start() {
        if (started || listening()) {
            return;
        }
        try {
            final BackendServer backend;
            try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("backend.seed", "stubs/backend/seed.json")),
                    StandardCharsets.UTF_8)) {
                backend = new BackendServer(JsonParser.parseReader(reader).getAsJsonObject());
            }
            final Exception[] failure = new Exception[1];
            // Server threads inherit the daemon flag of the thread that starts them
            Thread starter = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        backend.listen();
                    } catch (Exception e) {
                        failure[0] = e;
                    }
                }
            }, "backend-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            if (failure[0] instanceof BindException && listening()) {
                return;
            }
            if (failure[0] != null) {
                throw new IllegalStateException("backend did not start", failure[0]);
            }
            started = true;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("backend listening on 127.0.0.1:80 and 127.0.0.1:443");
        new CountDownLatch(1).await();
    }

    private static boolean listening() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(InetAddress.getByAddress(LOOPBACK), 80), 1000);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private void listen() throws IOException, GeneralSecurityException {
        InetAddress host = InetAddress.getByAddress(LOOPBACK);
        HttpServer http = HttpServer.create(new InetSocketAddress(host, 80), 50);
        HttpsServer https;
        try {
            https = HttpsServer.create(new InetSocketAddress(host, 443), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        } catch (IOException | GeneralSecurityException e) {
            http.stop(0);
            throw e;
        }
        ExecutorService pool = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "backend-worker");
                t.setDaemon(true);
                return t;
            }
        });
        for (HttpServer server : new HttpServer[]{http, https}) {
            server.createContext("/", this);
            server.setExecutor(pool);
            server.start();
        }
    }

    private static SSLContext sslContext() throws IOException, GeneralSecurityException {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("backend.keystore", "stubs/backend/server.p12"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            boolean post = "POST".equals(exchange.getRequestMethod());
            if (path.startsWith("/images/")) {
                serveImage(exchange, path.substring("/images/".length()));
                return;
            }
            if (failing && path.startsWith("/api/")) {
                send(exchange, 500, "text/plain; charset=utf-8", "Server error".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (POST_ONLY.contains(path) && !post) {
                send(exchange, 405, "text/plain; charset=utf-8", "POST only".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> params = params(exchange);
            JsonObject out;
            synchronized (this) {
                out = route(path, params);
            }
            if (out == null) {
                send(exchange, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private JsonObject route(String path, Map<String, String> p) {
        String id = v(p, "id");
        switch (path) {
            case "/api/slider-api.php":
                return wrap("result", urls(slider));
            case "/api/login-api.php":
                return login(p);
            case "/api/register-api.php":
                return register(p);
            case "/api/forget-password-otp-api.php":
                return requestOtp(p);
            case "/api/forget-password-api.php":
                return resetPassword(p);
            case "/api/hash-key-generate-api.php":
                return paymentHash(p);
            case "/api/category-api.php": {
                JsonArray rows = new JsonArray();
                for (JsonObject c : categories) {
                    rows.add(obj("id", s(c, "id"), "categoryName", s(c, "categoryName"), "categoryimage", url(s(c, "categoryimage"))));
                }
                return wrap("RESULT", rows);
            }
            case "/api/sub-category-api.php": {
                JsonArray rows = new JsonArray();
                for (JsonObject c : subCategories) {
                    if (s(c, "categoryId").equals(id)) {
                        rows.add(obj("id", s(c, "id"), "subCategoryName", s(c, "subCategoryName"), "iconimage", url(s(c, "iconimage"))));
                    }
                }
                return wrap("RESULT", rows);
            }
            case "/api/sub-category-keywords-api.php": {
                JsonObject sub = find(subCategories, id);
                return wrap("RESULT", sub != null && sub.has("keywords") ? sub.getAsJsonArray("keywords").deepCopy() : new JsonArray());
            }
            case "/api/sub-category-ads-api.php": {
                JsonArray rows = new JsonArray();
                for (JsonObject ad : ads) {
                    if (s(ad, "ad_sub_cat_id").equals(id) && "Y".equals(s(ad, "status"))) {
                        rows.add(obj("id", s(ad, "id"), "apTitle", s(ad, "ad_title"), "apAddress", s(ad, "ad_address"),
                                "apCusPhone", s(ad, "cus_phone"), "image", firstImage(ad)));
                    }
                }
                return wrap("RESULT", rows);
            }
            case "/api/ad-description-api.php":
                return adDescription(id);
            case "/api/area-api.php": {
                JsonArray rows = new JsonArray();
                for (JsonObject a : areas) {
                    if (s(a, "cityId").equals(id)) {
                        rows.add(obj("id", s(a, "id"), "areasName", s(a, "areasName")));
                    }
                }
                return wrap("RESULT", rows);
            }
            case "/api/pricing-api.php": {
                JsonArray rows = new JsonArray();
                for (JsonObject plan : plans) {
                    JsonObject row = obj("id", s(plan, "id"), "sub_plan", s(plan, "sub_plan"), "sub_planamt", s(plan, "sub_planamt"),
                            "sub_planduration", s(plan, "sub_planduration"));
                    row.add("features", plan.has("features") ? plan.getAsJsonArray("features").deepCopy() : new JsonArray());
                    rows.add(row);
                }
                return wrap("RESULT", rows);
            }
            case "/api/post-ad-api.php":
                return postAd(p);
            case "/api/manage-post-api.php": {
                JsonArray rows = new JsonArray();
                for (JsonObject ad : ads) {
                    if (s(ad, "apDoneby").equals(id)) {
                        rows.add(obj("id", s(ad, "id"), "apTitle", s(ad, "ad_title"), "apPlan", name(plans, s(ad, "apPlan"), "sub_plan"),
                                "categoryName", name(categories, s(ad, "ad_cat_id"), "categoryName"),
                                "subcategoryName", name(subCategories, s(ad, "ad_sub_cat_id"), "subCategoryName"),
                                "apCreatedAt", s(ad, "createdAt"), "apStatus", s(ad, "status")));
                    }
                }
                return wrap("RESULT", rows);
            }
            case "/api/update-post-api.php":
                return toggle(ads, id);
            case "/api/delete-post-api.php":
                return delete(ads, id);
            case "/api/bs-category-api.php": {
                JsonArray rows = new JsonArray();
                for (JsonObject c : bsCategories) {
                    rows.add(obj("id", s(c, "id"), "bscategoryName", s(c, "bscategoryName"), "bscategoryIcon", url(s(c, "bscategoryIcon"))));
                }
                return wrap("RESULT", rows);
            }
            case "/api/bs-sub-category-api.php": {
                JsonArray rows = new JsonArray();
                for (JsonObject c : bsSubCategories) {
                    if (s(c, "categoryId").equals(id)) {
                        rows.add(obj("id", s(c, "id"), "bssubcategoryName", s(c, "bssubcategoryName"),
                                "bssubcategoryImage", url(s(c, "bssubcategoryImage"))));
                    }
                }
                return wrap("RESULT", rows);
            }
            case "/api/bs-sell-post-api.php": {
                JsonArray rows = new JsonArray();
                for (JsonObject l : listings) {
                    if (s(l, "sellSubCategoryId").equals(id) && "Y".equals(s(l, "status"))) {
                        rows.add(obj("id", s(l, "id"), "bsImage", firstImage(l), "sellTitle", s(l, "sellTitle"),
                                "sellOldprice", s(l, "sellOldprice"), "sellPrice", s(l, "sellPrice"),
                                "DepositPrice", s(l, "Deposit_Price"), "RentPrice", s(l, "Rent_Price")));
                    }
                }
                return wrap("RESULT", rows);
            }
            case "/api/bs-sell-details-api.php":
                return sellDetails(id);
            case "/api/sell-product-api.php":
                return sellProduct(p);
            case "/api/manage-sell-api.php": {
                JsonArray rows = new JsonArray();
                for (JsonObject l : listings) {
                    if (s(l, "ad_Doneby").equals(id)) {
                        rows.add(obj("id", s(l, "id"), "sellTitle", s(l, "sellTitle"),
                                "sellcategory", name(bsCategories, s(l, "sellCategoryId"), "bscategoryName"),
                                "sellsubcategory", name(bsSubCategories, s(l, "sellSubCategoryId"), "bssubcategoryName"),
                                "sellCreatedAt", s(l, "createdAt"), "sellStatus", s(l, "status")));
                    }
                }
                return wrap("RESULT", rows);
            }
            case "/api/update-sell-api.php":
                return toggle(listings, id);
            case "/api/delete-sell-api.php":
                return delete(listings, id);
            case "/api/shop-online-api.php": {
                JsonArray rows = new JsonArray();
                for (JsonObject shop : shops) {
                    rows.add(obj("image", url(s(shop, "image")), "name", s(shop, "name"), "url", s(shop, "url")));
                }
                return wrap("result", rows);
            }
            case "/api/faq-api.php": {
                JsonArray rows = new JsonArray();
                for (JsonObject faq : faqs) {
                    rows.add(obj("id", s(faq, "id"), "question", s(faq, "question"), "answer", s(faq, "answer")));
                }
                return wrap("RESULT", rows);
            }
            default:
                if (path.startsWith("/api/image/") && path.endsWith("-api.php")) {
                    String name = path.substring("/api/image/".length(), path.length() - "-api.php".length());
                    return wrap("result", bookingImages.has(name) ? urls(bookingImages.getAsJsonArray(name)) : new JsonArray());
                }
                return null;
        }
    }

    // ---- accounts

    private JsonObject login(Map<String, String> p) {
        JsonObject user = userByEmail(v(p, "email"));
        if (user == null) {
            return response("206");
        }
        if (!s(user, "password").equals(v(p, "password"))) {
            return response("202");
        }
        if (!"Y".equals(s(user, "active"))) {
            return response("204");
        }
        JsonObject out = response("200");
        out.addProperty("name", s(user, "name"));
        out.addProperty("mobile", s(user, "mobile"));
        out.addProperty("user_id", s(user, "id"));
        return out;
    }

    private JsonObject register(Map<String, String> p) {
        String email = v(p, "email").trim();
        if (v(p, "name").trim().isEmpty() || email.isEmpty() || v(p, "password").isEmpty()) {
            return response("201");
        }
        if (userByEmail(email) != null) {
            return response("203");
        }
        users.add(obj("id", nextId(users), "name", v(p, "name").trim(), "mobile", v(p, "mobile").trim(), "email", email,
                "password", v(p, "password"), "active", "Y"));
        return response("200");
    }

    private JsonObject requestOtp(Map<String, String> p) {
        // Looked up by email alone: the code goes to the account's own mobile, never back to the app
        JsonObject user = userByEmail(v(p, "email"));
        if (user == null) {
            return response("206");
        }
        int digits = settings.has("otpDigits") ? settings.get("otpDigits").getAsInt() : 6;
        StringBuilder otp = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            otp.append(random.nextInt(10));
        }
        user.addProperty("otp", otp.toString());
        SENT_CODES.put(s(user, "mobile"), otp.toString());
        JsonObject out = response("200");
        out.addProperty("UserId", s(user, "id"));
        return out;
    }

    private JsonObject resetPassword(Map<String, String> p) {
        JsonObject user = find(users, v(p, "cusID"));
        String password = v(p, "new_Password");
        if (user == null || s(user, "otp").isEmpty() || !s(user, "otp").equals(v(p, "OTP"))
                || password.isEmpty() || !password.equals(v(p, "confirm_Password"))) {
            return response("201");
        }
        user.addProperty("password", password);
        user.remove("otp");
        return response("200");
    }

    /** The last reset code the stand-in's SMS gateway sent to that mobile number, or null. */
    public static String lastCodeSentTo(String mobile) {
        return SENT_CODES.get(mobile);
    }

    private JsonObject userByEmail(String email) {
        for (JsonObject user : users) {
            if (s(user, "email").equalsIgnoreCase(email.trim())) {
                return user;
            }
        }
        return null;
    }

    // ---- payment

    private JsonObject paymentHash(Map<String, String> p) {
        String[] fields = {"key", "txnid", "amount", "productinfo", "firstname", "email", "udf1", "udf2", "udf3", "udf4", "udf5"};
        if (v(p, "key").isEmpty() || v(p, "txnid").isEmpty() || v(p, "amount").isEmpty() || v(p, "productinfo").isEmpty()) {
            return response("201");
        }
        StringBuilder text = new StringBuilder();
        for (String field : fields) {
            text.append(v(p, field)).append('|');
        }
        text.append("|||||").append(s(settings, "paymentSalt"));
        try {
            byte[] digest = MessageDigest.getInstance("SHA-512").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            JsonObject out = new JsonObject();
            out.addProperty("payment_hash", hex.toString());
            return out;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- classified ads

    private JsonObject postAd(Map<String, String> p) {
        JsonObject category = find(categories, v(p, "ad_cat_id"));
        JsonObject sub = find(subCategories, v(p, "ad_sub_cat_id"));
        if (v(p, "ad_title").trim().isEmpty() || find(users, v(p, "apDoneby")) == null || category == null || sub == null
                || !s(sub, "categoryId").equals(s(category, "id")) || find(plans, v(p, "apPlan")) == null) {
            return response("201");
        }
        JsonArray images = saveImages(p);
        if (images == null) {
            return response("201");
        }
        ads.add(record(p, ads, images));
        return response("200");
    }

    private JsonObject adDescription(String id) {
        JsonObject ad = find(ads, id);
        JsonArray rows = new JsonArray();
        JsonArray images = new JsonArray();
        if (ad != null && "Y".equals(s(ad, "status"))) {
            rows.add(obj("apTitle", s(ad, "ad_title"), "apArea", name(areas, s(ad, "ad_area"), "areasName"),
                    "apCusPhone", s(ad, "cus_phone"), "apCusLandline", s(ad, "ad_landline"), "apAddress", s(ad, "ad_address"),
                    "apAddress2", s(ad, "ad_address2"), "apLandmark", s(ad, "ad_landmark"), "apCusName", s(ad, "cus_name"),
                    "apCusEmail", s(ad, "cus_email"), "apDescription", s(ad, "ad_description"),
                    "apServiceoffer", s(ad, "ad_serviceoffer")));
            for (JsonElement image : ad.getAsJsonArray("images")) {
                images.add(obj("image", url(image.getAsString())));
            }
        }
        JsonObject out = wrap("RESULT", rows);
        out.add("RESULT1", images);
        return out;
    }

    // ---- buy and sell

    private JsonObject sellProduct(Map<String, String> p) {
        JsonObject category = find(bsCategories, v(p, "sellCategoryId"));
        JsonObject sub = find(bsSubCategories, v(p, "sellSubCategoryId"));
        if (v(p, "sellTitle").trim().isEmpty() || find(users, v(p, "ad_Doneby")) == null || category == null || sub == null
                || !s(sub, "categoryId").equals(s(category, "id"))) {
            return response("201");
        }
        JsonArray images = saveImages(p);
        if (images == null) {
            return response("201");
        }
        JsonObject listing = record(p, listings, images);
        listing.addProperty("sellAvail", "Available");
        listings.add(listing);
        return response("200");
    }

    private JsonObject sellDetails(String id) {
        JsonObject l = find(listings, id);
        JsonArray rows = new JsonArray();
        if (l != null && "Y".equals(s(l, "status"))) {
            JsonArray details = new JsonArray();
            if (given(s(l, "sellDescription"))) {
                details.add(s(l, "sellDescription"));
            }
            for (String[] field : SELL_DETAILS) {
                if (given(s(l, field[0]))) {
                    details.add(field[1] + ": " + s(l, field[0]));
                }
            }
            JsonObject row = obj("sellTitle", s(l, "sellTitle"));
            row.add("sellDetails", details);
            String[] pairs = {"sellPrice", "sellPrice", "sellOldprice", "sellOldprice", "RentPrice", "Rent_Price",
                    "DepositPrice", "Deposit_Price", "sellAvail", "sellAvail", "sellCusName", "sellCusName",
                    "sellCusType", "sellCusType", "sellCusPhone", "sellCusPhone", "sellCusEmail", "sellCusEmail",
                    "sellAddress", "sellAddress", "sellCountry", "sellCountry", "sellState", "sellState", "sellCity", "sellCity",
                    "sellArea", "sellArea", "sellPincode", "sellPincode", "created_at", "createdAt"};
            for (int i = 0; i < pairs.length; i += 2) {
                row.addProperty(pairs[i], s(l, pairs[i + 1]));
            }
            row.add("images", urls(l.getAsJsonArray("images")));
            rows.add(row);
        }
        return wrap("RESULT", rows);
    }

    private static boolean given(String value) {
        return !value.trim().isEmpty() && !value.equalsIgnoreCase("null");
    }

    // ---- shared record handling

    /** A new active record from the posted fields (images apart). */
    private JsonObject record(Map<String, String> p, List<JsonObject> list, JsonArray images) {
        JsonObject record = new JsonObject();
        for (Map.Entry<String, String> field : p.entrySet()) {
            if (!field.getKey().matches("image[1-6]")) {
                record.addProperty(field.getKey(), field.getValue());
            }
        }
        record.addProperty("id", nextId(list));
        record.addProperty("status", "Y");
        record.addProperty("createdAt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        record.add("images", images);
        return record;
    }

    private JsonObject toggle(List<JsonObject> list, String id) {
        JsonObject record = find(list, id);
        if (record == null) {
            return response("201");
        }
        record.addProperty("status", "Y".equals(s(record, "status")) ? "N" : "Y");
        return response("200");
    }

    private JsonObject delete(List<JsonObject> list, String id) {
        JsonObject record = find(list, id);
        if (record == null) {
            return response("201");
        }
        list.remove(record);
        for (JsonElement image : record.getAsJsonArray("images")) {
            uploads.remove(image.getAsString());
        }
        return response("200");
    }

    /** Decodes the Base64 fields image1..image6 into stored uploads; null when one is not Base64. */
    private JsonArray saveImages(Map<String, String> p) {
        List<byte[]> decoded = new ArrayList<byte[]>();
        for (int i = 1; i <= 6; i++) {
            String text = v(p, "image" + i).trim();
            if (text.isEmpty()) {
                continue;
            }
            try {
                byte[] bytes = Base64.getMimeDecoder().decode(text);
                if (bytes.length == 0) {
                    return null;
                }
                decoded.add(bytes);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        JsonArray names = new JsonArray();
        for (byte[] bytes : decoded) {
            String name = "upload-" + (++uploadCount) + extension(bytes);
            uploads.put(name, bytes);
            names.add(name);
        }
        return names;
    }

    private static String extension(byte[] b) {
        if (b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return ".png";
        }
        if (b.length > 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') {
            return ".gif";
        }
        if (b.length > 12 && b[0] == 'R' && b[1] == 'I' && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') {
            return ".webp";
        }
        return ".jpg";
    }

    // ---- images

    private void serveImage(HttpExchange exchange, String name) throws IOException {
        byte[] bytes;
        synchronized (this) {
            bytes = uploads.get(name);
            if (bytes == null && !name.startsWith("upload-") && name.matches("[A-Za-z0-9._-]+\\.png")) {
                bytes = placeholders.get(name);
                if (bytes == null) {
                    bytes = png(0x404040 | (name.hashCode() & 0xbfbfbf));
                    placeholders.put(name, bytes);
                }
            }
        }
        if (bytes == null) {
            send(exchange, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".gif") ? "image/gif"
                : name.endsWith(".webp") ? "image/webp" : "image/jpeg";
        send(exchange, 200, type, bytes);
    }

    /** A 48x48 PNG of one colour. */
    private static byte[] png(int rgb) throws IOException {
        int size = 48;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < size; y++) {
                deflater.write(0);
                for (int x = 0; x < size; x++) {
                    deflater.write(rgb >> 16 & 0xff);
                    deflater.write(rgb >> 8 & 0xff);
                    deflater.write(rgb & 0xff);
                }
            }
        }
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream ihdr = new DataOutputStream(header);
        ihdr.writeInt(size);
        ihdr.writeInt(size);
        ihdr.write(new byte[]{8, 2, 0, 0, 0});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        d.writeInt(data.length);
        d.write(typeBytes);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    // ---- helpers

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<String, String>();
        if (exchange.getRequestURI().getRawQuery() != null) {
            parseForm(exchange.getRequestURI().getRawQuery(), null, params);
        }
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        if (body.length > 0) {
            Charset charset = null;
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            int at = type == null ? -1 : type.toLowerCase(Locale.US).indexOf("charset=");
            if (at >= 0) {
                try {
                    charset = Charset.forName(type.substring(at + 8).split(";")[0].trim());
                } catch (IllegalArgumentException e) {
                    charset = null;
                }
            }
            parseForm(new String(body, charset == null ? StandardCharsets.UTF_8 : charset), charset, params);
        }
        return params;
    }

    private static void parseForm(String text, Charset charset, Map<String, String> into) {
        for (String part : text.split("&")) {
            if (part.isEmpty()) {
                continue;
            }
            int eq = part.indexOf('=');
            into.put(decode(eq < 0 ? part : part.substring(0, eq), charset), eq < 0 ? "" : decode(part.substring(eq + 1), charset));
        }
    }

    /** With no declared charset: UTF-8, or ISO-8859-1 (Apache's default) when the bytes are not UTF-8. */
    private static String decode(String text, Charset charset) {
        try {
            if (charset != null) {
                return URLDecoder.decode(text, charset);
            }
            String utf8 = URLDecoder.decode(text, StandardCharsets.UTF_8);
            return utf8.indexOf('\uFFFD') < 0 ? utf8 : URLDecoder.decode(text, StandardCharsets.ISO_8859_1);
        } catch (IllegalArgumentException e) {
            // sent unencoded (the hash request), so taken as it stands
            return text;
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            exchange.getResponseBody().write(body);
        }
    }

    private static List<JsonObject> list(JsonObject seed, String name) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : seed.getAsJsonArray(name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static String v(Map<String, String> p, String key) {
        String value = p.get(key);
        return value == null ? "" : value;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject find(List<JsonObject> list, String id) {
        for (JsonObject o : list) {
            if (s(o, "id").equals(id.trim())) {
                return o;
            }
        }
        return null;
    }

    /** The named field of the record with that id, or the id itself when there is none. */
    private static String name(List<JsonObject> list, String id, String field) {
        JsonObject o = find(list, id);
        return o == null ? id : s(o, field);
    }

    private static String nextId(List<JsonObject> list) {
        int max = 0;
        for (JsonObject o : list) {
            try {
                max = Math.max(max, Integer.parseInt(s(o, "id")));
            } catch (NumberFormatException e) {
                // not a number: ignored
            }
        }
        return String.valueOf(max + 1);
    }

    private String url(String name) {
        return name.contains("://") ? name : s(settings, "imageBase") + name;
    }

    private JsonArray urls(JsonArray names) {
        JsonArray out = new JsonArray();
        for (JsonElement name : names) {
            out.add(url(name.getAsString()));
        }
        return out;
    }

    private String firstImage(JsonObject record) {
        JsonArray images = record.getAsJsonArray("images");
        return url(images != null && images.size() > 0 ? images.get(0).getAsString() : "no-image.png");
    }

    private static JsonObject obj(String... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return o;
    }

    private static JsonObject wrap(String key, JsonArray rows) {
        JsonObject o = new JsonObject();
        o.add(key, rows);
        return o;
    }

    private static JsonObject response(String code) {
        return obj("response", code);
    }
}
