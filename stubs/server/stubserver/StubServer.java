package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fensarel.lbsguard.app.utils.CryptoUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's back end (server.example, api.example, backend.example) and the two
 * Face++ calls, on a free loopback port, state in memory.
 */
public final class StubServer {
    public static final String FACE_KEY = "stub-face-key", FACE_SECRET = "stub-face-secret";
    /** id, title, width, height, common (1) or other (0) */
    private static final Object[][] SIZES = {{1, "一寸", 295, 413, 1}, {2, "二寸", 413, 579, 1},
            {3, "小一寸", 260, 378, 0}, {4, "大一寸", 390, 567, 0}, {5, "小二寸", 413, 531, 0}, {6, "身份证", 358, 441, 0}};
    /** rechargeItemId, name, cost, original price */
    private static final String[][] ITEMS = {{"1", "纸质照片冲印", "19.90", "39.90"},
            {"2", "高清电子照+换装", "9.90", "19.90"}, {"3", "普通电子照", "4.90", "9.90"}};
    private static StubServer instance;

    public final String url;
    private final Map<String, JSONObject> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<Integer, JSONObject> photos = new LinkedHashMap<>();
    private final Map<Integer, byte[][]> files = new HashMap<>();
    private final Map<Integer, JSONObject> orders = new LinkedHashMap<>();
    private final Map<String, JSONObject> logistics = new HashMap<>();
    private final List<JSONObject> feedback = new ArrayList<>(), installs = new ArrayList<>();
    private final Map<String, String> refusals = new HashMap<>();
    private String offeredVersion, lastUserId;
    private int seq;

    /** Starts the server once per class loader and points the app at it (system property stub.server). */
    public static synchronized StubServer start() {
        if (instance == null) {
            try {
                HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                instance = new StubServer("http://127.0.0.1:" + http.getAddress().getPort());
                http.createContext("/", instance::serve);
                // the dispatcher thread inherits daemon state, so the server never keeps the JVM alive
                Thread t = new Thread(http::start);
                t.setDaemon(true);
                t.start();
                t.join();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("stub.server", instance.url);
        return instance;
    }

    private StubServer(String url) {
        this.url = url;
    }

    // ---- test API ----

    /** The next request on this path (e.g. "/user/login") is refused with error 1 and this message. */
    public synchronized void refuseNext(String path, String message) {
        refusals.put(path, message);
    }

    /** The update checks offer this version (to a client on another version); null offers none. */
    public synchronized void offerUpdate(String version) {
        offeredVersion = version;
    }

    /** Marks an order paid, as the payment provider's notice would; a paper order gets logistics. */
    public synchronized void pay(int orderItemId) {
        JSONObject o = orders.get(orderItemId);
        o.put("status", 1);
        o.put("orderStatus", 1);
        if (o.getIntValue("type") == 1) {
            long now = System.currentTimeMillis();
            JSONArray steps = new JSONArray();
            steps.add(step("已发货，寄往 " + o.getString("address"), now));
            steps.add(step("订单已支付，照片冲印中", now));
            JSONObject l = new JSONObject(true);
            l.put("no", o.getString("userOrderId"));
            l.put("company", "顺丰速运");
            l.put("deliveryStatus", 1);
            l.put("deliveryTime", now);
            l.put("wuLiuNo", "SF" + o.getString("userOrderId"));
            l.put("content", steps);
            logistics.put(o.getString("userOrderId"), l);
        }
    }

    /** Adds a photo for the user who logged in last, as an upload would; returns its photoStorageId. */
    public synchronized int addPhoto(byte[] image, int photoSizeId, int advanced) {
        return savePhoto(lastUser().getString("userId"), image, photoSizeId, advanced).getIntValue("photoStorageId");
    }

    /** Creates an order for the user who logged in last from createorder's fields; returns its orderItemId. */
    public synchronized int addOrder(Map<String, Object> fields) {
        return Integer.parseInt(createOrder(lastUser(), new JSONObject(fields)).getString("orderItemId"));
    }

    private JSONObject lastUser() {
        if (lastUserId == null) throw new IllegalStateException("nobody has logged in yet");
        return users.get(lastUserId);
    }

    public synchronized List<JSONObject> users() {
        return new ArrayList<>(users.values());
    }

    public synchronized List<JSONObject> photos() {
        return new ArrayList<>(photos.values());
    }

    public synchronized List<JSONObject> orders() {
        return new ArrayList<>(orders.values());
    }

    public synchronized List<JSONObject> installs() {
        return new ArrayList<>(installs);
    }

    public synchronized List<JSONObject> feedback() {
        return new ArrayList<>(feedback);
    }

    /** Forgets users, tokens, photos, orders, feedback and settings. */
    public synchronized void reset() {
        for (Map<?, ?> m : Arrays.asList(users, tokens, photos, files, orders, logistics, refusals)) m.clear();
        feedback.clear();
        installs.clear();
        offeredVersion = lastUserId = null;
    }

    // ---- transport ----

    private static final class Refused extends RuntimeException {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final class Req {
        final Map<String, String> fields = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        JSONObject biz = new JSONObject();
        String auth;
    }

    private synchronized void serve(HttpExchange ex) throws java.io.IOException {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Req r = read(ex);
            if (path.startsWith("/files/") || path.startsWith("/size/")) {
                out = file(path);
                status = out.length == 0 ? 404 : 200;
                type = mime(out);
            } else if (path.endsWith("/beautify") || path.endsWith("/segment")) {
                JSONObject face = new JSONObject(true);
                status = FacePlus.answer(r.fields, r.files.get("image_file"), path.endsWith("/segment"), face);
                out = face.toJSONString().getBytes(StandardCharsets.UTF_8);
            } else {
                JSONObject reply = new JSONObject(true);
                try {
                    String refusal = refusals.remove(path);
                    if (refusal != null) throw new Refused(1, refusal);
                    Object data = api(path, r);
                    boolean messageOnly = data instanceof Refused; // a success that only carries a message
                    reply.put("error", 0);
                    reply.put("message", messageOnly ? ((Refused) data).getMessage() : "ok");
                    reply.put("data", data == null || messageOnly ? "" : data instanceof String ? data : JSON.toJSONString(data));
                } catch (Refused e) {
                    reply.put("error", e.code);
                    reply.put("message", e.getMessage());
                }
                out = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = ("{\"error\":500,\"message\":" + JSON.toJSONString(String.valueOf(e)) + "}").getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Reads query, form, multipart and the DES envelope {"data": hex(DES({"data":..,"query":..}))}. */
    private static Req read(HttpExchange ex) throws Exception {
        Req r = new Req();
        r.auth = ex.getRequestHeaders().getFirst("Authorization");
        urlEncoded(ex.getRequestURI().getRawQuery(), r.fields);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        }
        byte[] body = bytes.toByteArray();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (ct.startsWith("multipart/")) {
            multipart(body, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
        } else if (ct.startsWith("application/x-www-form-urlencoded")) {
            urlEncoded(text, r.fields);
        } else if (text.startsWith("{")) {
            r.fields.put("data", JSON.parseObject(text).getString("data"));
        }
        String hex = r.fields.remove("data");
        if (hex != null && hex.matches("([0-9a-fA-F]{2})+")) {
            try {
                Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
                c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(CryptoUtils.getShortKey().getBytes(StandardCharsets.UTF_8), "DES"));
                byte[] enc = new byte[hex.length() / 2];
                for (int i = 0; i < enc.length; i++) enc[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
                JSONObject plain = JSON.parseObject(new String(c.doFinal(enc), StandardCharsets.UTF_8));
                JSONObject query = JSON.parseObject(plain.getString("query"));
                if (query != null) for (Map.Entry<String, Object> e : query.entrySet()) r.fields.put(e.getKey(), String.valueOf(e.getValue()));
                String data = plain.getString("data");
                if (data != null && !data.isEmpty()) r.biz = JSON.parseObject(data);
            } catch (Exception e) {
                System.err.println("stub server: envelope not readable: " + e);
            }
        }
        return r;
    }

    private static void urlEncoded(String s, Map<String, String> into) throws Exception {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        for (int pos = indexOf(body, delim, 0); pos >= 0; ) {
            int start = pos + delim.length + 2, next = indexOf(body, delim, start), headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name"), fileName = attr(head, "filename");
            if (fileName != null) r.files.put(name, content);
            else if (name != null) r.fields.put(name, new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    static String mime(byte[] b) {
        return b.length > 3 && b[0] == (byte) 0x89 && b[1] == 'P' ? "image/png"
                : b.length > 2 && b[0] == (byte) 0xFF && b[1] == (byte) 0xD8 ? "image/jpeg" : "application/octet-stream";
    }

    /** /size/{id}.png, /files/{id}/thumb and /files/{id}/photo; empty when there is no such file. */
    private byte[] file(String path) {
        String[] p = path.split("/");
        try {
            if (p[1].equals("size")) {
                Object[] s = size(Integer.parseInt(p[2].replace(".png", "")));
                return FacePlus.sizeIcon((Integer) s[2], (Integer) s[3]);
            }
            byte[][] f = files.get(Integer.parseInt(p[2]));
            return f == null ? new byte[0] : p[3].startsWith("thumb") ? f[1] : f[0];
        } catch (RuntimeException e) {
            return new byte[0];
        }
    }

    // ---- endpoints ----

    private Object api(String path, Req r) {
        switch (path) {
            case "/user/login":
                return login(r);
            case "/config/getconfiginfo":
                return config();
            case "/config/addInstallInfo": {
                JSONObject rec = new JSONObject(r.biz);
                rec.put("query", r.fields);
                installs.add(rec);
                return "";
            }
            case "/config/update":
                return update(r.fields.get("av"));
        }
        JSONObject user = user(r.auth);
        String uid = user.getString("userId");
        switch (path) {
            case "/user/getuserinfo": {
                JSONObject u = new JSONObject(true);
                u.put("userId", uid);
                u.put("id", uid);
                u.put("name", "用户" + uid);
                u.put("etm", 0);
                return u;
            }
            case "/user/destoryaccount":
                user.put("destroyed", true);
                tokens.values().removeIf(uid::equals);
                return "";
            case "/photo/getMorePhotoSizeList":
                return sizes(-1);
            case "/photo/getphotosizelist": {
                JSONObject lists = new JSONObject(true);
                lists.put("commonPhotoSizeList", sizes(1));
                lists.put("otherPhotoSizeList", sizes(0));
                return lists;
            }
            case "/photo/uploadphoto": {
                byte[] img = r.files.get("file");
                if (img == null) throw new Refused(2, "请选择要上传的照片");
                JSONObject p = savePhoto(uid, img, parseInt(r.fields.get("photoSizeId")), parseInt(r.fields.get("advanced")));
                JSONObject up = new JSONObject(true);
                up.put("photoStorageId", p.get("photoStorageId"));
                up.put("thumbnailsUrl", p.get("url"));
                return up;
            }
            case "/photo/getphotolist": {
                JSONArray list = new JSONArray();
                for (JSONObject p : photos.values()) if (p.getString("ownerUserId").equals(uid) && !p.getBooleanValue("removed")) list.add(p);
                if (list.isEmpty()) throw new Refused(1, "暂无照片");
                JSONObject res = new JSONObject(true);
                res.put("counts", list.size());
                res.put("userPhotoList", list);
                return res;
            }
            case "/photo/removephoto": {
                JSONObject p = photo(uid, r.biz.getIntValue("photoStorageId"));
                if (p.getBooleanValue("removed")) throw new Refused(2, "照片已删除");
                p.put("removed", true);
                return "";
            }
            case "/photo/downloadphoto": {
                int id = photo(uid, r.biz.getIntValue("photoStorageId")).getIntValue("photoStorageId");
                for (JSONObject o : orders.values())
                    if (o.getIntValue("photoStorageId") == id && o.getIntValue("orderStatus") != 0 && o.getString("ownerUserId").equals(uid))
                        return url + "/files/" + id + "/photo";
                throw new Refused(3, "订单未支付，无法下载");
            }
            case "/order/createorder":
                return createOrder(user, r.biz);
            case "/config/getpayment":
                return payment();
            case "/user/getallorder":
            case "/user/getnopayorder":
            case "/user/getpaidorder": {
                JSONArray list = new JSONArray();
                for (JSONObject o : orders.values()) {
                    boolean paid = o.getIntValue("orderStatus") != 0;
                    if (o.getString("ownerUserId").equals(uid) && (path.endsWith("allorder") || paid == path.endsWith("paidorder")))
                        list.add(0, o);
                }
                return list.toJSONString();
            }
            case "/order/orderdetail":
                return order(uid, r.biz.getIntValue("orderItemId"));
            case "/user/feedback": {
                if (isEmpty(r.biz.getString("remark")) || isEmpty(r.biz.getString("phone"))) throw new Refused(2, "请填写问题和联系方式");
                JSONObject f = new JSONObject(r.biz);
                f.put("userId", uid);
                f.put("time", System.currentTimeMillis());
                feedback.add(f);
                return new Refused(0, "感谢您的反馈，我们会尽快处理");
            }
            case "/wuliu/querywlinfo": {
                String no = r.biz.getString("userOrderId");
                for (JSONObject o : orders.values())
                    if (o.getString("userOrderId").equals(no) && o.getString("ownerUserId").equals(uid)) return logistics.get(no);
                return null;
            }
        }
        throw new Refused(404, "未知接口 " + path);
    }

    private JSONObject login(Req r) {
        String token = token(r.auth), uid = token == null ? null : tokens.get(token);
        boolean created = false;
        if (uid == null) {
            String key = null;
            for (String k : new String[]{"ai", "oaid", "imei", "mac"}) {
                String v = r.fields.get(k);
                if (key == null && !isEmpty(v) && !"null".equals(v) && !"02:00:00:00:00:00".equals(v)) key = k + ":" + v;
            }
            for (JSONObject u : users.values())
                if (key != null && key.equals(u.getString("deviceKey")) && !u.getBooleanValue("destroyed")) uid = u.getString("userId");
            if (uid == null) {
                uid = String.valueOf(10000 + ++seq);
                JSONObject u = new JSONObject(true);
                u.put("userId", uid);
                u.put("deviceKey", key);
                u.put("destroyed", false);
                u.put("createdAt", System.currentTimeMillis());
                users.put(uid, u);
                created = true;
            }
        }
        lastUserId = uid;
        String access = UUID.randomUUID().toString().replace("-", "");
        tokens.put(access, uid);
        JSONObject t = new JSONObject(true);
        t.put("id", uid);
        t.put("tokenType", "Bearer");
        t.put("accessToken", access);
        t.put("nu", created);
        return t;
    }

    private JSONObject user(String auth) {
        String uid = tokens.get(String.valueOf(token(auth)));
        if (uid == null) throw new Refused(401, "登录已失效，请重新打开应用");
        return users.get(uid);
    }

    private static String token(String auth) {
        if (isEmpty(auth) || isEmpty(auth.trim())) return null;
        String[] p = auth.trim().split(" ");
        return p[p.length - 1];
    }

    private JSONObject config() {
        JSONObject c = new JSONObject(true);
        c.put("qq", "800012345");
        c.put("phone", "400-000-1234");
        c.put("faceKey", FACE_KEY);
        c.put("faceSecret", FACE_SECRET);
        c.put("shareUrl", url + "/share");
        c.put("shareText", "证件照随手拍，下载就能用");
        c.put("qrScanText", "将二维码放入框内\\即可自动扫描");
        c.put("auditMode", 0);
        c.put("beforePay", 0);
        return c;
    }

    private JSONObject update(String installed) {
        if (offeredVersion == null || offeredVersion.equals(installed)) return null;
        JSONObject u = new JSONObject(true);
        u.put("version", offeredVersion);
        u.put("title", "发现新版本 " + offeredVersion);
        u.put("message", "当前版本 " + installed + "，请更新到 " + offeredVersion);
        u.put("type", 1);
        u.put("download", url + "/download/" + offeredVersion + ".apk");
        return u;
    }

    private JSONObject payment() {
        JSONObject p = new JSONObject(true);
        JSONArray channels = new JSONArray(), items = new JSONArray();
        channels.add(JSON.parseObject("{\"paymentId\":2,\"paymentName\":\"支付宝\",\"enable\":true}"));
        channels.add(JSON.parseObject("{\"paymentId\":1,\"paymentName\":\"微信支付\",\"enable\":false}"));
        for (String[] it : ITEMS) {
            JSONObject i = new JSONObject(true);
            i.put("id", Integer.parseInt(it[0]));
            i.put("name", it[1]);
            i.put("cost", it[2]);
            i.put("remark", it[3]);
            items.add(i);
        }
        p.put("paymentList", channels);
        p.put("rechargeItemVos", items);
        return p;
    }

    private static Object[] size(int id) {
        for (Object[] s : SIZES) if ((Integer) s[0] == id) return s;
        throw new Refused(2, "没有这个尺寸");
    }

    private JSONArray sizes(int common) {
        JSONArray list = new JSONArray();
        for (Object[] s : SIZES) {
            if (common >= 0 && (Integer) s[4] != common) continue;
            JSONObject o = new JSONObject(true);
            o.put("id", s[0]);
            o.put("title", s[1]);
            o.put("width", s[2]);
            o.put("height", s[3]);
            o.put("url", url + "/size/" + s[0] + ".png");
            list.add(o);
        }
        return list;
    }

    private JSONObject savePhoto(String uid, byte[] image, int photoSizeId, int advanced) {
        Object[] s = size(photoSizeId);
        byte[] thumb = FacePlus.thumbnail(image);
        if (thumb == null) throw new Refused(2, "照片格式不支持");
        int id = ++seq;
        files.put(id, new byte[][]{image, thumb});
        JSONObject p = new JSONObject(true);
        p.put("photoStorageId", id);
        p.put("photoSizeId", photoSizeId);
        p.put("title", s[1]);
        p.put("width", s[2]);
        p.put("height", s[3]);
        p.put("url", url + "/files/" + id + "/thumb");
        p.put("advanced", advanced);
        p.put("ownerUserId", uid);
        p.put("removed", false);
        photos.put(id, p);
        return p;
    }

    private JSONObject photo(String uid, int id) {
        JSONObject p = photos.get(id);
        if (p == null || !p.getString("ownerUserId").equals(uid)) throw new Refused(2, "照片不存在");
        return p;
    }

    private JSONObject order(String uid, int id) {
        JSONObject o = orders.get(id);
        if (o == null || !o.getString("ownerUserId").equals(uid)) throw new Refused(2, "订单不存在");
        return o;
    }

    private JSONObject createOrder(JSONObject user, JSONObject in) {
        String uid = user.getString("userId");
        JSONObject reply = new JSONObject(true);
        if (in.containsKey("ty")) { // recharge from PayChannelSelectActivity: 1 Alipay, 0 WeChat
            if (isEmpty(in.getString("id"))) throw new Refused(2, "请选择套餐");
            int no = ++seq;
            if (in.getIntValue("ty") == 0) {
                reply.put("partnerid", "stub");
                reply.put("prepayid", "wx" + no);
                reply.put("noncestr", Integer.toHexString(no * 7919));
                reply.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                reply.put("package", "Sign=WXPay");
                // WeChat Pay expects sign to be a signature over the other fields made with the
                // merchant key; this one is only a string hash, so it is not a valid WeChat Pay
                // signature.
                reply.put("sign", Integer.toHexString((in.getString("id") + no).hashCode()));
                return reply;
            }
            // A real Alipay order string carries app_id, biz_content and a sign made with the
            // merchant key; this one, like the string built for photo orders, has none of them.
            reply.put("orderString", "out_trade_no=" + no + "&subject=" + in.getString("id") + "&phone=" + in.getString("ph"));
            reply.put("orderItemId", String.valueOf(no));
            return reply;
        }
        int item = in.getIntValue("rechargeItemId");
        if (item < 1 || item > ITEMS.length) throw new Refused(2, "请选择商品");
        JSONObject p = photo(uid, in.getIntValue("photoStorageId"));
        if (item == 1 && (isEmpty(in.getString("name")) || isEmpty(in.getString("phone")) || isEmpty(in.getString("address"))))
            throw new Refused(2, "请填写收货人、电话和地址");
        JSONObject o;
        if (!isEmpty(in.getString("orderItemId"))) {
            o = order(uid, in.getIntValue("orderItemId"));
            if (o.getIntValue("orderStatus") != 0) throw new Refused(2, "订单已支付");
        } else {
            int id = ++seq;
            o = new JSONObject(true);
            o.put("orderItemId", id);
            o.put("userOrderId", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%03d", id % 1000));
            o.put("createTime", System.currentTimeMillis());
            o.put("status", 0);
            o.put("orderStatus", 0);
            o.put("ownerUserId", uid);
            orders.put(id, o);
        }
        String[] it = ITEMS[item - 1];
        BigDecimal freight = new BigDecimal(item == 1 ? "6.00" : "0.00");
        o.put("type", item);
        o.put("rechargeItemType", item);
        o.put("paymentId", in.getIntValue("paymentId"));
        o.put("photoStorageId", p.get("photoStorageId"));
        o.put("photoSizeId", p.get("photoSizeId"));
        o.put("title", p.get("title"));
        o.put("width", p.get("width"));
        o.put("height", p.get("height"));
        o.put("thumbnailsUrl", p.get("url"));
        o.put("cost", new BigDecimal(it[2]).add(freight).toPlainString());
        o.put("remark", it[3]);
        o.put("freight", freight.toPlainString());
        o.put("discount", "0.00");
        for (String k : new String[]{"name", "phone", "address"}) o.put(k.equals("name") ? "consignee" : k, in.getString(k));
        reply.put("orderString", "out_trade_no=" + o.getString("userOrderId") + "&total_amount=" + o.getString("cost")
                + "&subject=" + p.getString("title") + it[1]);
        reply.put("orderItemId", o.getString("orderItemId"));
        return reply;
    }

    private static JSONObject step(String status, long time) {
        JSONObject s = new JSONObject(true);
        s.put("status", status);
        s.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time)));
        return s;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
