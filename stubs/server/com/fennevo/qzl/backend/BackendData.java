// Stand-in for the app backend's data (see BackendServer): code tables, areas, task catalogue, seed users and records.
package com.fennevo.qzl.backend;

import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class BackendData {
    /** table name -> code -> name; "province" and "city" hold the areas, CITIES the cities of each province. */
    static final Map<String, LinkedHashMap<String, String>> CODES = new HashMap<String, LinkedHashMap<String, String>>();
    static final LinkedHashMap<String, LinkedHashMap<String, String>> CITIES = new LinkedHashMap<String, LinkedHashMap<String, String>>();

    /** code, name, flowers, exp; a task's id is its index + 1. */
    static final String[][] TASKS = {
            {"friend_circle_write", "发表一条动态", "10", "20"},
            {"friend_circle_trans", "分享到朋友圈", "10", "20"},
            {"flower_presented", "赠送一次鲜花", "5", "10"},
            {"bigshot_profile_view", "查看大神或大咖的资料", "5", "10"},
            {"my_profile_view", "查看自己的名片", "5", "10"},
            {"chatroom_alert", "设置一次公开课提醒", "5", "10"},
            {"group_create", "创建一个群", "10", "20"},
            {"friend_invite", "邀请好友注册", "20", "30"},
            {"profile_complete", "完善个人资料", "20", "30"}};

    /** mobile, password, name, status, gender, province, city, companyType, companyName, companyPost, companyPostName. */
    static final String[][] SEED_USERS = {
            {"4000000001", "service01", "客服小妹", "10", "2", "31", "3101", "0", "平台客服中心", "6", "客服专员"},
            {"13900000002", "manager02", "林会籍", "11", "1", "11", "1105", "1", "平台会籍部", "3", "会籍经理"},
            {"13900000003", "manito03", "周明", "2", "1", "44", "4403", "0", "深圳云帆科技", "2", "技术总监"},
            {"13900000004", "manito04", "陈静", "2", "2", "33", "3301", "2", "杭州知行教育", "1", "总经理"},
            {"13900000005", "bigshot05", "李华", "3", "1", "31", "3115", "1", "浦江资本", "0", "董事长"},
            {"13900000006", "bigshot06", "赵敏", "3", "2", "51", "5101", "5", "锦城置业", "0", "董事长"}};

    static {
        table("gender", "0 保密,1 男性,2 女性");
        table("status", "0 职场精英,1 大老板,2 大神,3 大咖,10 客服小妹,11 会籍经理");
        table("position", "0 路人,1 普通,2 高级,3 资深");
        table("verifiedType", "0 未认证,1 普通认证,2 高级认证");
        table("teamType", "0 普通群,1 高级群");
        table("roomStatus", "0 未开始,1 进行中,2 已结束,3 已归档");
        table("roomType", "0 普通,1 内训");
        table("authStatus", "-2 内训,0 所有人,1 大老板及以上级别,2 大神及以上级别,3 大咖级别");
        table("unit", "0 鲜花,1 钻石");
        table("objectType", "0 用户,1 群,2 聊天室");
        table("grab", "0 领取成功,1 手慢了红包已领完,2 已经领过了,3 其他状态,4 自己的红包");
        table("taskStatus", "0 待完成,1 可领取,2 已领取");
        table("company_type", "0 互联网,1 金融,2 教育,3 医疗健康,4 制造业,5 房地产,6 零售,7 文化传媒,8 其他");
        table("company_post", "0 董事长,1 总经理,2 总监,3 经理,4 主管,5 职员,6 其他");
        LinkedHashMap<String, String> provinces = new LinkedHashMap<String, String>(), cities = new LinkedHashMap<String, String>();
        for (String p : ("11 北京:1101 东城区,1102 西城区,1105 朝阳区,1108 海淀区;31 上海:3101 黄浦区,3104 徐汇区,3115 浦东新区;"
                + "44 广东:4401 广州,4403 深圳,4406 佛山;33 浙江:3301 杭州,3302 宁波;51 四川:5101 成都,5107 绵阳").split(";")) {
            String[] pc = p.split(":");
            String code = pc[0].substring(0, pc[0].indexOf(' '));
            provinces.put(code, pc[0].substring(code.length() + 1));
            CITIES.put(code, parse(pc[1]));
            cities.putAll(CITIES.get(code));
        }
        CODES.put("province", provinces);
        CODES.put("city", cities);
    }

    private static void table(String name, String entries) {
        CODES.put(name, parse(entries));
    }

    private static LinkedHashMap<String, String> parse(String entries) {
        LinkedHashMap<String, String> m = new LinkedHashMap<String, String>();
        for (String e : entries.split(",")) {
            int sp = e.indexOf(' ');
            m.put(e.substring(0, sp), e.substring(sp + 1));
        }
        return m;
    }

    static final class Account {
        long id;
        int profileId;
        String mobile, salt, pwHash, langKey, invitationCode, name, avatar, gender, province, city;
        String status = "0", verifiedType = "0", verifiedReason;
        boolean checked, verified;
        int flowers, diamonds, level = 1, expCurrent, expTotal, recentTimes, cycleTimes;
        LocalDate lastSign;
        final List<Company> companys = new ArrayList<Company>();
        final Map<String, Integer> tasks = new HashMap<String, Integer>();
        final Set<Long> vouchers = new LinkedHashSet<Long>();

        String uid() {
            return String.valueOf(id);
        }
    }

    static final class Company {
        int id;
        String name, type, post, postName;
    }

    static final class Group {
        String id, tid, name, type, avatarHd, province, city;
        long owner;
    }

    static final class Room {
        String id, roomId, name, announcement, type, authStatus, joinUnit, readUnit, status = "0";
        int joinPrice, readPrice;
        Instant start;
        long master;
        List<String> userIds = new ArrayList<String>(), teamIds = new ArrayList<String>();
        final Set<Long> alerted = new LinkedHashSet<Long>(), paid = new LinkedHashSet<Long>(), readers = new LinkedHashSet<Long>();
    }

    static final class Question {
        int id;
        String roomId, content;
        long userId;
        boolean answered;
    }

    static final class Packet {
        String id, objectId, objectType, unit, funcType, message;
        int amount, count;
        long sender;
        final LinkedList<Integer> shares = new LinkedList<Integer>();
        final LinkedHashMap<Long, Integer> gainers = new LinkedHashMap<Long, Integer>();
    }

    static final class Upload {
        final byte[] data;
        final String type;

        Upload(byte[] data, String type) {
            this.data = data;
            this.type = type;
        }
    }

    private BackendData() {
    }
}
