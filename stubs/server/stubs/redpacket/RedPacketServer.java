/*
 * Stand-in for the red packet service (https://rpv2.redpacket.example and
 * https://rp.service.example): a small HTTP server on 127.0.0.1 that keeps, in memory, the tokens,
 * the users' Alipay bindings, the payment bills, the packets (amount, count, greeting, who took
 * how much), the advert packets and the uploaded logs, and answers the endpoints the SDK calls
 * with the service's envelope {"code":"0000","message":...,"data":...}.
 * Payments are billing: a bill is unpaid unless a test's own call (setBillsPaidForTest) says the
 * payments go through. Amounts are kept in fen (cents).
 */
package stubs.redpacket;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;

public class RedPacketServer {

    private static final long TOKEN_SECONDS = 24 * 3600;
    private static final long PACKET_LIFE_MS = 24 * 3600 * 1000L;

    static class User {
        String id;
        String nickname = "";
        String avatar = "none";
        String alipayUserId;
        String alipayName;
    }

    static class Take {
        User user;
        long fen;
        long time;
    }

    static class Bill {
        String ref;
        String userId;
        long fen;
        boolean used;
    }

    static class Packet {
        String id;
        User sender;
        String type = "";
        long fen;
        int count = 1;
        String message = "";
        String groupId = "";
        String recipientId;
        String recipientNickname = "";
        String recipientAvatar = "none";
        long created;
        boolean sent;
        final List<Take> takes = new ArrayList<Take>();
        // advert packets only
        boolean advert;
        String ownerName = "";
        String landingPage = "";
        String backgroundColor = "#D9503E";
        String shareMessage = "";
        String shareUrl = "";
    }

    private final HttpServer server;
    private final Random random = new Random();
    private final Map<String, String> tokens = new HashMap<String, String>();
    private final Map<String, User> users = new HashMap<String, User>();
    private final Map<String, Bill> bills = new HashMap<String, Bill>();
    private final Map<String, Packet> packets = new LinkedHashMap<String, Packet>();
    private final Map<String, String> authCodes = new HashMap<String, String>();
    private final List<String> logs = new ArrayList<String>();
    private volatile boolean billsPaid;

    public RedPacketServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** The value for the "redpacket.server.url" setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Billing: whether the Alipay payments of the bills reach the service. For tests only. */
    public void setBillsPaidForTest(boolean paid) {
        billsPaid = paid;
    }

    // ---- what a test may set up or look at, through the data the service keeps ----

    public synchronized void bindAlipay(String userId, String alipayUserId) {
        User user = user(userId);
        user.alipayUserId = alipayUserId;
        user.alipayName = mask(alipayUserId);
    }

    public synchronized String alipayAccount(String userId) {
        return user(userId).alipayName;
    }

    /** A packet someone else sent; type "avg", "rand", "const" or "member"; recipient for exclusive ones. */
    public synchronized String addPacket(String senderId, String senderNickname, String type, String amount, int count,
                                         String message, String groupId, String recipientId) {
        User sender = user(senderId);
        sender.nickname = senderNickname;
        Packet packet = newPacket(sender);
        packet.type = type;
        packet.fen = fen(amount);
        packet.count = count;
        packet.message = message;
        packet.groupId = groupId == null ? "" : groupId;
        packet.recipientId = recipientId;
        packet.sent = true;
        return packet.id;
    }

    /** userId opens the packet, as the service's receive does; the service's answer. */
    public synchronized String receiveAs(String packetId, String userId, String nickname) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("ID", packetId);
        params.put("Nickname", nickname);
        params.put("Avatar", "none");
        return receive(params, user(userId));
    }

    public synchronized String addAdvert(String ownerName, String amount, int count, String message, String landingPage) {
        Packet packet = newPacket(user("advertiser:" + ownerName));
        packet.advert = true;
        packet.type = "advert";
        packet.ownerName = ownerName;
        packet.fen = fen(amount);
        packet.count = count;
        packet.message = message;
        packet.landingPage = landingPage;
        packet.shareMessage = message;
        packet.shareUrl = landingPage;
        packet.sent = true;
        return packet.id;
    }

    /** The amount userId took from the packet, as "0.00", or null. */
    public synchronized String takenBy(String packetId, String userId) {
        Packet packet = packets.get(packetId);
        if (packet != null) {
            for (Take take : packet.takes) {
                if (take.user.id.equals(userId)) {
                    return money(take.fen);
                }
            }
        }
        return null;
    }

    /** Packets userId has sent: id, type, amount, count, greeting, recipient. */
    public synchronized List<Map<String, Object>> sentBy(String userId) {
        List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
        for (Packet packet : packets.values()) {
            if (packet.sent && packet.sender.id.equals(userId)) {
                Map<String, Object> row = new LinkedHashMap<String, Object>();
                row.put("ID", packet.id);
                row.put("Type", packet.type);
                row.put("Amount", money(packet.fen));
                row.put("Count", packet.count);
                row.put("Message", packet.message);
                row.put("Recipient", packet.recipientId);
                result.add(row);
            }
        }
        return result;
    }

    public synchronized List<String> logs() {
        return new ArrayList<String>(logs);
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        String answer;
        int status = 200;
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
            String body = readBody(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(parseForm(body));
            }
            synchronized (this) {
                if (path.startsWith("/token/")) {
                    answer = token(path, params);
                } else if (path.equals("/log")) {
                    logs.add(body);
                    answer = ok(new LinkedHashMap<String, Object>());
                } else {
                    String userId = tokens.get(exchange.getRequestHeaders().getFirst("x-auth-token"));
                    if (userId == null) {
                        status = 401;
                        answer = "token expired or illegal";
                    } else {
                        answer = route(exchange.getRequestMethod(), path, params, user(userId));
                    }
                }
            }
        } catch (RuntimeException e) {
            status = 500;
            answer = String.valueOf(e);
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", status == 200 ? "application/json; charset=utf-8" : "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private String token(String path, Map<String, String> p) {
        String userId;
        if (path.equals("/token/im")) {
            if (empty(p.get("orgName")) || empty(p.get("appName")) || empty(p.get("imToken"))) {
                return error("1001", "missing sign-in data");
            }
            userId = p.get("imUserId");
        } else if (path.equals("/token/ronglian")) {
            if (empty(p.get("appId")) || empty(p.get("imToken"))) {
                return error("1001", "missing sign-in data");
            }
            userId = p.get("imUserId");
        } else if (path.equals("/token/sign")) {
            if (empty(p.get("partner")) || empty(p.get("sign"))) {
                return error("1001", "missing sign-in data");
            }
            userId = p.get("user_id");
        } else {
            return error("404", "no such endpoint");
        }
        if (empty(userId)) {
            return error("1001", "missing user");
        }
        user(userId);
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("token", token);
        data.put("expiresIn", TOKEN_SECONDS);
        return ok(data);
    }

    private String route(String method, String path, Map<String, String> p, User me) {
        if (path.equals("/api/hongbao/settings")) {
            return settings();
        } else if (path.equals("/api/hongbao/generate-id") && method.equals("POST")) {
            Packet packet = newPacket(me);
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("ID", packet.id);
            return ok(data);
        } else if (path.equals("/api/hongbao/alipay/rp/app-pay")) {
            return appPay(p, me);
        } else if (path.equals("/api/hongbao/payment/bill")) {
            Bill bill = bills.get(p.get("BillRef"));
            if (bill == null || !bill.userId.equals(me.id)) {
                return error("3020", "no such bill");
            }
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("Status", billsPaid ? 1 : 0);
            return ok(data);
        } else if (path.equals("/api/hongbao/send")) {
            return send(p, me);
        } else if (path.equals("/api/hongbao/check")) {
            Packet packet = packets.get(p.get("ID"));
            if (packet == null || !packet.sent) {
                return error("3010", "no such packet");
            }
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("ID", packet.id);
            data.put("Type", packet.type);
            data.put("Message", packet.message);
            data.put("GroupId", packet.groupId);
            data.put("ReceiverDuid", packet.recipientId == null ? "" : packet.recipientId);
            return ok(data);
        } else if (path.equals("/api/hongbao/receive")) {
            return receive(p, me);
        } else if (path.equals("/api/hongbao/detail")) {
            return detail(p, me);
        } else if (path.equals("/api/hongbao/ad-detail")) {
            return adDetail(p, me);
        } else if (path.equals("/api/hongbao/received")) {
            return received(p, me);
        } else if (path.equals("/api/hongbao/sent")) {
            return sent(p, me);
        } else if (path.equals("/api/hongbao/alipay/rp/auth-request")) {
            String code = UUID.randomUUID().toString().replace("-", "");
            authCodes.put(code, me.id);
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            // Unlike a real Alipay auth string, this one carries no app_id, pid or sign.
            data.put("AuthStr", "apiname=com.alipay.account.auth&method=alipay.open.auth.sdk.code.get&target_id=" + code);
            return ok(data);
        } else if (path.equals("/api/hongbao/alipay/rp/auth-confirm")) {
            if (empty(p.get("auth_code")) || empty(p.get("user_id"))) {
                return error("60202", "authorization failed");
            }
            me.alipayUserId = p.get("user_id");
            me.alipayName = mask(me.alipayUserId);
            return ok(new LinkedHashMap<String, Object>());
        } else if (path.equals("/api/hongbao/alipay/rp/username")) {
            if (method.equals("DELETE")) {
                me.alipayUserId = null;
                me.alipayName = null;
                return ok(new LinkedHashMap<String, Object>());
            }
            Map<String, Object> data = new LinkedHashMap<String, Object>();
            data.put("Username", me.alipayName == null ? "" : me.alipayName);
            return ok(data);
        }
        return error("404", "no such endpoint");
    }

    private String settings() {
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("Greetings", list("恭喜发财，大吉大利！", "祝早日康复！", "感谢您的信任与支持！"));
        List<Object> constGreetings = new ArrayList<Object>();
        Map<String, Object> one = new LinkedHashMap<String, Object>();
        one.put("Amount", 6.66);
        one.put("Greeting", "六六大顺");
        constGreetings.add(one);
        data.put("ConstGreetings", constGreetings);
        Map<String, Object> open = new LinkedHashMap<String, Object>();
        open.put("1x", "");
        data.put("HbImageOpen", open);
        Map<String, Object> view = new LinkedHashMap<String, Object>();
        view.put("1x", "");
        data.put("HbImageView", view);
        data.put("SingleHbQuota", "200");
        data.put("MinMoney", "0.01");
        data.put("OwnerName", "");
        data.put("IsSetPasswordSha256", 0);
        data.put("WithdrawMinMoney", "0.01");
        data.put("WithdrawMaxMoney", "5000");
        data.put("TransMinMoney", "0.01");
        data.put("TransMaxMoney", "5000");
        data.put("JdSingleRechargeMax", "200");
        data.put("InsuranceDes", "");
        data.put("MaxCountForGroup", 100);
        return ok(data);
    }

    private String appPay(Map<String, String> p, User me) {
        if (me.alipayUserId == null) {
            return error("60201", "please authorize Alipay first");
        }
        long fen = fen(p.get("Amount"));
        if (fen <= 0) {
            return error("3001", "invalid amount");
        }
        Bill bill = new Bill();
        bill.ref = "B" + UUID.randomUUID().toString().replace("-", "");
        bill.userId = me.id;
        bill.fen = fen;
        bills.put(bill.ref, bill);
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("BillRef", bill.ref);
        // Unlike a real Alipay order string, this one carries no app_id or sign.
        data.put("OrderInfo", "out_trade_no=" + bill.ref + "&total_amount=" + money(fen) + "&subject=hongbao");
        return ok(data);
    }

    private String send(Map<String, String> p, User me) {
        Packet packet = packets.get(p.get("ID"));
        if (packet == null || packet.sent || packet.sender != me) {
            return error("3010", "no such packet id");
        }
        Bill bill = bills.get(p.get("BillRef"));
        long fen = fen(p.get("Amount"));
        if (bill == null || !bill.userId.equals(me.id) || bill.used || !billsPaid || bill.fen != fen) {
            return error("3011", "the packet is not paid for");
        }
        bill.used = true;
        if (!empty(p.get("Nickname"))) {
            me.nickname = p.get("Nickname");
        }
        if (!empty(p.get("Avatar"))) {
            me.avatar = p.get("Avatar");
        }
        packet.fen = fen;
        packet.message = nonNull(p.get("Message"));
        packet.type = nonNull(p.get("Type"));
        if (!empty(p.get("GroupId"))) {
            packet.groupId = p.get("GroupId");
            packet.count = Integer.parseInt(p.get("Count"));
        } else {
            packet.count = 1;
        }
        packet.recipientId = p.get("Recipient");
        packet.recipientNickname = nonNull(p.get("RecipientNickname"));
        packet.recipientAvatar = nonNull(p.get("RecipientAvatar"));
        packet.sent = true;
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("ID", packet.id);
        return ok(data);
    }

    private String receive(Map<String, String> p, User me) {
        Packet packet = packets.get(p.get("ID"));
        if (packet == null || !packet.sent) {
            return error("3010", "no such packet");
        }
        boolean exclusive = !packet.advert && (packet.groupId.isEmpty() || "member".equals(packet.type));
        if (exclusive && !me.id.equals(packet.recipientId)) {
            return error("3015", "this packet is for someone else");
        }
        for (Take take : packet.takes) {
            if (take.user == me) {
                return error("3014", "you have taken this packet");
            }
        }
        if (System.currentTimeMillis() - packet.created > PACKET_LIFE_MS) {
            return error("3012", "the packet has expired");
        }
        if (packet.takes.size() >= packet.count) {
            return error("3013", "the packet is all taken");
        }
        if (me.alipayUserId == null) {
            return error("60201", "please authorize Alipay first");
        }
        if (!empty(p.get("Nickname"))) {
            me.nickname = p.get("Nickname");
        }
        if (!empty(p.get("Avatar"))) {
            me.avatar = p.get("Avatar");
        }
        Take take = new Take();
        take.user = me;
        take.fen = nextShare(packet);
        take.time = System.currentTimeMillis();
        packet.takes.add(take);
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("ID", packet.id);
        data.put("MyAmount", money(take.fen));
        data.put("LandingPage", packet.landingPage);
        return ok(data);
    }

    /** avg: equal shares, the last one takes what is left; otherwise a random share of at least 0.01. */
    private long nextShare(Packet packet) {
        long left = packet.fen - takenFen(packet);
        int remaining = packet.count - packet.takes.size();
        if (remaining <= 1) {
            return left;
        }
        if ("avg".equals(packet.type) || packet.advert) {
            return packet.fen / packet.count;
        }
        long max = left / remaining * 2 - 1;
        return 1 + (max > 1 ? (long) (random.nextDouble() * (max - 1)) : 0);
    }

    private String detail(Map<String, String> p, User me) {
        Packet packet = packets.get(p.get("ID"));
        if (packet == null || !packet.sent) {
            return error("3010", "no such packet");
        }
        int offset = parseInt(p.get("Offset"), 0);
        int length = parseInt(p.get("Length"), 12);
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("Status", status(packet));
        Map<String, Object> info = new LinkedHashMap<String, Object>();
        info.put("ID", packet.id);
        info.put("Message", packet.message);
        info.put("SenderDuid", packet.sender.id);
        info.put("SenderNickname", packet.sender.nickname);
        info.put("SenderAvatar", packet.sender.avatar);
        info.put("ReceiverDuid", nonNull(packet.recipientId));
        info.put("ReceiverNickname", packet.recipientNickname);
        info.put("ReceiverAvatar", packet.recipientAvatar);
        info.put("Type", packet.type);
        Map<String, Object> statistics = new LinkedHashMap<String, Object>();
        statistics.put("Taken", packet.takes.size());
        statistics.put("Total", packet.count);
        statistics.put("Amount", money(packet.fen));
        statistics.put("TakenAmount", money(takenFen(packet)));
        String mine = "";
        long max = 0;
        for (Take take : packet.takes) {
            if (take.user == me) {
                mine = money(take.fen);
            }
            max = Math.max(max, take.fen);
        }
        statistics.put("MyAmount", mine);
        statistics.put("TimeLength", packet.takes.size() == packet.count && !packet.takes.isEmpty()
                ? duration(packet.takes.get(packet.takes.size() - 1).time - packet.created) : "");
        info.put("Statistics", statistics);
        data.put("Info", info);
        Map<String, Object> group = new LinkedHashMap<String, Object>();
        List<Object> rows = new ArrayList<Object>();
        boolean allTaken = packet.takes.size() == packet.count;
        for (int i = offset; i < packet.takes.size() && i < offset + length; i++) {
            Take take = packet.takes.get(i);
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            row.put("UserId", take.user.id);
            row.put("Nickname", take.user.nickname);
            row.put("Money", money(take.fen));
            row.put("DateTime", date(take.time));
            row.put("Avatar", take.user.avatar);
            row.put("IsMaxAmount", allTaken && "rand".equals(packet.type) && take.fen == max);
            rows.add(row);
        }
        group.put("Offset", offset);
        group.put("Length", rows.size());
        group.put("List", rows);
        data.put("RecipientsGroup", group);
        return ok(data);
    }

    private String adDetail(Map<String, String> p, User me) {
        Packet packet = packets.get(p.get("ID"));
        if (packet == null || !packet.advert) {
            return error("3010", "no such advert");
        }
        String mine = "";
        for (Take take : packet.takes) {
            if (take.user == me) {
                mine = money(take.fen);
            }
        }
        Map<String, Object> info = new LinkedHashMap<String, Object>();
        info.put("Amount", money(packet.fen));
        info.put("BannerURL1X", "");
        info.put("BannerURL2X", "");
        info.put("BannerURL3X", "");
        info.put("ID", packet.id);
        info.put("LandingPage", packet.landingPage);
        info.put("LogoURL", "");
        // a share the user did not get is 0.00, as an advert all taken by others shows
        info.put("MyAmount", mine.isEmpty() ? money(0) : mine);
        info.put("OwnerName", packet.ownerName);
        info.put("Message", packet.message);
        info.put("BackgroundColor", packet.backgroundColor);
        info.put("Status", mine.isEmpty() ? status(packet) : 1);
        info.put("TimeLength", "");
        info.put("ShareMessage", packet.shareMessage);
        info.put("ShareUrl", packet.shareUrl);
        info.put("CampaignCode", "");
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("Info", info);
        return ok(data);
    }

    private String received(Map<String, String> p, User me) {
        List<Object[]> mine = new ArrayList<Object[]>();
        long total = 0;
        int best = 0;
        for (Packet packet : packets.values()) {
            long max = 0;
            for (Take take : packet.takes) {
                max = Math.max(max, take.fen);
            }
            for (Take take : packet.takes) {
                if (take.user == me) {
                    mine.add(new Object[]{packet, take});
                    total += take.fen;
                    if ("rand".equals(packet.type) && packet.takes.size() == packet.count && take.fen == max) {
                        best++;
                    }
                }
            }
        }
        if (mine.isEmpty()) {
            return ok(new LinkedHashMap<String, Object>());
        }
        Collections.reverse(mine);
        int offset = parseInt(p.get("Offset"), 0);
        int length = parseInt(p.get("Length"), 12);
        List<Object> rows = new ArrayList<Object>();
        for (int i = offset; i < mine.size() && i < offset + length; i++) {
            Packet packet = (Packet) mine.get(i)[0];
            Take take = (Take) mine.get(i)[1];
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            row.put("Avatar", packet.sender.avatar);
            row.put("Nickname", packet.advert ? packet.ownerName : packet.sender.nickname);
            row.put("Money", money(take.fen));
            row.put("DateTime", date(take.time));
            row.put("ProductName", packet.message);
            row.put("Type", packet.type);
            rows.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("Offset", offset);
        data.put("Length", rows.size());
        data.put("RedpacketCount", mine.size());
        data.put("TotalAmount", money(total));
        data.put("MaxRedpacketCount", best);
        data.put("List", rows);
        return ok(data);
    }

    private String sent(Map<String, String> p, User me) {
        List<Packet> mine = new ArrayList<Packet>();
        long total = 0;
        for (Packet packet : packets.values()) {
            if (packet.sent && packet.sender == me) {
                mine.add(packet);
                total += packet.fen;
            }
        }
        if (mine.isEmpty()) {
            return ok(new LinkedHashMap<String, Object>());
        }
        Collections.reverse(mine);
        int offset = parseInt(p.get("Offset"), 0);
        int length = parseInt(p.get("Length"), 12);
        List<Object> rows = new ArrayList<Object>();
        for (int i = offset; i < mine.size() && i < offset + length; i++) {
            Packet packet = mine.get(i);
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            row.put("Type", packet.type);
            row.put("Money", money(packet.fen));
            row.put("DateTime", date(packet.created));
            row.put("TotalCount", packet.count);
            row.put("TakenCount", packet.takes.size());
            row.put("ProductName", packet.message);
            rows.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("Offset", offset);
        data.put("Length", rows.size());
        data.put("RedpacketCount", mine.size());
        data.put("TotalAmount", money(total));
        data.put("List", rows);
        return ok(data);
    }

    // ---- helpers ----

    private Packet newPacket(User sender) {
        Packet packet = new Packet();
        packet.id = "RP" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        packet.sender = sender;
        packet.created = System.currentTimeMillis();
        packets.put(packet.id, packet);
        return packet;
    }

    private User user(String id) {
        User user = users.get(id);
        if (user == null) {
            user = new User();
            user.id = id;
            users.put(id, user);
        }
        return user;
    }

    private int status(Packet packet) {
        if (packet.takes.size() >= packet.count) {
            return 1;
        }
        return System.currentTimeMillis() - packet.created > PACKET_LIFE_MS ? -1 : 0;
    }

    private static long takenFen(Packet packet) {
        long sum = 0;
        for (Take take : packet.takes) {
            sum += take.fen;
        }
        return sum;
    }

    static long fen(String amount) {
        try {
            return new java.math.BigDecimal(amount.trim()).movePointRight(2).longValueExact();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static String money(long fen) {
        return java.math.BigDecimal.valueOf(fen, 2).toPlainString();
    }

    private static String mask(String alipayUserId) {
        return alipayUserId.length() <= 8 ? alipayUserId
                : alipayUserId.substring(0, 4) + "****" + alipayUserId.substring(alipayUserId.length() - 4);
    }

    private static String date(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(time));
    }

    private static String duration(long ms) {
        long seconds = Math.max(1, ms / 1000);
        return seconds < 60 ? seconds + "秒" : seconds < 3600 ? seconds / 60 + "分钟" : seconds / 3600 + "小时";
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static List<Object> list(Object... items) {
        List<Object> result = new ArrayList<Object>();
        Collections.addAll(result, items);
        return result;
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> map = new HashMap<String, String>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String ok(Object data) {
        Map<String, Object> envelope = new LinkedHashMap<String, Object>();
        envelope.put("code", "0000");
        envelope.put("message", "success");
        envelope.put("data", data);
        return json(envelope);
    }

    private static String error(String code, String message) {
        Map<String, Object> envelope = new LinkedHashMap<String, Object>();
        envelope.put("code", code);
        envelope.put("message", message);
        return json(envelope);
    }

    private static String json(Object value) {
        StringBuilder out = new StringBuilder();
        write(out, value);
        return out.toString();
    }

    @SuppressWarnings("unchecked")
    private static void write(StringBuilder out, Object value) {
        if (value == null) {
            out.append("null");
        } else if (value instanceof Map) {
            out.append('{');
            boolean first = true;
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                if (!first) {
                    out.append(',');
                }
                first = false;
                write(out, entry.getKey());
                out.append(':');
                write(out, entry.getValue());
            }
            out.append('}');
        } else if (value instanceof List) {
            out.append('[');
            boolean first = true;
            for (Object item : (List<Object>) value) {
                if (!first) {
                    out.append(',');
                }
                first = false;
                write(out, item);
            }
            out.append(']');
        } else if (value instanceof Number || value instanceof Boolean) {
            out.append(value);
        } else {
            out.append('"');
            for (char c : value.toString().toCharArray()) {
                if (c == '"' || c == '\\') {
                    out.append('\\').append(c);
                } else if (c < 0x20) {
                    out.append(String.format("\\u%04x", (int) c));
                } else {
                    out.append(c);
                }
            }
            out.append('"');
        }
    }
}
