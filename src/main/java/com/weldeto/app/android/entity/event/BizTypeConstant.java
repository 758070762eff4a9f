/*
 * Holds the integer codes that say where a notification leads, from the main page and account
 * through live, course, chat, comment, payment, coupon, VIP, offline-course, team and profit-role
 * targets, plus the text templates for the messages. The codes are distinct: -1 for the main page,
 * 1 to 7, then 20 to 34. Templates mark their variable parts with numbered placeholders {0} and
 * {1} that are filled by position.
 */
package com.weldeto.app.android.entity.event;

/**
 * 跳转发送枚举
 */
public class BizTypeConstant {
    /**
     * 主页
     */
    public static int MAIN_PAGE = -1;
    /**
     * 个人中心
     */
    public static int ACCOUNT = 1;
    /**
     * 在线云播
     */
    public static int SHARON_LIVE = 2;
    /**
     * 直播结束，生成教练报告
     */
    public static int SHARON_REPORT = 3;
    /**
     * 教练入驻已通过
     */
    public static int COACH_VERIFIED = 4;
    /**
     * 成绩认证
     */
    public static int CERTIFICATE = 5;
    /**
     * 课程详情页
     */
    public static int COURSE_INFO = 6;
    /**
     * 与用户聊天
     */
    public static int USER_CHAT = 7;
    /**
     * 社区动态评论
     */
    public static int COMMENT_SQUARE_DYNAMIC = 20;
    /**
     * 教练评论
     */
    public static int COMMENT_COACH = 21;
    /**
     * 课程评论
     */
    public static int COMMENT_COURSE = 22;
    /**
     * 教练打赏评论
     */
    public static int COMMENT_SHARON = 23;
    /**
     * 云豆打赏
     */
    public static int COMMENT_REQUEST = 24;
    /**
     * 支付订单
     */
    public static int PAY_ORDER = 25;
    /**
     * 优惠券接收
     */
    public static int COUPON_RECEIVE = 26;
    /**
     * VIP购买成功
     */
    public static int VIP_BOUGHT = 27;
    /**
     * VIP购买成功，给客服
     */
    public static int VIP_CUSTOMER_SERVICE = 28;
    /**
     * 教练开通线下课程/群组快开课提醒/线下课程取消/线下课程改期提醒
     */
    public static int OFFLINE_COURSE_REMIND = 29;
    /**
     * 组队信息
     */
    public static int SQUARE_INFO = 30;
    /**
     * 组队-每日学习打卡
     */
    public static int SQUARE_DAILY = 31;
    /**
     * 教练入驻不通过
     */
    public static int COACH_REFUSE = 32;
    /**
     * 云队
     */
    public static int SQUARE_MAIN = 33;
    /**
     * 云对话会员-开通收益权限
     */
    public static int PROFIT_ROLE = 34;

    /**
     * 评论后的通知消息模版
     */
    public static String COMMON_COMMENT = "{0}给你留言啦，快去看看吧！";

    /**
     * One placeholder: {0} is the number of 云豆 awarded.
     */
    public static String SYSTEM_REWARD_BEAN = "恭喜你，获得奖学金：{0}个云豆！";

    /**
     * In this and the next template {0} names the item that was liked or commented on; the actor's
     * name has no placeholder in the text.
     */
    public static String SYSTEM_LIKE = "给你的{0}点赞啦,快去看看吧~";

    public static String SYSTEM_COMMENT = "评论了你的{0},快去看看吧~";

    /**
     * {0} and {1} sit side by side with no separator, so any space between them must come from the
     * arguments.
     */
    public static String SYSTEM_PROFIT = "恭喜您获得收益{0}{1}，快去看看吧！";

    /**
     * No placeholder, so this text is sent as written.
     */
    public static String SYSTEM_VIP = "恭喜您成为云对话398/年会员，请及时添加官方客服微信10000000000，邀请入会员群，享受更多专属服务！";

    /**
     * {0} is a phone number and {1} a second value shown in parentheses after it.
     */
    public static String SYSTEM_VIP_2_CUSTOMER_SERVICE = "手机号为{0}的用户（{1}）成功购买了VIP。";

    public static String COACH_VERIFIED_MSG = "您的教练入驻申请已经审核通过啦，快去看看吧！";

    public static String COACH_REFUSE_MSG = "您的教练入驻申请失败了，快去看看原因吧！";

    public static String SHARON_REWARD_MSG = "{0}给你打赏了{1}教练币，快去看看吧！";

    public static String SQUARE_FAILED_FREE = "【{0}】组队失败，该空间已过期！";

    /**
     * Same as the free version plus a sentence saying the fee was refunded; the DELETED pair below
     * follows the same split.
     */
    public static String SQUARE_FAILED_PAID = "【{0}】组队失败，该空间已过期！购买费用已退回至您的账户，请注意查收！";

    public static String SQUARE_DELETED_FREE = "您报名的【{0}】已被主播删除！";

    public static String SQUARE_DELETED_PAID = "您报名的【{0}】已被主播删除！购买费用已退回至您的账户，请注意查收！";

    public static String SQUARE_REFUND_FAILED = "您创建的【{0}】组队失败，云豆已退回至您的账户，请注意查收！";

    public static String SQUARE_REFUND_DELETED = "您已删除【{0}】，云豆已退回至您的账户，请注意查收！";

    /**
     * FIRST variants take the start time as {1}, SECOND variants take only the name in {0}; the
     * same split holds for the creator and offline-course templates.
     */
    public static String LIVE_CUSTOMER_FIRST = "您报名的【{0}】直播即将于{1} 开始，请准时参加！";

    public static String LIVE_CUSTOMER_SECOND = "您报名的【{0}】直播即将开始！";

    public static String LIVE_CREATOR_FIRST = "您发起的【{0}】直播将于{1}开始，请准时直播！";

    public static String LIVE_CREATOR_SECOND = "您发起的【{0}】直播即将开始，快去准备吧！";

    public static String LIVE_CHANGE_TIME = "您报名的【{0}】直播时间变更为：{1}，请知悉！";

    public static String PAY_ORDER_LIVE = "恭喜你已经成功报名观看直播【{0}】！";

    public static String PAY_ORDER_COURSE = "恭喜你已经成功报名学习课程【{0}】！";

    public static String PAY_ORDER_PROFIT_ROLE = "恭喜您已经成功开通【{0}】权益！";

    public static String COUPON_RECEIVE_STR = "恭喜您获得一张卡券【{0}】，快去使用吧";

    public static String SHARON_REPORT_DONE = "【{0}】教练报告已生成！";

    public static String OFFLINE_COURSE_FIRST = "您报名的【{0}】课程即将于{1}开始，请准时参加";

    public static String OFFLINE_COURSE_SECOND = "您报名的【{0}】课程即将开始，请准时参加";
}
