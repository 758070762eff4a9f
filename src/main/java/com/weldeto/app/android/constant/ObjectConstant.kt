/*
 * Enumerates the business object kinds the app handles, each with a unique numeric code, a Chinese
 * label and an optional bizType. Codes fall into ranges: up to 13 for orders and content, 101–108
 * for call and contract orders, 201–502 for services and rewards, 1001–1004 for products and tags,
 * and 9001 and above for operating slots.
 */
package com.weldeto.app.android.constant

object ObjectConstant {

    /**
     * bizType defaults to -1. For example, RECHARGE gets -1 and COACH gets 21. Several constants
     * share one bizType (COACH and COACH_COMMENT share 21, VIP and ROLE share 34), so a bizType
     * cannot lead back to a single constant.
     */
    enum class ObjectType(val value: Int, val label: String, val bizType: Int=-1) {
        /**
         * Fallback that find returns for any code it does not know.
         */
        ERROR(-1, "错误"),

        //用户产生订单
        RECHARGE(1, "充值"),
        COACH(2, "教练", 21),
        SHARON(3, "空间", 2),
        COURSE(4, "精品课程", 22),
        VIP(5, "VIP", 34),
        //提现或者新人补贴
        WITHDRAW(6, "提现"),
        ALLOWANCE(7, "平台补贴"),
        PROFIT(8, "收益"),
        OFFLINE_COURSE(9, "能力训练", 29),
        SQUARE(10, "云广场", 30),
        SQUARE_DYNAMIC(11, "云广场动态", 20),
        EVALUATION(12, "评测"),
        ACTIVITY(13, "活动"),

        // 用户通话产生的订单
        SHARON_APPOINTMENT(101, "空间直播"),
        SHARON_COMMUNICATION(102, "空间通话"),
        SHARON_COMMENT(103, "空间评论", 23),
        COURSE_COMMENT(104, "课程评论", 22),
        COACH_COMMENT(105, "教练评论", 21),

        // 教练合约
        CUSTOMER_INVITE(106, "邀请客户"),
        CUSTOMER_REQUEST(107, "客户需求调研"),
        CUSTOMER_CONTRACT(108, "教练合约"),

        // 服务订单
        ROLE(201, "用户权益", 34),

        // 直播云豆转换
        COIN_EXCHANGE(301, "兑换云豆"),

        CREATE_LIVE(401, "开通直播"),
        TRANSLATE(402, "购买工具包"),


        // 直播打赏
        LIVE_REWARD(501, "直播打赏"),
        // 打赏优惠券
        COUPON(502, "优惠券"),

        // 服务订单
        PRODUCT(1001, "商品"),

        // 标签
        PLATFORM_LABEL(1002, "平台标签"),
        USER_CONTRACT(1003, "合约"),
        CERT(1004, "证书"),


        //运营位
        JUMP_URL(9001, "跳转网址", 105),
        LABEL(9002, "分类"),
        COACH_GENRE(9003, "教练流派"),
        COACH_LEVEL(9004, "教练等级"),
        REQUEST(9005, "需求"),
        SUBJECT(9006, "专栏"),
        MAIN(9007, "主页"),
        ARTICLE(9008, "文章"),
        TAG(9009, "标签"),
        QR_CODE(9010, "二维码"),
        LABEL_SHARON(9011, "平台教练空间"),
        LABEL_COURSE(9012, "线上精品课程"),
        LABEL_OFFLINE_COURSE(9013, "能力训练课程"),
        PRODUCT_SIGN_UP_CHECK(9014, "商品报名校验"),
        COACH_PUBLIC(9015, "公益教练"),
        GAME(9016,"打卡游戏"), // 打卡游戏

        // 运营位 - 首页运营位
        STUDY_COACH(10001, "学教练"),
        OPEN(10002, "开屏"),
        FIND_COACH(10003, "找教练"),
        SQUARE_PAGE(10004, "云广场"),
        SQUARE_CIRCLE(10005, "广场圈");

        companion object {
            /**
             * Compares each constant's value until one matches, and returns ERROR otherwise.
             * find(-1) also returns ERROR, so callers cannot tell an explicit -1 from an unknown
             * code.
             */
            fun find(value: Int): ObjectType {
                ObjectType.values().forEach {
                    if (it.value == value) {
                        return it
                    }
                }
                return ERROR
            }
        }
    }
}
