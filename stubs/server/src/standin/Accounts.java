package standin;

import static standin.Backend.answer;
import static standin.Backend.map;

/** The backend stand-in's session, SMS-code, account and exam-type endpoints (see Backend). */
final class Accounts {
    private Accounts() {
    }

    static void register(Backend b) {
        b.on("/app_user/get_session_id", r -> answer("1", "", map("sid", b.newSid())));
        b.on("/publicApp/User_log", r -> answer("1", "ok", null));
        b.on("/app_user/send_sms_code", r -> {
            String phone = r.get("username");
            String use = r.get("use");
            if (phone.length() != 11) {
                return answer("0", "手机号格式不正确", null);
            }
            if ("1".equals(use) && b.users.containsKey(phone)) {
                return answer("0", "该手机号已注册", null);
            }
            if ("2".equals(use) && !b.users.containsKey(phone)) {
                return answer("0", "该手机号未注册", null);
            }
            String code = b.newCode();
            b.smsCodes.put(phone + "/" + use, code);
            System.out.println("[backend] SMS to " + phone + ": 验证码 " + code + " (use " + use + ")");
            return answer("1", "验证码已发送", null);
        });
        b.on("/app_user/verification_sms_code", r -> codeMatches(b, r.get("username"), r.get("use"), r.get("code"))
                ? answer("1", "验证成功", null) : answer("0", "验证码错误", null));
        b.on("/app_user/register", r -> {
            String phone = r.get("username");
            String password = r.get("password");
            if (!codeMatches(b, phone, "1", r.get("code"))) {
                return answer("0", "验证码错误", null);
            }
            if (password.length() < 6 || password.length() > 20) {
                return answer("0", "密码长度为6-20位", null);
            }
            if (b.users.putIfAbsent(phone, password) != null) {
                return answer("0", "该手机号已注册", null);
            }
            b.smsCodes.remove(phone + "/1");
            return answer("1", "注册成功", map("user_id", userId(phone), "flag", "1", "infos", "注册成功"));
        });
        b.on("/app_user/user_login", r -> {
            String phone = r.get("username");
            String password = b.users.get(phone);
            if (password == null) {
                return answer("0", "该手机号未注册", null);
            }
            if (!password.equals(r.get("password"))) {
                return answer("0", "密码错误", null);
            }
            b.sessions.put(r.get("php_new_123sid"), phone);
            return answer("1", "登录成功", map("user_id", userId(phone), "username", phone, "name", phone,
                    "email", "", "touxiang", "", "flag", "1"));
        });
        b.on("/app_user/reset_password", r -> {
            String phone = r.get("phone");
            if (!codeMatches(b, phone, "2", r.get("code"))) {
                return answer("0", "验证码错误", null);
            }
            if (b.users.replace(phone, r.get("new_password")) == null) {
                return answer("0", "该手机号未注册", null);
            }
            b.smsCodes.remove(phone + "/2");
            return answer("1", "密码重置成功", null);
        });
        b.on("/app_user/change_password", r -> {
            String phone = b.user(r);
            if (phone == null) {
                return answer("-1", "请先登录", null);
            }
            if (!r.get("old_password").equals(b.users.get(phone))) {
                return answer("0", "原密码错误", null);
            }
            b.users.put(phone, r.get("new_password"));
            return answer("1", "密码修改成功", null);
        });
        b.on("/app_user/logout", r -> {
            if (b.user(r) == null) {
                return answer("-1", "请先登录", null);
            }
            b.sessions.put(r.get("php_new_123sid"), "");
            return answer("1", "退出成功", map("status", 1));
        });
        b.on("/app_setting_v1/setting_get_examtype", r -> answer("1", "", b.data("setting_get_examtype")));
    }

    private static boolean codeMatches(Backend b, String phone, String use, String code) {
        return !code.isEmpty() && code.equals(b.smsCodes.get(phone + "/" + use));
    }

    private static String userId(String phone) {
        return String.valueOf(Math.abs(phone.hashCode()) % 100000);
    }
}
