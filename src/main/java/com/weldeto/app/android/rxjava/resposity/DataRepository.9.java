package com.weldeto.app.android.rxjava.resposity;

import com.weldeto.app.android.MyApplication;
import com.weldeto.app.android.rxjava.PlatformService;
import com.weldeto.app.android.rxjava.request.ClientDeleteRequst;
import com.weldeto.app.android.rxjava.request.ClientDetailsRefuseRequest;
import com.weldeto.app.android.rxjava.request.ClientRequest;
import com.weldeto.app.android.rxjava.request.ClientTrainRequse;
import com.weldeto.app.android.rxjava.request.CoachContractRequst;
import com.weldeto.app.android.rxjava.request.CoachStudioV2PageRequest;
import com.weldeto.app.android.rxjava.request.ContentRemarksRequst;
import com.weldeto.app.android.rxjava.request.ContractDetailsAgreeRequst;
import com.weldeto.app.android.rxjava.request.ContractDetailsDeleteRequst;
import com.weldeto.app.android.rxjava.request.ContractDetailsInfoRequst;
import com.weldeto.app.android.rxjava.request.ContractDetailsRequst;
import com.weldeto.app.android.rxjava.request.CoustomerAgreesRequest;
import com.weldeto.app.android.rxjava.request.DemandCancelClinkDeleteRequst;
import com.weldeto.app.android.rxjava.request.DemandCancelClinkRequst;
import com.weldeto.app.android.rxjava.request.DemandDetailsPageRequst;
import com.weldeto.app.android.rxjava.request.DemandSpaceRequst;
import com.weldeto.app.android.rxjava.request.EditNewContentractRequest;
import com.weldeto.app.android.rxjava.request.GetDailySettingRequest;
import com.weldeto.app.android.rxjava.request.GetMianDailyListRequest;
import com.weldeto.app.android.rxjava.request.InvitedCustomersRequest;
import com.weldeto.app.android.rxjava.request.NewContentractRequest;
import com.weldeto.app.android.rxjava.request.PosterRequst;
import com.weldeto.app.android.rxjava.request.SelectOnlineSpaceRequst;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.BillResponse;
import com.weldeto.app.android.rxjava.response.ClientDeleteResponse;
import com.weldeto.app.android.rxjava.response.ClientDetailsResponse;
import com.weldeto.app.android.rxjava.response.ClientResponse;
import com.weldeto.app.android.rxjava.response.ClientTrainReSponse;
import com.weldeto.app.android.rxjava.response.CoachContractResponse;
import com.weldeto.app.android.rxjava.response.CoachStudioV2PageResponse;
import com.weldeto.app.android.rxjava.response.ContentRemarksResponse;
import com.weldeto.app.android.rxjava.response.ContractDetailsAgreeRespone;
import com.weldeto.app.android.rxjava.response.ContractDetailsDeleteRespone;
import com.weldeto.app.android.rxjava.response.ContractDetailsInfoRespone;
import com.weldeto.app.android.rxjava.response.ContractDetailsRespone;
import com.weldeto.app.android.rxjava.response.CoustomerAgreesRespone;
import com.weldeto.app.android.rxjava.response.DemandCancelClinkDeleteRespne;
import com.weldeto.app.android.rxjava.response.DemandCancelClinkRespone;
import com.weldeto.app.android.rxjava.response.DemandDetailsPageRespone;
import com.weldeto.app.android.rxjava.response.DemandSpaceRespone;
import com.weldeto.app.android.rxjava.response.GetDailySettingResponse;
import com.weldeto.app.android.rxjava.response.GetMianDailyListResponse;
import com.weldeto.app.android.rxjava.response.GetVipDescResponse;
import com.weldeto.app.android.rxjava.response.InvitedCustomersResponse;
import com.weldeto.app.android.rxjava.response.InvitedResponse;
import com.weldeto.app.android.rxjava.response.NewContentractResponse;
import com.weldeto.app.android.rxjava.response.PosterRespone;
import com.weldeto.app.android.rxjava.response.SelectOnlineSpaceRespone;
import com.weldeto.app.android.session.SessionManager;
import com.weldeto.app.android.utils.BeanUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Calls the platform service and passes each result on when its code is 0;
 * any other code becomes an error, with -999 meaning the user is not logged in.
 */
public class DataRepository implements Repository {

    @Override
    public Observable<GetMianDailyListResponse> get_main_daily_list(GetMianDailyListRequest requeset) {

        // The request bean is flattened by BeanUtils.bean2Map before the call. Only what that
        // conversion emits is sent, so new request fields must be readable by it.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().get_main_daily_list(BeanUtils.bean2Map(requeset)).concatMap(new Function<GetMianDailyListResponse, Observable<GetMianDailyListResponse>>() {
            @Override
            public Observable<GetMianDailyListResponse> apply(GetMianDailyListResponse featureResultResponse) {
                // This three-way check is repeated in every method of the class. Changing the
                // success code or the login code means editing each copy, because no shared helper
                // exists.
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    // Any other nonzero code, positive or negative, falls through to here. The
                    // code itself is dropped and only the message text reaches the subscriber.
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    @Override
    public Observable<GetDailySettingResponse> get_daily_setting() {

        // Takes no arguments. The service call alone decides what is fetched, so the session held
        // by SessionManager has to be in place before subscribing.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().get_daily_setting().concatMap(new Function<GetDailySettingResponse, Observable<GetDailySettingResponse>>() {
            @Override
            public Observable<GetDailySettingResponse> apply(GetDailySettingResponse featureResultResponse) {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    @Override
    public Observable<BaseResponse> update_daily_setting(GetDailySettingRequest getDailySettingRequest) {

        // Here the request object is handed to the service as is, not converted with bean2Map. Its
        // shape must match what set_daily_setting expects.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().set_daily_setting(getDailySettingRequest).concatMap(new Function<BaseResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> apply(BaseResponse featureResultResponse) {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    @Override
    public Observable<CoachStudioV2PageResponse> coach_studio_v2_page(CoachStudioV2PageRequest resourceRequse) {
        // PlatformService.getInstance is called on every request with the application and session.
        // Each call therefore picks up whatever session SessionManager holds at that moment.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().coach_studio_v2_page(BeanUtils.bean2Map(resourceRequse)).concatMap(new Function<CoachStudioV2PageResponse, Observable<CoachStudioV2PageResponse>>() {
            @Override
            public Observable<CoachStudioV2PageResponse> apply(CoachStudioV2PageResponse featureResultResponse) {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    @Override
    public Observable<BillResponse> get_Bill_image() {
        // Takes no arguments and calls bill_response. The result is passed through only on code 0.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().bill_response().concatMap(new Function<BillResponse, Observable<BillResponse>>() {
            @Override
            public Observable<BillResponse> apply(BillResponse featureResultResponse) {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    @Override
    public Observable<InvitedCustomersResponse> get_Invited_Customers(InvitedCustomersRequest invitedCustomers) {
        // The customer-list request is flattened with bean2Map before sending.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().set_invited_customers(BeanUtils.bean2Map(invitedCustomers)).concatMap(new Function<InvitedCustomersResponse, Observable<InvitedCustomersResponse>>() {
            @Override
            public Observable<InvitedCustomersResponse> apply(InvitedCustomersResponse featureResultResponse) {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    @Override
    public Observable<InvitedResponse> get_invited_accept(InvitedCustomersRequest invitedCustomers) {
        // Accept and refuse both take an InvitedCustomersRequest and pass it whole.
        // get_Invited_Customers sends the same type flattened through bean2Map, so one bean feeds
        // two request styles.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().setinvited_accept(invitedCustomers).concatMap(new Function<InvitedResponse, Observable<InvitedResponse>>() {
            @Override
            public Observable<InvitedResponse> apply(InvitedResponse featureResultResponse) {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }


    @Override
    public Observable<InvitedResponse> get_invited_refuse(InvitedCustomersRequest invitedCustomers) {
        // This has the same shape as get_invited_accept. Only the service method differs, so the
        // request and response types must stay the same for both.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().setinvited_refuse(invitedCustomers).concatMap(new Function<InvitedResponse, Observable<InvitedResponse>>() {
            @Override
            public Observable<InvitedResponse> apply(InvitedResponse featureResultResponse) {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    @Override
    public Observable<ClientResponse> get_client(ClientRequest clientRequest) {
        // The client list request is flattened with bean2Map. An empty list on code 0 still counts
        // as success.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().setClient(BeanUtils.bean2Map(clientRequest)).concatMap(new Function<ClientResponse, Observable<ClientResponse>>() {
            @Override
            public Observable<ClientResponse> apply(ClientResponse featureResultResponse) {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    /**
     * 客户资源详情
     */
    @Override
    public Observable<ClientDetailsResponse> get_client_details(ClientDetailsRefuseRequest getClientDetails) {

        // The details request type is ClientDetailsRefuseRequest, and it is sent flattened.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().setClientDetails(BeanUtils.bean2Map(getClientDetails)).concatMap(new Function<ClientDetailsResponse, Observable<ClientDetailsResponse>>() {
            @Override
            public Observable<ClientDetailsResponse> apply(ClientDetailsResponse featureResultResponse) {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    /**
     * 客户删除
     */
    @Override
    public Observable<ClientDeleteResponse> get_client_delete(ClientDeleteRequst clientDelete) {
        // The delete request is passed whole rather than flattened. The details call above uses
        // bean2Map, so the two client calls send their data in different forms.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().setClientDelete(clientDelete).concatMap(new Function<ClientDeleteResponse, Observable<ClientDeleteResponse>>() {
            @Override
            public Observable<ClientDeleteResponse> apply(ClientDeleteResponse featureResultResponse) {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }
    /**
     * 客户训练
     */
    @Override
    public Observable<ClientTrainReSponse> get_client_train(ClientTrainRequse clientTrain) {
        // The training request is flattened with bean2Map.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().setClientTrain(BeanUtils.bean2Map(clientTrain)).concatMap(new Function<ClientTrainReSponse, Observable<ClientTrainReSponse>>() {
            @Override
            public Observable<ClientTrainReSponse> apply(ClientTrainReSponse featureResultResponse) {
                if (featureResultResponse.getCode() == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() == -999) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    /**
     * 客户资源 保存备注
     */

    @Override
    public Observable<ContentRemarksResponse> get_content_remarks(ContentRemarksRequst contentRemarks) {
        // The remarks request is passed whole, as with the other write operations in this class.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().setContentRemarks(contentRemarks).concatMap(new Function<ContentRemarksResponse, Observable<ContentRemarksResponse>>() {
            @Override
            public Observable<ContentRemarksResponse> apply(ContentRemarksResponse featureResultResponse) {
                if (featureResultResponse.getCode() ==0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() ==-999) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });

    }

    @Override
   public Observable<PosterRespone> get_poster(PosterRequst requst) {

        // The poster request is flattened and goes to setPoster, with a capital P.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().setPoster(BeanUtils.bean2Map(requst)).concatMap(new Function<PosterRespone, Observable<PosterRespone>>() {
            @Override
            public Observable<PosterRespone> apply(PosterRespone featureResultResponse) {
                if (featureResultResponse.getCode()  == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode()  == -999) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    /**
     * 需求单详情
     */
    @Override
    public Observable<DemandDetailsPageRespone> get_demandDetails(DemandDetailsPageRequst requst) {
        // The demand details request is flattened with bean2Map.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().setdemandDetailspage(BeanUtils.bean2Map(requst)).concatMap(new Function<DemandDetailsPageRespone, Observable<DemandDetailsPageRespone>>() {
            @Override
            public Observable<DemandDetailsPageRespone> apply(DemandDetailsPageRespone featureResultResponse) {
                if (featureResultResponse.getCode()  == 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode()  == -999) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    @Override
    public Observable<DemandSpaceRespone> getdemandspace(DemandSpaceRequst demandSpaceRequst) {
        // getdemandspace passes its request whole, while get_demandDetails flattens its own with
        // bean2Map. Keep each form matched to its service method.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().setdemandSpace(demandSpaceRequst).concatMap(new Function<DemandSpaceRespone, Observable<DemandSpaceRespone>>() {
            @Override
            public Observable<DemandSpaceRespone> apply(DemandSpaceRespone featureResultResponse) {
                if (featureResultResponse.getCode()==0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode()  == -999) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }
   /**
   *
    在线课程
    */
    @Override
    public Observable<SelectOnlineSpaceRespone> getSelect_Online_Space(SelectOnlineSpaceRequst requst) {
        // The online-space request is flattened and sent to setSelectOnlineSPace.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().setSelectOnlineSPace(BeanUtils.bean2Map(requst)).concatMap(new Function<SelectOnlineSpaceRespone, Observable<SelectOnlineSpaceRespone>>() {
            @Override
            public Observable<SelectOnlineSpaceRespone> apply(SelectOnlineSpaceRespone featureResultResponse) {
                if (featureResultResponse.getCode() ==0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() ==-999) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }
  //客户需求单
    @Override
    public Observable<DemandCancelClinkRespone> getDemandCancel(DemandCancelClinkRequst requst) {
        // The cancel request is passed whole. The success response is re-emitted unchanged for the
        // caller to read.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().setdemand_cancel_clink(requst).concatMap(new Function<DemandCancelClinkRespone, Observable<DemandCancelClinkRespone>>() {
            @Override
            public Observable<DemandCancelClinkRespone> apply(DemandCancelClinkRespone featureResultResponse) {
                if (featureResultResponse.getCode() ==0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() ==-999) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }
    //客户需求单删除申请
    @Override
    public Observable<DemandCancelClinkDeleteRespne> getDemandCancelDetele(DemandCancelClinkDeleteRequst requst) {
        // Deleting a cancellation request follows the same rule. Code 0 emits the response, -999
        // gives the login error, and anything else gives the server message.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().setDemandCancelClinkDelete(requst).concatMap(new Function<DemandCancelClinkDeleteRespne, Observable<DemandCancelClinkDeleteRespne>>() {
            @Override
            public Observable<DemandCancelClinkDeleteRespne> apply(DemandCancelClinkDeleteRespne featureResultResponse) {
                if (featureResultResponse.getCode() ==0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() ==-999) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });

    }
 //合同新增
@Override
 public Observable<NewContentractResponse> getNewContentract(NewContentractRequest request){

    // Adding and editing a contract both return NewContentractResponse. Subscribers can share
    // handling for both, but they cannot tell from the type which call produced it.
    return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().setContractadd(request).concatMap(new Function<NewContentractResponse, Observable<NewContentractResponse>>() {
        @Override
        public Observable<NewContentractResponse> apply(NewContentractResponse featureResultResponse) {
            if (featureResultResponse.getCode()==  0) {
                return Observable.just(featureResultResponse);
            } else if (featureResultResponse.getCode() ==-999) {
                return Observable.error(new Exception("未登录"));
            } else {
                return Observable.error(new Exception(featureResultResponse.getMessage()));
            }
        }
    });
}

    // 编辑合同
    @Override
    public Observable<NewContentractResponse> getEditNewContentract(EditNewContentractRequest request) {
        // The edit request is passed whole to setContractDetailsModify. Only code 0 counts as a
        // successful edit.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().setContractDetailsModify(request).concatMap(new Function<NewContentractResponse, Observable<NewContentractResponse>>() {
            @Override
            public Observable<NewContentractResponse> apply(NewContentractResponse featureResultResponse) {
                if (featureResultResponse.getCode()==  0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() ==-999) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });

    }

    //合同列表

    @Override
    public Observable<CoachContractResponse> getCoachContract(CoachContractRequst coachContractRequst) {
        // The contract list goes through setposter, not setPoster, which get_poster uses. The two
        // names differ only in case and point at different service methods.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().setposter(BeanUtils.bean2Map(coachContractRequst)).concatMap(new Function<CoachContractResponse, Observable<CoachContractResponse>>() {
            @Override
            public Observable<CoachContractResponse> apply(CoachContractResponse featureResultResponse) {
                if (featureResultResponse.getCode()==  0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode() ==-999) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }
// 合同列表 详情

    @Override
    public Observable<ContractDetailsRespone> getContractDetails(ContractDetailsRequst requst) {
        // The list-details call uses setRespone with a bean2Map request. Its result type is
        // ContractDetailsRespone, not the Info variant fetched below.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().setRespone(BeanUtils.bean2Map(requst)).concatMap(new Function<ContractDetailsRespone, Observable<ContractDetailsRespone>>() {
            @Override
            public Observable<ContractDetailsRespone> apply(ContractDetailsRespone featureResultResponse) {
                if (featureResultResponse.getCode()== 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode()  == -999) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }


    // 合同详情
    @Override
    public Observable<ContractDetailsInfoRespone> getContractDetailsInfo(ContractDetailsInfoRequst requst) {
        // The info request is flattened with bean2Map. An error here carries only the message
        // text, never the numeric code.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().setContractDetailsInfoRespone(BeanUtils.bean2Map(requst)).concatMap(new Function<ContractDetailsInfoRespone, Observable<ContractDetailsInfoRespone>>() {
            @Override
            public Observable<ContractDetailsInfoRespone> apply(ContractDetailsInfoRespone featureResultResponse) {
                if (featureResultResponse.getCode()== 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode()  == -999) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });

    }

    // 合同详情 删除
    @Override
    public Observable<ContractDetailsDeleteRespone> getContractDetailsDelete(ContractDetailsDeleteRequst requst) {
        // The delete request is passed whole. Code 0 counts as success even when the response
        // holds no other data.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().setContractDetailsDelete(requst).concatMap(new Function<ContractDetailsDeleteRespone, Observable<ContractDetailsDeleteRespone>>() {
            @Override
            public Observable<ContractDetailsDeleteRespone> apply(ContractDetailsDeleteRespone featureResultResponse) {
                if (featureResultResponse.getCode()== 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode()  == -999) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });

    }

    //合同详情  操作

    @Override
    public Observable<ContractDetailsAgreeRespone> getContractDetailsAgree(ContractDetailsAgreeRequst requst) {
        // The agree or operate request is passed whole to setContractDetailsAgree.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().setContractDetailsAgree(requst).concatMap(new Function<ContractDetailsAgreeRespone, Observable<ContractDetailsAgreeRespone>>() {
            @Override
            public Observable<ContractDetailsAgreeRespone> apply(ContractDetailsAgreeRespone featureResultResponse) {
                if (featureResultResponse.getCode()== 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode()  == -999) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });

    }

    @Override
    public Observable<CoustomerAgreesRespone> getCoustomerAgreesRespone(CoustomerAgreesRequest request) {
        // This request is flattened with bean2Map, unlike the contract agree call above, which
        // sends its object whole.
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().setCoustomerAgreesRespone(BeanUtils.bean2Map(request)).concatMap(new Function<CoustomerAgreesRespone, Observable<CoustomerAgreesRespone>>() {
            @Override
            public Observable<CoustomerAgreesRespone> apply(CoustomerAgreesRespone featureResultResponse) {
                if (featureResultResponse.getCode()== 0) {
                    return Observable.just(featureResultResponse);
                } else if (featureResultResponse.getCode()  == -999) {
                    return Observable.error(new Exception("未登录"));
                } else {
                    return Observable.error(new Exception(featureResultResponse.getMessage()));
                }
            }
        });
    }

    /**
     * Unlike every other method here, this one has no -999 branch. A not-logged-in code therefore
     * reaches subscribers as an error carrying the server's own message, not the fixed login text.
     * Callers that match on that text will not see it from this call.
     */
    @Override
    public Observable<GetVipDescResponse> getVipDesc() {
        return PlatformService.getInstance(MyApplication.app, SessionManager.getInstance()).getService().getVipDesRespone()
                .concatMap(new Function<GetVipDescResponse, Observable<GetVipDescResponse>>() {
                    @Override
                    public Observable<GetVipDescResponse> apply(GetVipDescResponse response) {
                        // Only code 0 passes. Every other code, -999 included, becomes an error
                        // built from getMessage().
                        if (response.getCode() == 0) {
                            return Observable.just(response);
                        } else {
                            // If the server sends no message, the Exception's message is null.
                            // Subscribers that show getMessage() directly need to handle that.
                            return Observable.error(new Exception(response.getMessage()));
                        }
                    }
                });
    }

}
