package com.weldeto.app.android.rxjava.resposity;

import com.weldeto.app.android.MyApplication;
import com.weldeto.app.android.rxjava.PlatformService;
import com.weldeto.app.android.rxjava.request.AccountBalanceListRequest;
import com.weldeto.app.android.rxjava.request.BindZhifubaoRequest;
import com.weldeto.app.android.rxjava.request.GetAttentionListRequest;
import com.weldeto.app.android.rxjava.request.GetMineBuyHistoryRequest;
import com.weldeto.app.android.rxjava.request.GetPosterTwoCodeRequest;
import com.weldeto.app.android.rxjava.request.GetUserCommentListRequest;
import com.weldeto.app.android.rxjava.request.GetUserFansListRequest;
import com.weldeto.app.android.rxjava.request.GetWithdrawHistoryListRequest;
import com.weldeto.app.android.rxjava.request.LogoutRequest;
import com.weldeto.app.android.rxjava.request.MineModifyPwdRequest;
import com.weldeto.app.android.rxjava.request.ModifyNewCellphoneRequest;
import com.weldeto.app.android.rxjava.request.PwdVerifyCellponeRequest;
import com.weldeto.app.android.rxjava.request.UserFollowRequest;
import com.weldeto.app.android.rxjava.request.VerifyCellphoneRequest;
import com.weldeto.app.android.rxjava.request.WechatBindPhoneRequest;
import com.weldeto.app.android.rxjava.request.WechatBindRequest;
import com.weldeto.app.android.rxjava.request.WechatLoginRequest;
import com.weldeto.app.android.rxjava.request.WithdrawWechatRequest;
import com.weldeto.app.android.rxjava.request.WithdrawZhifubaoRequest;
import com.weldeto.app.android.rxjava.response.AccountBalanceListResponse;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.CoachGetLicenceResponse;
import com.weldeto.app.android.rxjava.response.GetPosterTwoCodeResponse;
import com.weldeto.app.android.rxjava.response.GetUserAttentionResponse;
import com.weldeto.app.android.rxjava.response.GetUserCommentListResponse;
import com.weldeto.app.android.rxjava.response.GetUserFansListResponse;
import com.weldeto.app.android.rxjava.response.GetUserInfoWechatResponse;
import com.weldeto.app.android.rxjava.response.GetUserInfoZhifubaoResponse;
import com.weldeto.app.android.rxjava.response.GetWithdrawHistoryResponse;
import com.weldeto.app.android.rxjava.response.LoginResponse;
import com.weldeto.app.android.rxjava.response.UserFollowResponse;
import com.weldeto.app.android.rxjava.response.WechatBindResponse;
import com.weldeto.app.android.rxjava.response.WithdrawInfoResponse;
import com.weldeto.app.android.session.SessionManager;
import com.weldeto.app.android.utils.BeanUtils;

import io.reactivex.Observable;

/*
 * Each method calls the platform service and maps the result code: 0 passes the
 * response on, -999 becomes a not-logged-in error, anything else becomes an
 * error carrying the server's message.
 */
public class DataRepository implements Repository {

    /**
     * The error built here is a plain Exception, so a subscriber can tell "not logged in" apart
     * from other failures only by comparing the message text. Changing that string means changing
     * every place that compares against it.
     */
    @Override
    public Observable<BaseResponse> mine_modify_pwd(MineModifyPwdRequest mineModifyPwdRequest) {
        // The service is looked up through PlatformService on every call rather than being cached
        // in a field. That way each request uses whatever MyApplication.app and the current
        // SessionManager hold at that moment.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().mine_modify_pwd(mineModifyPwdRequest)
                .concatMap((featureResultResponse) -> {
                    // Code 0 is tested first, so a successful response passes on as the same
                    // object without being copied. Every other code ends the stream with an error
                    // instead of emitting a value.
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == -999) {
                        // The code -999 is the only one mapped to the not-logged-in error. Any
                        // other non-zero code falls through to the server's own message.
                        return Observable.error(new Exception("未登录"));
                    } else {
                        // If the server sends a non-zero code with no message, the Exception
                        // carries a null message. Subscribers that show getMessage() directly must
                        // handle that case.
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }


    /**
     * The new phone number request is sent as the object itself.
     */
    @Override
    public Observable<BaseResponse> modify_new_cellphone(ModifyNewCellphoneRequest modifyNewCellphoneRequest) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().modify_new_cellphone(modifyNewCellphoneRequest)
                .concatMap((featureResultResponse) -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == -999) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }

                });

    }

    /**
     * The parameter named code is the whole VerifyCellphoneRequest, not a bare verification code.
     */
    @Override
    public Observable<BaseResponse> verify_cellphone(VerifyCellphoneRequest code) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().verify_cellphone(code)
                .concatMap((featureResultResponse) -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == -999) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }

                });

    }

    /**
     * The request is passed as the object itself, with the same code handling as the other calls
     * here.
     */
    @Override
    public Observable<BaseResponse> pwd_verify_cellphone(PwdVerifyCellponeRequest pwdVerifyCellponeRequest) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().pwd_verify_cellphone(pwdVerifyCellponeRequest)
                .concatMap((featureResultResponse) -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == -999) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }

                });
    }

    /**
     * Login responses go through the same mapping, so a -999 here also reports "not logged in"
     * even though this call is a login.
     */
    @Override
    public Observable<LoginResponse> wechat_login(WechatLoginRequest wechatLoginRequest) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().wechat_login(wechatLoginRequest)
                .concatMap((featureResultResponse) -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == -999) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }

                });
    }

    /**
     * Binding a phone returns a LoginResponse, and a code of 0 passes it on unchanged.
     */
    @Override
    public Observable<LoginResponse> wechat_bind_phone(WechatBindPhoneRequest wechatBindPhoneRequest) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().wechat_bind_phone(wechatBindPhoneRequest)
                .concatMap((featureResultResponse) -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == -999) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * The bind response is emitted only when the code is 0.
     */
    @Override
    public Observable<WechatBindResponse> wechat_bind(WechatBindRequest wechatBindRequest) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().wechat_bind(wechatBindRequest)
                .concatMap((featureResultResponse) -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == -999) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * Unbinding takes no request, so the account to unbind comes only from the session.
     */
    @Override
    public Observable<BaseResponse> wechat_unbind() {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().wechat_unbind()
                .concatMap((featureResultResponse) -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == -999) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * An empty id selects the current user's own fan list, the same call get_mine_fans_list makes;
     * any other id is sent as the user whose fans are fetched. The id must not be null, because
     * isEmpty is called on it before any request is built.
     */
    @Override
    public Observable<GetUserFansListResponse> get_user_fans_list(GetUserFansListRequest getUserFansListRequest, String id) {
        if (id.isEmpty()) {
            // The request bean is flattened by BeanUtils.bean2Map into a map of parameters, while
            // body-style calls such as mine_modify_pwd pass the request object itself.
            return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().get_mine_fans(BeanUtils.bean2Map(getUserFansListRequest))
                    .concatMap((featureResultResponse) -> {
                        if (featureResultResponse.getCode() == 0) {
                            return Observable.just(featureResultResponse);
                        } else if (featureResultResponse.getCode() == -999) {
                            return Observable.error(new Exception("未登录"));
                        } else {
                            return Observable.error(new Exception(featureResultResponse.getMessage()));
                        }
                    });
        } else {
            // The id is passed as a separate argument beside the parameter map, so it is not read
            // from the request bean.
            return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().get_user_fans(id, BeanUtils.bean2Map(getUserFansListRequest))
                    .concatMap((featureResultResponse) -> {
                        if (featureResultResponse.getCode() == 0) {
                            return Observable.just(featureResultResponse);
                        } else if (featureResultResponse.getCode() == -999) {
                            return Observable.error(new Exception("未登录"));
                        } else {
                            return Observable.error(new Exception(featureResultResponse.getMessage()));
                        }
                    });
        }

    }

    /**
     * This gives the same result as get_user_fans_list with an empty id, without the id argument.
     */
    @Override
    public Observable<GetUserFansListResponse> get_mine_fans_list(GetUserFansListRequest getUserFansListRequest) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().get_mine_fans(BeanUtils.bean2Map(getUserFansListRequest))
                .concatMap((featureResultResponse) -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == -999) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * An empty id asks for the current user's attention list through the overload without an id,
     * and a non-empty id asks for that user's list. The id must not be null, because isEmpty would
     * throw before the Observable exists.
     */
    @Override
    public Observable<GetUserAttentionResponse> get_attention_list(GetAttentionListRequest getAttentionListRequest, String id) {
        // This check runs when the method is called, not when the Observable is subscribed, so the
        // endpoint is fixed by the id passed in at call time.
        if (id.isEmpty()) {
            // This uses the same service method name as the branch below, but with one argument
            // fewer. Which overload is called depends only on whether the id is passed.
            return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().get_user_attention(BeanUtils.bean2Map(getAttentionListRequest))
                    .concatMap((featureResultResponse) -> {
                        if (featureResultResponse.getCode() == 0) {
                            return Observable.just(featureResultResponse);
                        } else if (featureResultResponse.getCode() == -999) {

                            return Observable.error(new Exception("未登录"));
                        } else {
                            return Observable.error(new Exception(featureResultResponse.getMessage()));
                        }
                    });
        } else {
            // This overload takes the id first and the flattened request second, in the same order
            // as the fan list call.
            return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().get_user_attention(id, BeanUtils.bean2Map(getAttentionListRequest))
                    .concatMap((featureResultResponse) -> {
                        if (featureResultResponse.getCode() == 0) {
                            return Observable.just(featureResultResponse);
                        } else if (featureResultResponse.getCode() == -999) {
                            return Observable.error(new Exception("未登录"));
                        } else {
                            return Observable.error(new Exception(featureResultResponse.getMessage()));
                        }
                    });
        }
    }

    @Override
    public Observable<BaseResponse> get_buy_content_history(GetMineBuyHistoryRequest getMineBuyHistoryRequest) {
        // The repository method name differs from the service method it calls. Callers use
        // get_buy_content_history, and the request goes to get_user_buy_content_history.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().get_user_buy_content_history(BeanUtils.bean2Map(getMineBuyHistoryRequest))
                .concatMap((featureResultResponse) -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == -999) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });
    }

    /**
     * The follow request is sent as the object itself, and its response is passed on when the code
     * is 0.
     */
    @Override
    public Observable<UserFollowResponse> user_follow(UserFollowRequest userFollowRequest) {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().user_follow(userFollowRequest)
                .concatMap((featureResultResponse) -> {
                    if (featureResultResponse.getCode() == 0) {
                        return Observable.just(featureResultResponse);
                    } else if (featureResultResponse.getCode() == -999) {
                        return Observable.error(new Exception("未登录"));
                    } else {
                        return Observable.error(new Exception(featureResultResponse.getMessage()));
                    }
                });

    }

    @Override
    public Observable<GetUserCommentListResponse> user_comment(GetUserCommentListRequest getUserCommentListRequest) {
        // The comment request bean is sent as a parameter map, and the response follows the same
        // code handling as every other call here.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().get_user_comment(BeanUtils.bean2Map(getUserCommentListRequest)).concatMap((featureResultResponse) -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == -999) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    @Override
    public Observable<BaseResponse> unregister_verifyCode() {
        // This takes no arguments, so the account is identified only by the session that
        // PlatformService holds.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().get_user_unregister_verifyCode().concatMap((featureResultResponse) -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == -999) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    @Override
    public Observable<BaseResponse> logout() {
        // A logout that the server answers with -999 still ends in the not-logged-in error rather
        // than success. Subscribers must treat that error as a possible result of logging out.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().logout().concatMap((featureResultResponse) -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == -999) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    @Override
    public Observable<BaseResponse> unregister_verify(LogoutRequest logoutRequest) {
        // The LogoutRequest is sent as the body of unregister_verify, not as a parameter map.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().unregister_verify(logoutRequest).concatMap((featureResultResponse) -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == -999) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    @Override
    public Observable<GetUserInfoWechatResponse> user_info_wechat() {
        // This has no request argument, so the result depends only on the current session.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().user_info_wechat().concatMap((featureResultResponse) -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == -999) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    @Override
    public Observable<GetUserInfoZhifubaoResponse> user_info_zhifubao() {
        // This has no request argument, so the result depends only on the current session.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().user_info_zhifubao().concatMap((featureResultResponse) -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == -999) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    @Override
    public Observable<BaseResponse> bind_zhifubao(BindZhifubaoRequest bindZhifubaoRequest) {
        // The bind request is passed to the service as the object itself.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().bind_zhifubao(bindZhifubaoRequest).concatMap((featureResultResponse) -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == -999) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    @Override
    public Observable<BaseResponse> withdraw_code() {
        // This takes no arguments, and only the code and message of the response are checked here.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().withdraw_code().concatMap((featureResultResponse) -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == -999) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    @Override
    public Observable<BaseResponse> withdraw_wechat(WithdrawWechatRequest withdrawWechatRequest) {
        // The withdraw request is sent as the object itself. A failed withdrawal surfaces only as
        // the server's message in the error.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().withdraw_wechat(withdrawWechatRequest).concatMap((featureResultResponse) -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == -999) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    @Override
    public Observable<BaseResponse> withdraw_zhifubao(WithdrawZhifubaoRequest withdrawZhifubaoRequest) {
        // The repository method name withdraw_zhifubao maps to the service method withdraw_alipay,
        // so the two names differ on each side.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().withdraw_alipay(withdrawZhifubaoRequest).concatMap((featureResultResponse) -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == -999) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    @Override
    public Observable<WithdrawInfoResponse> withdraw_info() {
        // This has no request argument, and the response is passed on as received when the code is
        // 0.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().withdraw_info().concatMap((featureResultResponse) -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == -999) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    @Override
    public Observable<GetWithdrawHistoryResponse> get_withdraw_history(GetWithdrawHistoryListRequest getWithdrawHistoryListRequest) {
        // The history request is flattened into a parameter map before the call is made.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().get_withdraw_history(BeanUtils.bean2Map(getWithdrawHistoryListRequest)).concatMap((featureResultResponse) -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == -999) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    @Override
    public Observable<CoachGetLicenceResponse> get_coach_licence() {
        // This has no request argument, and the session alone determines whose licence is
        // returned.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().get_coach_licence().concatMap((featureResultResponse) -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == -999) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    @Override
    public Observable<AccountBalanceListResponse> get_account_balance_list(AccountBalanceListRequest accountBalanceListRequest) {
        // The balance list request is flattened into a parameter map, in the same way as the other
        // list calls.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().get_account_balance_list(BeanUtils.bean2Map(accountBalanceListRequest)).concatMap((featureResultResponse) -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == -999) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }

    @Override
    public Observable<GetPosterTwoCodeResponse> get_poster_two_code(GetPosterTwoCodeRequest getPosterTwoCodeRequest) {
        // The poster request is sent as the object itself rather than as a parameter map.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().get_poster_two_code(getPosterTwoCodeRequest).concatMap((featureResultResponse) -> {
            if (featureResultResponse.getCode() == 0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() == -999) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        });
    }
}
