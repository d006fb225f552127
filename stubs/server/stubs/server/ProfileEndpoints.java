/*
 * Part of the stand-in for the app's backend (see DoctorServer): the profile area's endpoints
 * (feedback, income, invitations), working on the settlements, invitees, QR codes and feedback
 * the Store keeps.
 */
package stubs.server;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;

/**
 * Feedback with pictures, the doctor's income by month and each month's settled consultations,
 * the members a doctor invited, the doctor's invitation QR code (a real QR image, kept as an
 * uploaded file) and the share callback.
 */
final class ProfileEndpoints implements DoctorServer.Area {

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int QR_SIZE = 300;

    @Override
    public void register(DoctorServer server) {
        server.on("/phone/feedback/save.do", this::saveFeedback);
        server.on("/phone/medical/subscribe/settlementPage.do", this::getSettlementPage);
        server.on("/phone/medical/subscribe/settlementDetailPage.do", this::getSettlementDetailPage);
        server.on("/phone/specialist/user/myMember.do", this::getMyMembers);
        server.on("/phone/qr/code/member.do", call -> getMemberQrCode(server, call));
        server.on("/phone/share/callback.do", this::shareCallback);
    }

    /** Keeps the feedback of a known user; each picture id must be an uploaded file. */
    private Reply saveFeedback(Call call) {
        if (!call.store.users.containsKey(call.param("userId"))) {
            return Reply.fail(-1, "用户不存在");
        }
        if (call.param("feedContent").trim().isEmpty()) {
            return Reply.fail(-1, "反馈内容不能为空");
        }
        String pictures = call.param("feedPicture");
        if (!pictures.isEmpty()) {
            for (String id : pictures.split(",")) {
                if (!call.store.files.containsKey(id)) {
                    return Reply.fail(-1, "图片不存在");
                }
            }
        }
        Store.Feedback feedback = new Store.Feedback();
        feedback.userId = call.param("userId");
        feedback.feedContent = call.param("feedContent");
        feedback.feedPicture = pictures;
        feedback.creDt = LocalDateTime.now().format(DATE_TIME);
        call.store.feedbacks.add(feedback);
        return Reply.ok("反馈成功", null);
    }

    /** One period (IncomeBean) per month with settled consultations, newest first. */
    private Reply getSettlementPage(Call call) {
        Map<YearMonth, Long> cents = new TreeMap<>(Collections.reverseOrder());
        for (Store.Settlement settlement : settlements(call, "specialistUserId")) {
            YearMonth month = YearMonth.from(LocalDate.parse(settlement.interrogationDate));
            cents.merge(month, toCents(settlement.settlementMoney), Long::sum);
        }
        List<Period> periods = new ArrayList<>();
        for (Map.Entry<YearMonth, Long> month : cents.entrySet()) {
            Period period = new Period();
            period.settlementBeginDate = month.getKey().atDay(1).toString();
            period.settlementEndDate = month.getKey().atEndOfMonth().toString();
            period.amount = String.format("%d.%02d", month.getValue() / 100, month.getValue() % 100);
            periods.add(period);
        }
        return Reply.page(call, periods);
    }

    /** The settled consultations between the two dates (both included), newest first. */
    private Reply getSettlementDetailPage(Call call) {
        String begin = call.param("settlementBeginDate");
        String end = call.param("settlementEndDate");
        List<Store.Settlement> rows = new ArrayList<>();
        for (Store.Settlement settlement : settlements(call, "specialistUserId")) {
            if (settlement.interrogationDate.compareTo(begin) >= 0 && settlement.interrogationDate.compareTo(end) <= 0) {
                rows.add(settlement);
            }
        }
        rows.sort((a, b) -> b.interrogationDate.compareTo(a.interrogationDate));
        return Reply.page(call, rows);
    }

    private Reply getMyMembers(Call call) {
        return Reply.page(call, call.store.invitees.getOrDefault(call.param("specialistId"), Collections.emptyList()));
    }

    /**
     * The member's invitation QR code, made on the first call: it holds an invitation code, and
     * its image is kept as a file that out.do serves.
     */
    private Reply getMemberQrCode(DoctorServer server, Call call) throws IOException {
        String memberId = call.param("memberId");
        Store.Account account = call.store.users.get(memberId);
        if (account == null) {
            return Reply.fail(-1, "用户不存在");
        }
        Store.QrCode qr = call.store.qrCodes.get(memberId);
        if (qr == null) {
            qr = new Store.QrCode();
            qr.id = call.store.newId();
            qr.qrCodeType = "member";
            qr.memberId = memberId;
            qr.memberName = account.name;
            qr.qrCode = "invite:" + memberId + ":" + qr.id;
            String fileId = call.store.newId();
            call.store.files.put(fileId, qrImage(qr.qrCode));
            qr.qrUrl = server.baseUrl() + "file/info/out.do?id=" + fileId;
            qr.creDt = LocalDateTime.now().format(DATE_TIME);
            call.store.qrCodes.put(memberId, qr);
        }
        return Reply.ok("", qr);
    }

    /** Counts a share of a known user. */
    private Reply shareCallback(Call call) {
        if (!call.store.users.containsKey(call.param("userId"))) {
            return Reply.fail(-1, "用户不存在");
        }
        call.store.shares.merge(call.param("userId"), 1, Integer::sum);
        return Reply.ok("分享成功", null);
    }

    private static List<Store.Settlement> settlements(Call call, String userParam) {
        return call.store.settlements.getOrDefault(call.param(userParam), Collections.emptyList());
    }

    /** "12.5" as 1250; money is kept as text with at most two decimals. */
    private static long toCents(String money) {
        return new java.math.BigDecimal(money).movePointRight(2).longValueExact();
    }

    private static byte[] qrImage(String text) throws IOException {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
        } catch (WriterException e) {
            throw new IOException(e);
        }
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A settlement period; the fields are IncomeBean's. */
    static final class Period {
        String settlementBeginDate;
        String settlementEndDate;
        String amount;
    }
}
