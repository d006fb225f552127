/*
 * Part of the stand-in for the app's backend (see DoctorServer): the account endpoints, working
 * on the accounts, profiles, SMS codes and captchas the Store keeps.
 */
package stubs.server;

import com.hyphenate.chat.EMClient;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Login by password or SMS code, SMS codes, registration check, code check, password reset,
 * the doctor's profile, and the two captcha images of the login screen.
 *
 * <p>Three wrong passwords for a phone, or three SMS codes sent to it without one being used,
 * make the next try need the text of the captcha image of that kind: code -110 when none is
 * given, -111 when it is wrong (each image counts for one try).
 */
final class AccountEndpoints implements DoctorServer.Area {

    /** Captcha kinds: the key in Store.captchas is the kind followed by the phone. */
    static final String PASSWORD_CAPTCHA = "password:";
    static final String CODE_CAPTCHA = "code:";

    private static final int TRIES_BEFORE_CAPTCHA = 3;
    /** sendValidateCode types that need a registered phone: 2 change password, 4 login. */
    private static final Set<String> TYPES_OF_ACCOUNTS = Set.of("2", "4");

    private final Random random = new SecureRandom();

    @Override
    public void register(DoctorServer server) {
        server.on("/phone/user/login.do", this::login);
        server.on("/phone/user/newSendValidateCode.do", this::sendValidateCode);
        server.on("/portal/user/vallogin.do", this::loginWithValidateCode);
        server.on("/portal/user/isRegisterOrNo.do", this::checkUserRegistered);
        server.on("/portal/user/validateValidateCode.do", this::validateCode);
        server.on("/phone/user/resetPassword.do", this::resetPassword);
        server.on("/phone/specialist/user/getSpecialistInfo2.do", this::getMemberSpecialistInfo);
        server.on("/phone/user/getMorePassErrorImg.do", call -> captchaImage(call, PASSWORD_CAPTCHA));
        server.on("/phone/user/getCodeIsMoreImg.do", call -> captchaImage(call, CODE_CAPTCHA));
    }

    private Reply login(Call call) {
        Store store = call.store;
        Store.Account account = store.userByMobile(call.param("account"));
        if (account == null) {
            return Reply.fail(-1, "该账号未注册");
        }
        int errors = store.passwordErrors.getOrDefault(account.mobile, 0);
        if (errors >= TRIES_BEFORE_CAPTCHA) {
            Reply refused = checkCaptcha(store, PASSWORD_CAPTCHA + account.mobile, call.param("result"));
            if (refused != null) {
                return refused;
            }
        }
        if (!account.password.equals(call.param("password"))) {
            store.passwordErrors.put(account.mobile, ++errors);
            return errors >= TRIES_BEFORE_CAPTCHA
                    ? Reply.fail(-110, "密码错误次数过多，请输入图形验证码")
                    : Reply.fail(-1, "密码错误");
        }
        account.device = call.param("device");
        return loggedIn(store, account);
    }

    private Reply sendValidateCode(Call call) {
        Store store = call.store;
        String mobile = call.param("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return Reply.fail(-1, "手机号码格式不正确");
        }
        if (TYPES_OF_ACCOUNTS.contains(call.param("type")) && store.userByMobile(mobile) == null) {
            return Reply.fail(-15, "该手机号未注册");
        }
        int sent = store.codesSent.getOrDefault(mobile, 0);
        if (sent >= TRIES_BEFORE_CAPTCHA) {
            Reply refused = checkCaptcha(store, CODE_CAPTCHA + mobile, call.param("result"));
            if (refused != null) {
                return refused;
            }
        }
        store.smsCodes.put(mobile, String.format("%06d", random.nextInt(1_000_000)));
        store.codesSent.put(mobile, sent + 1);
        return Reply.ok("验证码已发送", null);
    }

    private Reply loginWithValidateCode(Call call) {
        Store store = call.store;
        String mobile = call.param("mobile");
        Store.Account account = store.userByMobile(mobile);
        if (account == null) {
            return Reply.fail(-1, "该手机号未注册");
        }
        if (!useCode(store, mobile, call.param("validateCode"))) {
            return Reply.fail(-1, "验证码错误");
        }
        return loggedIn(store, account);
    }

    private Reply checkUserRegistered(Call call) {
        if (call.store.userByMobile(call.param("mobile")) != null) {
            return Reply.fail(2, "该手机号已注册");
        }
        return Reply.ok("该手机号未注册", null);
    }

    /** A right code answers the user id of the phone's account, or the phone when it has none. */
    private Reply validateCode(Call call) {
        String mobile = call.param("mobile");
        if (!useCode(call.store, mobile, call.param("validateCode"))) {
            return Reply.fail(-1, "验证码错误");
        }
        Store.Account account = call.store.userByMobile(mobile);
        return Reply.ok("验证成功", account == null ? mobile : account.id);
    }

    private Reply resetPassword(Call call) {
        Store.Account account = call.store.users.get(call.param("id"));
        if (account == null) {
            return Reply.fail(-1, "用户不存在");
        }
        account.password = call.param("password");
        EMClient.getInstance().createAccount(account.mobile, account.password);
        call.store.passwordErrors.remove(account.mobile);
        return Reply.ok("密码修改成功", account);
    }

    private Reply getMemberSpecialistInfo(Call call) {
        Store.Member member = call.store.members.get(call.param("userId"));
        if (member == null) {
            return Reply.fail(-1, "医生信息不存在");
        }
        return Reply.ok("", member);
    }

    /** Makes a new captcha text for the phone and answers it drawn as a PNG. */
    private Reply captchaImage(Call call, String kind) throws IOException {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            text.append(random.nextInt(10));
        }
        call.store.captchas.put(kind + call.param("mobile"), text.toString());
        return Reply.png(draw(text.toString()));
    }

    private static Reply loggedIn(Store store, Store.Account account) {
        store.passwordErrors.remove(account.mobile);
        account.loginTime = System.currentTimeMillis();
        account.session = UUID.randomUUID().toString();
        return Reply.ok("登录成功", account);
    }

    /** Null when the captcha text is right (the image is then used up), else the refusal. */
    private static Reply checkCaptcha(Store store, String key, String given) {
        if (given.isEmpty()) {
            return Reply.fail(-110, "请输入图形验证码");
        }
        String expected = store.captchas.remove(key);
        if (expected == null || !expected.equals(given.trim())) {
            return Reply.fail(-111, "图形验证码错误");
        }
        return null;
    }

    /** True when the code is the one last sent to the phone; it is then used up. */
    static boolean useCode(Store store, String mobile, String code) {
        String sent = store.smsCodes.get(mobile);
        if (sent == null || !sent.equals(code.trim())) {
            return false;
        }
        store.smsCodes.remove(mobile);
        store.codesSent.remove(mobile);
        return true;
    }

    /** Digits 0-9 on a 3x5 grid, row by row. */
    private static final String[] DIGITS = {
            "111101101101111", "010110010010111", "111001111100111", "111001111001111",
            "101101111001001", "111100111001111", "111100111101111", "111001001001001",
            "111101111101111", "111101111001111"};

    private static byte[] draw(String text) throws IOException {
        int cell = 5;
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xEEF2F7));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(new Color(0x1F3A5F));
        for (int d = 0; d < text.length(); d++) {
            String glyph = DIGITS[text.charAt(d) - '0'];
            for (int i = 0; i < glyph.length(); i++) {
                if (glyph.charAt(i) == '1') {
                    g.fillRect(12 + d * 22 + (i % 3) * cell, 7 + (i / 3) * cell, cell, cell);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }
}
