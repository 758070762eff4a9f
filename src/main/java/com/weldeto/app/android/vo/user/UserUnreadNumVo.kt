package com.weldeto.app.android.vo.user

//类名 UserUnreadNumVo
//用途 用户未读数接口(user/unread_num)的返回，调用方未读取其字段
class UserUnreadNumVo
