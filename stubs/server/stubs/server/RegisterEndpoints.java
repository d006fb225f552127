/*
 * Part of the stand-in for the app's backend (see DoctorServer): registration, and the agreement
 * page that the app's web screen shows.
 */
package stubs.server;

/**
 * Registration of a doctor's account with a phone and the SMS code sent to it: the account is
 * opened without a password, which the set password screen then sets (resetPassword.do), with its
 * doctor's profile (the phone, not certified). And the user agreement page.
 */
final class RegisterEndpoints implements DoctorServer.Area {

    static final String AGREEMENT = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<title>用户协议</title></head><body><h1>用户协议</h1>"
            + "<p>本协议是您与本应用之间关于使用医生端服务的约定。</p></body></html>";

    @Override
    public void register(DoctorServer server) {
        server.on("/portal/specialistuser/apply/notpassreg.do", this::registerSpecialist);
        server.on("/phone/agreement.html", call -> Reply.html(AGREEMENT));
    }

    private Reply registerSpecialist(Call call) {
        Store store = call.store;
        String mobile = call.param("mobile");
        if (store.userByMobile(mobile) != null) {
            return Reply.fail(2, "该手机号已注册");
        }
        if (!AccountEndpoints.useCode(store, mobile, call.param("validateCode"))) {
            return Reply.fail(-1, "验证码错误");
        }
        Store.Account account = new Store.Account();
        account.id = store.newId();
        account.account = mobile;
        account.mobile = mobile;
        account.easemobId = mobile;
        account.password = "";
        account.nickName = mobile;
        account.userType = "3";
        store.users.put(account.id, account);
        Store.Member member = new Store.Member();
        member.id = store.newId();
        member.memberId = account.id;
        member.emergMobile = mobile;
        store.members.put(account.id, member);
        return Reply.ok("注册成功", account);
    }
}
