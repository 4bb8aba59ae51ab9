/*
 * Holds the request paths that the presenters use. Most are relative paths under v1, one is under
 * v2, and two are full page addresses. The fields are public static and not final, so reassigning
 * one changes every later request that reads it.
 */
package com.ralvero.taohua.util;

public class ApiConfigUtil {
    public static String avatars = "v1/lovepitch/avatars";//易容术
    public static String emojis = "v1/lovepitch/emojis";//聊天表情包/表白表情包
    public static String course = "v1/lovepitch/jcs";//交锋秘籍
    public static String recommendCases = "v1/lovepitch/szals";//推荐实战
    public static String classifications = "v1/lovepitch/avatar/classifications";//易容术分类列表
    public static String courseClassifications = "v1/lovepitch/jc/classifications";//秘籍分类列表
    public static String renewals = "v1/lovepitch/chat/renewals";//聊天举例列表
    public static String searches = "v1/lovepitch/user/searches";//搜索历史
    /**
     * Collection paths come in pairs. Going by the inline comments, the singular form (emoji,
     * szal, avatar, jc) is the collect action and the plural form is the query.
     */
    public static String collectionEmojis = "v1/lovepitch/collection/emoji";//表情包收藏
    public static String checkOutCollectionEmojis = "v1/lovepitch/collection/emojis";//表情包收藏查询
    public static String collectionActualCombat = "v1/lovepitch/collection/szal";//实战收藏
    public static String checkoutCollectionActualCombat = "v1/lovepitch/collection/szals";//实战收藏查询
    public static String collectionAvatars = "v1/lovepitch/collection/avatar";//易容术收藏
    public static String checkOutCollectionAvatars = "v1/lovepitch/collection/avatars";//易容术收藏查询
    public static String collectionCourse = "v1/lovepitch/collection/jc";//秘籍收藏
    public static String checkOutCollectionCourse = "v1/lovepitch/collection/jcs";//秘籍收藏查询
    public static String payments="v1/lovepitch/demo/payments";//支付项目
    /**
     * commodity and productInfo carry the same inline comment but hold different paths. Both end
     * in '/', as do the login and pay paths below.
     */
    public static String commodity="v2/good/virtual/"; // 获取商品信息

    public static String accostChats = "v1/lovepitch/hs/chats";
    public static String chatSctiptClassfications = "v1/lovepitch/hs/classifications";
    /**
     * This holds the same path value as recommendCases, so both names reach the same endpoint.
     */
    public static String actualCombatClasssifications = "v1/lovepitch/szals";
    public static String random = "v1/lovepitch/qh/random";
    public static String hotSearch = "v1/lovepitch/recommendation/keywords";
    /**
     * tarot and namePair are full page addresses rather than relative API paths.
     */
    public static String tarot = "http://static.example/tarot/tarot.html?channel=lovepitch";
    public static String namePair = "http://static.example/iask/namepair?channel=lovepitch";
    public static String chatsSearch="v1/lovepitch/search/chats";//聊天文本搜索
    public static String courseSearchJcs="v1/lovepitch/search/jcs";//课程搜索
    /**
     * IsCollectionPersenter queries these detail paths, each with a single id.
     */
    public static String isCollectionSzal="v1/lovepitch/detail/szal";//实战是否收藏
    public static String isCollectionEmojies="v1/lovepitch/detail/emoji";//表情包是否收藏
    public static String isCollectionAvatar="v1/lovepitch/detail/avatar";//易容术是否收藏
    public static String isCollectionJc="v1/lovepitch/detail/jc";//秘籍是否收藏

    public static String wecharLogin="v1/user/login/"; // 用户登陆
    public static String alipay="v1/ali/pay/prepay/";//支付宝支付
    public static String prepay="v1/wechat/pay/prepay/";// 微信预支付
    public static String productInfo="v1/product/info/"; // 获取商品信息
}
