package com.weldeto.app.android.vo.role

//类名 ProfitRoleValidVo
//用途 优惠券可领取的用户权益，调用方未读取其字段
class ProfitRoleValidVo
