package com.weldeto.app.android.activity.live;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.util.Log;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.liteav.liveroom.model.TRTCLiveRoom;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomCallback;
import com.tencent.liteav.liveroom.model.TRTCLiveRoomDelegate;
import com.weldeto.android.newliveroom.LiveRoomContract;
import com.weldeto.android.newliveroom.base.viewbox.BaseActivityViewBox;
import com.weldeto.android.newliveroom.bean.AddQuestionInfo;
import com.weldeto.android.newliveroom.bean.live_message.DemoBean;
import com.weldeto.android.newliveroom.bean.live_message.SendImageInfoBean;
import com.weldeto.android.newliveroom.bean.live_message.SendVideoInfoBean;
import com.weldeto.android.newliveroom.util.ImageUtil;
import com.weldeto.android.newliveroom.util.JsonUtil;
import com.weldeto.android.newliveroom.util.QiNiuYunUtils;
import com.weldeto.android.newliveroom.util.ToastUtil;
import com.weldeto.android.newliveroom.util.UniversalUtils;
import com.weldeto.android.newliveroom.util.UserInfoUtil;
import com.weldeto.app.android.activity.live.fragment.chat.DemoFragment;
import com.weldeto.app.android.activity.live.fragment.chat.QuestionFragment;
import java.util.List;

public class LiveRoomView extends BaseActivityViewBox<LiveRoomContract.View> implements LiveRoomContract.View, TRTCLiveRoomDelegate{

    public int selectPos;
    String qiniu_img;//上传七牛 返回的一个key
    private String qiniu_token;//七牛token
    private DemoFragment demoFragment;
    private QuestionFragment questionFragment;
    protected TRTCLiveRoom mLiveRoom;
    /**
     * Uploads the picked media and broadcasts each result as a room message. selectPos 2 sends
     * demo messages shown in the demo list; any other value sends chat messages with the current
     * user's name, id and avatar. A type of 200 also sends an image upload as an advert.
     */
    private void setPic(Intent data, int type) {
        // 图片选择
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        // A null or empty result means nothing was picked, so no upload starts and no message is
        // sent.
        if (null == selectList || selectList.size() <= 0) {
            //图片集合为空
            return;
        }
            //压缩或者原图
            for (LocalMedia l : selectList) {
                String path;
                if (l.isCompressed()) {
                    //压缩后的图片
                    path = l.getCompressPath();
                } else {
                    //原图
                    path = l.getRealPath();
                }

                QiNiuYunUtils qiNiuYunUtils = new QiNiuYunUtils();
                // Copied into a final local so the upload callback can read the file path to
                // measure the image.
                final String finalPath = path;
                qiNiuYunUtils.upload(path,qiniu_token, new QiNiuYunUtils.qiniu_callback() {
                    @Override
                    public void success(String key) {
                        // Written by every upload's callback, so with several files selected it
                        // holds whichever upload finished last; the video branch below reads this
                        // field rather than the local key.
                        qiniu_img = key;
                        Boolean aBoolean = QiNiuYunUtils.isImgUrl(key);
                        // The returned key decides the branch: an image key is measured from the
                        // local file, anything else is treated as video and measured by opening
                        // the uploaded media.
                        if (aBoolean) {
                            if(selectPos==2) {
                                final DemoBean demoBean = new DemoBean();
                                demoBean.setImageUrl(key);
                                int[] imageSize = ImageUtil.getImageSize(finalPath);
                                int imgW = imageSize[0];
                                int imgH = imageSize[1];
                                demoBean.setImageHeight(imgH);
                                demoBean.setImageWidth(imgW);
                                String id = UniversalUtils.getUUid();
                                demoBean.setMsgId(id);
                                mLiveRoom.sendRoomCustomMsg("DemoImageMsg", JsonUtil.entityToJson(demoBean), new TRTCLiveRoomCallback.ActionCallback() {
                                    @Override
                                    public void onCallback(int code, String msg) {
                                        // Type 2 marks the item as an image in the demo list; type
                                        // 3 below marks a video.
                                        demoBean.setType(2);
                                        demoFragment.addItem(demoBean);
                                    }
                                });
                            }else{
                                final SendImageInfoBean imageInfo = new SendImageInfoBean();
                                imageInfo.setImageUrl(key);
                                int[] imageSize = ImageUtil.getImageSize(finalPath);
                                int imgW = imageSize[0];
                                int imgH = imageSize[1];
                                imageInfo.setImageHeight(imgH);
                                imageInfo.setImageWidth(imgW);
                                String id = UniversalUtils.getUUid();
                                imageInfo.setMsgId(id);
                                imageInfo.setTimestamp(System.currentTimeMillis());
                                imageInfo.setUserAvatar(UserInfoUtil.getUserInfo().getUserImageUrl());
                                imageInfo.setUserId(UserInfoUtil.getUserInfo().getUserId());
                                imageInfo.setUserName(UserInfoUtil.getUserInfo().getUserName());
                                mLiveRoom.sendRoomCustomMsg("CustomImageMsg", JsonUtil.entityToJson(imageInfo), new TRTCLiveRoomCallback.ActionCallback() {
                                    @Override
                                    public void onCallback(int code, String msg) {
                                        addMessageItem("CustomImageMsg",JsonUtil.entityToJson(imageInfo));
                                    }
                                });
                            }

                            //图片上传完成 发送广告
                            if(type == 200){
                                final SendImageInfoBean imageInfo = new SendImageInfoBean();
                                imageInfo.setImageUrl(key);
                                int[] imageSize = ImageUtil.getImageSize(finalPath);
                                int imgW = imageSize[0];
                                int imgH = imageSize[1];
                                imageInfo.setImageHeight(imgH);
                                imageInfo.setImageWidth(imgW);
                                String id = UniversalUtils.getUUid();
                                imageInfo.setMsgId(id);
                                imageInfo.setTimestamp(System.currentTimeMillis());
                                imageInfo.setUserAvatar(UserInfoUtil.getUserInfo().getUserImageUrl());
                                imageInfo.setUserId(UserInfoUtil.getUserInfo().getUserId());
                                imageInfo.setUserName(UserInfoUtil.getUserInfo().getUserName());
                                mLiveRoom.sendRoomCustomMsg("CustomAdMsg", JsonUtil.entityToJson(imageInfo), new TRTCLiveRoomCallback.ActionCallback() {
                                    @Override
                                    public void onCallback(int code, String msg) {
                                        ToastUtils.showShort("成功发送广告");

                                    }
                                });
                            }


                        } else {
                            //视频上传完成 读取视频宽高
                            try {
                                if(selectPos==2){
                                    final DemoBean demoBean = new DemoBean();
                                    demoBean.setVideoUrl(key);
                                    MediaPlayer mp = new MediaPlayer();
                                    // The source is the upload key held in the shared field, not
                                    // the local file path; prepare() is synchronous and blocks
                                    // until the media at that location can be read, so this runs
                                    // on whatever thread delivers the upload callback.
                                    mp.setDataSource(qiniu_img);
                                    mp.prepare();
                                    int imgW = mp.getVideoWidth();
                                    int imgH = mp.getVideoHeight();
                                    // Released right after reading the size, so each video opens
                                    // one player only for measuring.
                                    mp.release();
                                    demoBean.setImageHeight(imgH);
                                    demoBean.setImageWidth(imgW);
                                    String id = UniversalUtils.getUUid();
                                    demoBean.setMsgId(id);
                                    mLiveRoom.sendRoomCustomMsg("DemoVideoMsg", JsonUtil.entityToJson(demoBean), new TRTCLiveRoomCallback.ActionCallback() {
                                        @Override
                                        public void onCallback(int code, String msg) {
                                            demoBean.setType(3);
                                            demoFragment.addItem(demoBean);
                                        }
                                    });
                                }else{
                                    final SendVideoInfoBean videoInfoBean = new SendVideoInfoBean();
                                    videoInfoBean.setVideoUrl(key);
                                    MediaPlayer mp = new MediaPlayer();
                                    mp.setDataSource(qiniu_img);
                                    mp.prepare();
                                    int imgW = mp.getVideoWidth();
                                    int imgH = mp.getVideoHeight();
                                    mp.release();
                                    videoInfoBean.setImageHeight(imgH);
                                    videoInfoBean.setImageWidth(imgW);
                                    String id = UniversalUtils.getUUid();
                                    videoInfoBean.setMsgId(id);
                                    videoInfoBean.setTimestamp(System.currentTimeMillis());
                                    videoInfoBean.setUserAvatar(UserInfoUtil.getUserInfo().getUserImageUrl());
                                    videoInfoBean.setUserId(UserInfoUtil.getUserInfo().getUserId());
                                    videoInfoBean.setUserName(UserInfoUtil.getUserInfo().getUserName());
                                    mLiveRoom.sendRoomCustomMsg("CustomVideoMsg", JsonUtil.entityToJson(videoInfoBean), new TRTCLiveRoomCallback.ActionCallback() {
                                        @Override
                                        public void onCallback(int code, String msg) {
                                            addMessageItem("CustomVideoMsg",JsonUtil.entityToJson(videoInfoBean));
                                        }
                                    });
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        Boolean aBoolean1 = QiNiuYunUtils.isImgUrl(key);
                        Log.e("shangchuan", "success: "+qiniu_img );
                    }
                    @Override
                    public void failed(String msg) {
                        // Shown for a failed video upload as well as a failed image upload.
                        ToastUtil.showToast(getContext(),"上传图片失败");
                    }
                });

            }

    }
    /***
     * 删除公告
     */
    @Override
    public void delNotice() {
        // An empty notice is what removes the current one.
        sendNotice("");

    }
    /***
     * 新增问题
     */
    @Override
    public void addQuestionsSuccess(final AddQuestionInfo addQuestionInfo) {
        // The new question is broadcast to the room first, and the local question list is updated
        // from the send callback for any result code.
        mLiveRoom.sendRoomCustomMsg("CustomLivingAddQuestion", JsonUtil.entityToJson(addQuestionInfo), new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                questionFragment.addItem(addQuestionInfo);
            }
        });

    }
    /**
     * Callback for when a view has finished loading.
     */
    public interface LoadViewFinish{
        void success();
    }
    /**
     * Callback that receives a bitmap once it has loaded.
     */
    interface BitmapListenter{
        void loadSuccess(Bitmap bitmap);
    }
}
