/*
 * Collects a coach application: name, email, price, labels, introduction, work history, a cover
 * image, both sides of an ID card and certificate images, with the add tile hidden once eight
 * certificates are listed. Each picked image is uploaded through the Qiniu helper, and the
 * returned URLs are submitted through CoachSettlePresenter. initView wires six presenters to this
 * activity as their view, requests the phone number, the labels and an upload token, and restores
 * any saved draft; the label response then fetches the licence, and CoachGetLicenceSuccess fills
 * the form either for editing or locked read-only. Images pass through request codes 1 (camera), 2
 * (gallery) and 3 (crop), and the flag field tells onActivityResult which slot a result belongs
 * to. Leaving with unsaved input offers to store the form as a draft in SpManager, keyed by this
 * class's simple name.
 */
package com.weldeto.app.android.activity.shalon;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.weldeto.android.newliveroom.util.JsonUtil;
import com.weldeto.android.newliveroom.widget.ConfirmDialog;
import com.weldeto.android.newliveroom.widget.inter.CommonClickListener;
import com.weldeto.app.android.R;
import com.weldeto.app.android.activity.details.CoachDetailsEditActivity;
import com.weldeto.app.android.adapter.CoachLabelAdapter;
import com.weldeto.app.android.adapter.QualificationCertificateGridRecyclerAdapter;
import com.weldeto.app.android.base.BaseActivity;
import com.weldeto.app.android.bean.CoachSettleQualicfication;
import com.weldeto.app.android.manager.SpManager;
import com.weldeto.app.android.rxjava.presenter.CoachApplyCancelPresenter;
import com.weldeto.app.android.rxjava.presenter.CoachGetLicencePresenter;
import com.weldeto.app.android.rxjava.presenter.CoachSettlePresenter;
import com.weldeto.app.android.rxjava.presenter.GetCoachLabelsPresenter;
import com.weldeto.app.android.rxjava.presenter.GetPersonalBasicInfoPresenter;
import com.weldeto.app.android.rxjava.presenter.GetQiniuTokenPresenter;
import com.weldeto.app.android.rxjava.request.CoachSettleRequest;
import com.weldeto.app.android.rxjava.response.BaseResponse;
import com.weldeto.app.android.rxjava.response.CoachGetLicenceResponse;
import com.weldeto.app.android.rxjava.response.GetCoachLabelsResponse;
import com.weldeto.app.android.rxjava.response.GetPersonalBasicInfoResponse;
import com.weldeto.app.android.rxjava.response.GetQiniuTokenResponse;
import com.weldeto.app.android.rxjava.view.CoachApplyCancelView;
import com.weldeto.app.android.rxjava.view.CoachGetLicenceView;
import com.weldeto.app.android.rxjava.view.CoachSettleView;
import com.weldeto.app.android.rxjava.view.GetCoachLabelsView;
import com.weldeto.app.android.rxjava.view.GetPersonalBasicInfoView;
import com.weldeto.app.android.rxjava.view.GetQiniuTokenView;
import com.weldeto.app.android.utils.CameraUtils;
import com.weldeto.app.android.utils.CashierInputFilter;
import com.weldeto.app.android.utils.GetPathFromUri;
import com.weldeto.app.android.utils.PhoneUtil;
import com.weldeto.app.android.utils.QiNiuYunUtils;
import com.weldeto.app.android.utils.ToastUtils;
import com.weldeto.app.android.widget.DialogUI;
import com.weldeto.app.android.widget.PopWindowUI;
import com.weldeto.app.android.widget.XCRoundRectImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the view for six presenters; each Success callback handles its response, and each Failed
 * callback only shows the message as a toast.
 */
public class CoachSettleActivity extends BaseActivity implements GetQiniuTokenView, CoachSettleView, GetPersonalBasicInfoView, CoachGetLicenceView, CoachApplyCancelView, GetCoachLabelsView {

    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.coach_toll)
    EditText coach_toll;
    @BindView(R.id.cover_img)
    XCRoundRectImageView cover_img;
    @BindView(R.id.pic_icon)
    ImageView pic_icon;
    @BindView(R.id.delete_pic_btn)
    ImageView delete_pic_btn;
    @BindView(R.id.add_id_card_pos_layout)
    RelativeLayout add_id_card_pos_layout;
    @BindView(R.id.id_card_pos)
    XCRoundRectImageView id_card_pos;
    @BindView(R.id.delete_id_card_pos_btn)
    ImageView delete_id_card_pos_btn;
    @BindView(R.id.add_id_card_rev_layout)
    RelativeLayout add_id_card_rev_layout;
    @BindView(R.id.id_card_rev)
    XCRoundRectImageView id_card_rev;
    @BindView(R.id.delete_id_card_rev_btn)
    ImageView delete_id_card_rev_btn;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.experience)
    EditText experience;
    @BindView(R.id.qualification_certificate_list)
    RecyclerView qualification_certificate_list;
    @BindView(R.id.qualification_certificate_layout)
    LinearLayout qualification_certificate_layout;
    /**
     * Also works as a lock: its selected state is set by not_editable and cleared by can_editable,
     * and while it is selected both commit() and startCamera do nothing.
     */
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.apply_cancel)
    CardView apply_cancel;
    @BindView(R.id.apply_again)
    TextView apply_again;
    @BindView(R.id.prompt_tv)
    TextView prompt_tv;
    @BindView(R.id.title_tv)
    TextView title_tv;

    /**
     * Each image slot keeps a pair: the local path of the cropped picture and the URL returned by
     * the upload. Only the URL fields are checked in commit, saved in drafts and sent, and an
     * empty string means the slot has no image.
     */
    String cover_img_path = "";
    String qiniu_cover_img = "";
    String id_card_pos_path = "";
    String qiniu_id_card_pos = "";
    String id_card_rev_path = "";
    String qiniu_id_card_rev = "";
    /**
     * Names the slot the next picker result belongs to (list, cover_img, id_card_pos or
     * id_card_rev); getPicFromCamera and getPicFromAlbm set it, and onActivityResult reads it for
     * all three request codes.
     */
    String flag = "";
    /**
     * True when applying at the professional level (level 2); it is set from the type extra and
     * from a licence level of 2, and it decides the submitted level, the price cap and whether the
     * prompt is shown.
     */
    private boolean iscoach = false;

    /**
     * When true the screen is in edit mode: onResume skips the licence fetch, and when a licence
     * response with status 1, 3 or 9 does arrive, the form stays editable instead of being locked.
     */
    private boolean isShowEdit=false;
    @Override
    public int getContentLayoutId() {
        return  R.layout.activity_coach_settle;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    /**
     * Left empty; all setup happens in initView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, View view) {

    }
    GetQiniuTokenPresenter getQiniuTokenPresenter;
    /**
     * One presenter per request, each created in initPersenter; the fields stay null until
     * initView has run.
     */
    CoachSettlePresenter coachSettlePresenter;
    GetPersonalBasicInfoPresenter getPersonalBasicInfoPresenter;
    CoachGetLicencePresenter coachGetLicencePresenter;
    CoachApplyCancelPresenter coachApplyCancelPresenter;

    GetCoachLabelsPresenter getCoachLabelsPresenter;
    /**
     * Upload token filled in by GetQiniuTokenSuccess; any upload started before it arrives passes
     * the empty string.
     */
    String qiniu_token = "";
    String selectedFilepath = "";
    String qiniu_path = "";
    @Override
    public void initView() {
        // The presenters must exist before the requests below, because each request reports back
        // through this activity.
        initPersenter();
        // Three independent requests: the phone number, the label list (whose success also fetches
        // the licence), and an upload token for the logged-in user.
        getPersonalBasicInfoPresenter.get_personal_basic_info();
        getCoachLabelsPresenter.get_coach_labels();
        getQiniuTokenPresenter.get_qiniu_token(SpManager.getInstence().getUserInfo().getToken());
        // Type 2 means professional, type 3 means editing as professional, and any other non-null
        // value means trainee; a missing extra leaves both flags false.
        if(getIntent().getStringExtra("type")!=null){
            if(getIntent().getStringExtra("type").equals("2")){
                iscoach=true;
            }else if(getIntent().getStringExtra("type").equals("3")){
                isShowEdit=true;
                iscoach=true;
            }else {
                iscoach=false;
            }
        }
        // Status 1 also forces edit mode, which is how apply_again reopens this screen as
        // editable.
        if(getIntent().getStringExtra("status")!=null){
            if(getIntent().getStringExtra("status").equals("1")){
                isShowEdit=true;
            }
        }
        // Must exist before showDraft and the licence handler fill it, and before any upload
        // callback adds to it.
        qualification_list = new ArrayList<>();
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                //禁止纵向滚动，交给外层滚动
                return false;
            }
        };

        qualification_certificate_list.setLayoutManager(gridLayoutManager);
        // The footer is inflated against the list only for its layout params and is not attached
        // here; the adapter shows it as the add tile after the certificates. measure(0, 0)
        // measures it with an unspecified size so it has dimensions before the first layout.
        footer = LayoutInflater.from(this).inflate(R.layout.recyclerview_item_footview_qualification_certificate, qualification_certificate_list, false);
        footer.measure(0, 0);

        // Removes the certificate at the adapter position and shows the add tile again, since the
        // list is now below eight.
        qualificationCertificateGridRecyclerAdapter=new QualificationCertificateGridRecyclerAdapter(qualification_list, this, new QualificationCertificateGridRecyclerAdapter.deleteImgClick() {
            @Override
            public void deleteImgClick(int position) {
                qualification_list.remove(position);
                qualificationCertificateGridRecyclerAdapter.replaceData(qualification_list);
                qualificationCertificateGridRecyclerAdapter.notifyDataSetChanged();
                footer.setVisibility(View.VISIBLE);
            }
        });
        qualificationCertificateGridRecyclerAdapter.setFooterView(footer);
        qualification_certificate_list.setAdapter(qualificationCertificateGridRecyclerAdapter);
        //设置每个条目占2格还是1格
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Only the position equal to this constant spans both columns; every other cell
                // takes one of the two.
                if(position==0x00000333){
                    return 2;
                }else {
                    return 1;
                }
            }
        });
        // With nested scrolling off, the outer scroll view moves the whole form, grid included.
        qualification_certificate_list.setNestedScrollingEnabled(false);
        // Starts the picker with the list flag, so the result is uploaded straight into the
        // certificate grid without cropping.
        footer.setOnClickListener(v -> {
            if (CameraUtils.permission(this)) {
                startCamera("list");
            } else {
                ToastUtils.showToast("需要打开相机权限，请到【设置】【应用】打开");
            }
        });
        labels=new ArrayList<>();
        // Labels flow left to right and wrap, each row aligned to the start and centred
        // vertically.
        FlexboxLayoutManager flexboxLayoutManager1 = new FlexboxLayoutManager(this, FlexDirection.ROW);
        flexboxLayoutManager1.setJustifyContent(JustifyContent.FLEX_START);
        flexboxLayoutManager1.setAlignItems(AlignItems.CENTER);
        coachLabelAdapter=new CoachLabelAdapter(labels,this);
        coach_label.setLayoutManager(flexboxLayoutManager1);
        coach_label.setAdapter(coachLabelAdapter);
        //获取本地内容
        showDraft();

        // A height of 0 means the keyboard has closed and restores both multiline fields; any
        // other height lifts them 50 pixels.
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if(height==0){
                    content.setTranslationY(0);
                    experience.setTranslationY(0);
                }else {
                    content.setTranslationY(-50);
                    experience.setTranslationY(-50);


                }
            }
        });
    }

    /**
     * Creates each presenter and registers this activity as its view; initView calls this before
     * making any request.
     */
    public void initPersenter(){
        getQiniuTokenPresenter = new GetQiniuTokenPresenter();
        getQiniuTokenPresenter.setGetQiniuTokenView(this);
        coachSettlePresenter = new CoachSettlePresenter();
        coachSettlePresenter.setCoachSettleView(this);
        getPersonalBasicInfoPresenter = new GetPersonalBasicInfoPresenter();
        getPersonalBasicInfoPresenter.setGetPersonalBasicInfoView(this);
        coachGetLicencePresenter=new CoachGetLicencePresenter();
        coachGetLicencePresenter.setCoachGetLicenceView(this);
        coachApplyCancelPresenter=new CoachApplyCancelPresenter();
        coachApplyCancelPresenter.setCoachApplyCancelView(this);
        getCoachLabelsPresenter=new GetCoachLabelsPresenter();
        getCoachLabelsPresenter.setGetCoachLabelsView(this);
    }

    /**
     * All three image slots follow one pattern: with camera permission they open the source picker
     * for their flag, and without it a toast asks the user to grant the permission in settings.
     */
    @OnClick(R.id.cover_img)
    public  void  cover_img(){
        if(CameraUtils.permission(this)) {
            startCamera("cover_img");
        }else {
            ToastUtils.showToast("需要打开相机权限，请到【设置】【应用】打开");
        }
    }

    @OnClick(R.id.id_card_pos)
    public  void  id_card_pos(){
        if(CameraUtils.permission(this)) {
            startCamera("id_card_pos");
        }else {
            ToastUtils.showToast("需要打开相机权限，请到【设置】【应用】打开");
        }
    }

    @OnClick(R.id.id_card_rev)
    public  void  id_card_rev(){
        if(CameraUtils.permission(this)) {
            startCamera("id_card_rev");
        }else {
            ToastUtils.showToast("需要打开相机权限，请到【设置】【应用】打开");
        }
    }
    /**
     * Does nothing while the form is locked. The callback named for the album starts a camera
     * capture, and the one named for the camera opens the gallery, so request code 1 always means
     * the camera and 2 the gallery.
     */
    public void startCamera(String flag){
        if(!commit.isSelected()) {
            PopWindowUI.getInstance().pop_select_camera(this, new PopWindowUI.PopCameraListener() {
                @Override
                public void onAlbumListener() {
                    getPicFromCamera(flag);
                }

                @Override
                public void onCameraListener() {
                    getPicFromAlbm(flag);
                }
            }, view1);
        }
    }

    /**
     * Builds the camera's output file. The root is external storage when it is mounted and the
     * app's external cache otherwise; under it, a directory named from the current time in
     * yyyyMMdd_HHmmss form with .jpg appended is created, and the picture goes to test.jpg inside
     * that directory.
     */
    public void getPicFromCamera(String flag) {

        this.flag = flag;
        String permanentPath = "";
        String state = Environment.getExternalStorageState(); //拿到sdcard是否可用的状态码
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long currentTime = System.currentTimeMillis();
        String date = timeStampFormat.format(new Date(currentTime));

        if (state.equals(Environment.MEDIA_MOUNTED)) {
            permanentPath = Environment.getExternalStorageDirectory().getPath();
        } else {
            permanentPath = getExternalCacheDir().getPath();
        }
        permanentPath = permanentPath + File.separator + date + ".jpg";
        File file = new File(permanentPath, "test.jpg");   //将要保存图片的路径
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(CoachSettleActivity.this, "com.weldeto.app.android.util.MyProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }

        // The camera writes the full image to uri instead of returning a thumbnail; uri stays in
        // its field so request code 1 can read it back.
        Intent takePhoto = new Intent("android.media.action.IMAGE_CAPTURE");
        takePhoto.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(takePhoto, 1);   //启动相机程序

    }

    /**
     * Request code 2; the chosen image arrives as the data Uri of the result intent.
     */
    public void getPicFromAlbm(String flag) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        this.flag = flag;
        startActivityForResult(intent, 2);  //打开相册
    }

    QualificationCertificateGridRecyclerAdapter qualificationCertificateGridRecyclerAdapter;
    List<CoachSettleQualicfication> qualification_list;
    /**
     * Camera output target, read again when request code 1 returns.
     */
    Uri uri;
    /**
     * Crop output target created by CameraUtils, read when request code 3 returns.
     */
    Uri imageUri;
    View footer;
    /**
     * Latest licence response; back() reads its status to decide whether to close without the
     * draft prompt.
     */
    CoachGetLicenceResponse baseResponse;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    if ("list".equals(flag)) {

                        String path = GetPathFromUri.getFilePathForN(this, uri);
                        Log.e("path", "onActivityResult: " + path);
                        CoachSettleQualicfication coachSettleQualicfication = new CoachSettleQualicfication();
                        coachSettleQualicfication.setLocalPic(true);
                        QiNiuYunUtils qiNiuYunUtils = new QiNiuYunUtils();
                        // The certificate entry is added only when the upload succeeds, so a
                        // failed upload leaves the grid unchanged apart from a toast.
                        qiNiuYunUtils.upload(this, path, qiniu_token, new QiNiuYunUtils.qiniu_callback() {
                            @Override
                            public void success(String url) {

                                coachSettleQualicfication.setUrl(url);
                                qualification_list.add(coachSettleQualicfication);
                                // Reaching exactly eight entries, for example on the eighth
                                // successful upload, hides the add tile; the delete callback and
                                // can_editable can show it again.
                                if (qualification_list.size() == 8) {
                                    footer.setVisibility(View.GONE);
                                }
                                qualificationCertificateGridRecyclerAdapter.notifyDataSetChanged();
                                Log.e("shangchuan", "success: " + qiniu_cover_img);
                            }

                            @Override
                            public void failed(String result) {
                                ToastUtils.showToast("上传图片失败");
                            }
                        });
                    } else {
                        // From the camera, every slot other than the certificates, ID card sides
                        // included, is cropped with the 16:9 settings.
                        cropPhoto(uri);
                    }
                }

                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    // This local Uri shadows the camera field; it is the gallery item the user
                    // chose.
                    Uri uri = data.getData();
                    if ("list".equals(flag)) {
                        CoachSettleQualicfication coachSettleQualicfication = new CoachSettleQualicfication();
                        coachSettleQualicfication.setLocalPic(true);

                        QiNiuYunUtils qiNiuYunUtils = new QiNiuYunUtils();
                        // Gallery certificates follow the same rule as camera ones, upload first
                        // and add on success, with the file path resolved from the picked Uri.
                        qiNiuYunUtils.upload(this, GetPathFromUri.getFilePathForN(this, uri), qiniu_token, new QiNiuYunUtils.qiniu_callback() {
                            @Override
                            public void success(String url) {
                                coachSettleQualicfication.setUrl(url);
                                qualification_list.add(coachSettleQualicfication);
                                if (qualification_list.size() == 8) {
                                    footer.setVisibility(View.GONE);
                                }
                                qualificationCertificateGridRecyclerAdapter.notifyDataSetChanged();
                                Log.e("shangchuan", "success: " + qiniu_cover_img);
                            }

                            @Override
                            public void failed(String result) {
                                ToastUtils.showToast("上传图片失败");
                            }
                        });
                    } else if ("cover_img".equals(flag)) {
                        // From the gallery the cover gets the 16:9 crop, and both ID card sides
                        // get the 8:5 crop.
                        cropPhoto(uri);
                    } else {
                        cropPhoto_5_4(uri);
                    }
                }
                break;
            case 3:
                if (resultCode == RESULT_OK) {
                    // In each slot the placeholder is hidden and the delete button shown before
                    // the upload finishes. If the upload fails, only a toast appears and the URL
                    // field keeps its earlier value, so commit still asks for an image that was
                    // missing.
                    switch (flag) {
                        case "cover_img":
                            pic_icon.setVisibility(View.GONE);
                            delete_pic_btn.setVisibility(View.VISIBLE);
                            // The path of the cropped file is resolved from imageUri and uploaded;
                            // the preview is loaded only after the upload succeeds.
                            cover_img_path = GetPathFromUri.getPath(this, imageUri);
                            QiNiuYunUtils qiNiuYunUtils = new QiNiuYunUtils();
                            qiNiuYunUtils.upload(this, cover_img_path, qiniu_token, new QiNiuYunUtils.qiniu_callback() {
                                @Override
                                public void success(String url) {
                                    qiniu_cover_img = url;
                                    Glide.with(CoachSettleActivity.this).load(qiniu_cover_img).into(cover_img);
                                    Log.e("shangchuan", "success: " + qiniu_cover_img);
                                }

                                @Override
                                public void failed(String result) {
                                    ToastUtils.showToast("上传图片失败");
                                }
                            });
                            break;
                        case "id_card_pos":
                            add_id_card_pos_layout.setVisibility(View.GONE);
                            delete_id_card_pos_btn.setVisibility(View.VISIBLE);
                            Log.e("path", "onActivityResult: " + id_card_pos_path);
                            id_card_pos_path = GetPathFromUri.getPath(this, imageUri);
                            Log.e("path", "onActivityResult_notify: " + id_card_pos_path);
                            QiNiuYunUtils qiNiuYunUtils1 = new QiNiuYunUtils();
                            qiNiuYunUtils1.upload(this, id_card_pos_path, qiniu_token, new QiNiuYunUtils.qiniu_callback() {
                                @Override
                                public void success(String url) {
                                    qiniu_id_card_pos = url;
                                    Glide.with(CoachSettleActivity.this).load(qiniu_id_card_pos).into(id_card_pos);
                                    Log.e("shangchuan", "success: " + qiniu_id_card_pos);
                                }

                                @Override
                                public void failed(String result) {
                                    ToastUtils.showToast("上传图片失败");
                                }
                            });
                            break;
                        case "id_card_rev":
                            add_id_card_rev_layout.setVisibility(View.GONE);
                            delete_id_card_rev_btn.setVisibility(View.VISIBLE);
                            id_card_rev_path = GetPathFromUri.getPath(this, imageUri);
                            QiNiuYunUtils qiNiuYunUtils2 = new QiNiuYunUtils();
                            qiNiuYunUtils2.upload(this, id_card_rev_path, qiniu_token, new QiNiuYunUtils.qiniu_callback() {
                                @Override
                                public void success(String url) {
                                    qiniu_id_card_rev = url;
                                    // The back side previews the local cropped file, while the
                                    // cover and front side preview the uploaded URL.
                                    Glide.with(CoachSettleActivity.this).load(id_card_rev_path).into(id_card_rev);
                                    Log.e("shangchuan", "success: " + qiniu_id_card_rev);
                                }

                                @Override
                                public void failed(String result) {
                                    ToastUtils.showToast("上传图片失败");
                                }
                            });
                            break;
                    }
                }
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Outside edit mode the licence is fetched again on every resume. GetCoachLabelsSuccess
        // fetches it too, so CoachGetLicenceSuccess can run several times; it clears the
        // certificate list before refilling it so entries are not repeated.
        if(!isShowEdit) {
            coachGetLicencePresenter.coach_get_licence();
        }
    }

    /**
     * Sends the picture to a crop activity through the common CROP action, with a 16:9 frame
     * scaled to 1024 by 607 and read and write access granted on the Uris. The cropped image is
     * written to a fresh imageUri, and the result comes back as request code 3.
     */
    private void cropPhoto(Uri uri) {
        imageUri = CameraUtils.createImagePathUri(this);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 16);
        intent.putExtra("aspectY", 9);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true); //黑边
        intent.putExtra("outputX", 1024);
        intent.putExtra("outputY", 607);
        intent.putExtra("return_btn-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, 3);
    }

    /**
     * Same crop flow with an 8:5 frame and a 158 by 100 output, used for ID card images picked
     * from the gallery.
     */
    private void cropPhoto_5_4(Uri uri) {
        imageUri = CameraUtils.createImagePathUri(this);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 8);
        intent.putExtra("aspectY", 5);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true); //黑边
        intent.putExtra("outputX", 158);
        intent.putExtra("outputY", 100);
        intent.putExtra("return_btn-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, 3);
    }

    /**
     * Each delete button empties both the path and the URL of its slot, clears the Glide image and
     * brings back the add placeholder, so commit will ask for that image again.
     */
    @OnClick(R.id.delete_pic_btn)
    public  void   delete_pic_btn(){
        cover_img_path="";
        qiniu_cover_img="";
        Glide.with(this).clear(cover_img);
        pic_icon.setVisibility(View.VISIBLE);
        delete_pic_btn.setVisibility(View.GONE);
    }
    @OnClick(R.id.delete_id_card_pos_btn)
    public  void   delete_id_card_pos_btn(){
        id_card_pos_path="";
        qiniu_id_card_pos="";
        Glide.with(this).clear(id_card_pos);
        add_id_card_pos_layout.setVisibility(View.VISIBLE);
        delete_id_card_pos_btn.setVisibility(View.GONE);
    }
    @OnClick(R.id.delete_id_card_rev_btn)
    public  void   delete_id_card_rev_btn(){
        id_card_rev_path="";
        qiniu_id_card_rev="";
        Glide.with(this).clear(id_card_rev);
        add_id_card_rev_layout.setVisibility(View.VISIBLE);
        delete_id_card_rev_btn.setVisibility(View.GONE);
    }
    /**
     * Asks for confirmation; only the sure button of the dialog sends the cancel request, and
     * CoachApplyCancelSuccess then closes the screen.
     */
    @OnClick(R.id.apply_cancel)
    public  void   apply_cancel(){
        ConfirmDialog confirmDialog=new ConfirmDialog(this);
        confirmDialog.setInfo("您确定要取消申请吗？");
        confirmDialog.show();
        confirmDialog.setCommonClickListener(new CommonClickListener() {
            @Override
            public void onClick(View view) {
                if(view.getId()== R.id.tvSure){
                    coachApplyCancelPresenter.coach_apply_cancel();
                }
            }
        });
    }
    /**
     * Opens this screen again with status 1, which the new instance reads as edit mode, and keeps
     * the professional or trainee type.
     */
    @OnClick(R.id.apply_again)
    public  void   apply_again(){
        Intent intent=new Intent();
        if(iscoach){
            intent.putExtra("type","2");
        }else {
            intent.putExtra("type","1");
        }
        intent.putExtra("status","1");
        startActivity(CoachSettleActivity.class,intent);
    }
    CoachLabelAdapter coachLabelAdapter;
    @OnClick(R.id.back)
    public  void  back(){
        // Closes at once when the licence status is 1, 3 or 9 outside edit mode, or when the
        // stored user is already a coach. Otherwise it closes silently only when every text field,
        // label, certificate and image URL is empty; any input brings up the draft dialog.
        if( (!isShowEdit&&baseResponse!=null&&(baseResponse.getData().getStatus()==1||baseResponse.getData().getStatus()==3||baseResponse.getData().getStatus()==9))
        ||SpManager.getInstence().getUserInfoDetails().isIsCoach()){
            finished();
        }else {
            if (name.getText().toString().isEmpty()
                    && email.getText().toString().isEmpty()
                    && coach_toll.getText().toString().isEmpty()
                    && content.getText().toString().isEmpty()
                    && experience.getText().toString().isEmpty()
                    && (coachLabelAdapter.levelListBeans == null || coachLabelAdapter.levelListBeans.size() <= 0)
                    && qualification_list.size() <= 0
                    && qiniu_cover_img.isEmpty()
                    && qiniu_id_card_pos.isEmpty()
                    && qiniu_id_card_rev.isEmpty()) {
                finished();
            } else {
                // The positive button discards: it clears the draft and closes. The negative
                // button saves the current form, built the same way as the submitted request,
                // under this class's simple name and then closes.
                DialogUI.getInstance().SaveDraftDialog(this, new DialogUI.DialogListener() {
                    @Override
                    public void onPositiveListener(Dialog dialog) {
                        dialog.dismiss();
                        SpManager.getInstence().setDraft(CoachSettleActivity.this.getClass().getSimpleName(), null);
                        finished();
                    }

                    @Override
                    public void onNagtiveListener(Dialog dialog) {

                        CoachSettleRequest coachSettleRequest = new CoachSettleRequest();
                        coachSettleRequest.setName(CoachSettleActivity.this.name.getText().toString());
                        coachSettleRequest.setEmail(CoachSettleActivity.this.email.getText().toString());
                        coachSettleRequest.setCellphone(phone.getText().toString());
                        coachSettleRequest.setPrice(coach_toll.getText().toString());
                        coachSettleRequest.setCoverUrl(qiniu_cover_img);
                        coachSettleRequest.setIdentityFrontPhoto(qiniu_id_card_pos);
                        coachSettleRequest.setIdentityBackPhoto(qiniu_id_card_rev);
                        List<String> coach_certificate_list = new ArrayList<>();
                        for (CoachSettleQualicfication coachSettleQualicfication : qualification_list) {
                            coach_certificate_list.add(coachSettleQualicfication.getUrl());
                        }
                        coachSettleRequest.setLabels(coachLabelAdapter.levelListBeans);
                        coachSettleRequest.setCertifications(coach_certificate_list);
                        coachSettleRequest.setWorkHistory(experience.getText().toString());
                        coachSettleRequest.setIntroduction(content.getText().toString());
                        // The draft records the level, but showDraft does not read it back; the
                        // type still comes from the launch extras.
                        coachSettleRequest.setLevel(iscoach ? 2 : 1);
                        SpManager.getInstence().setDraft(CoachSettleActivity.this.getClass().getSimpleName(), coachSettleRequest);

                        finished();
                    }
                }).show();
            }
        }
    }
    /**
     * A stored draft is passed through JSON so that whatever object SpManager returns becomes a
     * CoachSettleRequest. Null fields come back as empty text, image slots with a URL show their
     * delete button, certificates come back as remote pictures, and the saved labels replace the
     * adapter's selection. The draft is removed once restored, so it is offered only on the next
     * opening unless it is saved again.
     */
    public  void  showDraft(){
        if(SpManager.getInstence().getDraft(CoachSettleActivity.this.getClass().getSimpleName())!=null){
            //判断是否有内容
            if(!JsonUtil.entityToJson(SpManager.getInstence().getDraft(CoachSettleActivity.this.getClass().getSimpleName())).isEmpty()){
                CoachSettleRequest dragCoachRequest = JsonUtil.jsonToEntity(JsonUtil.entityToJson(
                        SpManager.getInstence().getDraft(CoachSettleActivity.this.getClass().getSimpleName())),
                        CoachSettleRequest.class);
                if (dragCoachRequest != null) {

                    name.setText(dragCoachRequest.getName()==null?"":dragCoachRequest.getName());
                    email.setText(dragCoachRequest.getEmail()==null?"":dragCoachRequest.getEmail());
                    phone.setText(dragCoachRequest.getCellphone()==null?"":dragCoachRequest.getCellphone());
                    coach_toll.setText(dragCoachRequest.getPrice()==null?"":dragCoachRequest.getPrice());
                    experience.setText(dragCoachRequest.getWorkHistory()==null?"":dragCoachRequest.getWorkHistory());
                    content.setText(dragCoachRequest.getIntroduction()==null?"":dragCoachRequest.getIntroduction());
                    qiniu_cover_img=dragCoachRequest.getCoverUrl()==null?"":dragCoachRequest.getCoverUrl();
                    Glide.with(CoachSettleActivity.this).load(qiniu_cover_img).into(cover_img);
                    if(!qiniu_cover_img.isEmpty()){
                        pic_icon.setVisibility(View.GONE);
                        delete_pic_btn.setVisibility(View.VISIBLE);
                    }
                    qiniu_id_card_pos=dragCoachRequest.getIdentityFrontPhoto()==null?"":dragCoachRequest.getIdentityFrontPhoto();
                    if(!qiniu_id_card_pos.isEmpty()){
                        add_id_card_pos_layout.setVisibility(View.GONE);
                        delete_id_card_pos_btn.setVisibility(View.VISIBLE);
                    }
                    Glide.with(CoachSettleActivity.this).load(qiniu_id_card_pos).into(id_card_pos);
                    qiniu_id_card_rev=dragCoachRequest.getIdentityBackPhoto()==null?"":dragCoachRequest.getIdentityBackPhoto();;
                    if(!qiniu_id_card_rev.isEmpty()){
                        add_id_card_rev_layout.setVisibility(View.GONE);
                        delete_id_card_rev_btn.setVisibility(View.VISIBLE);
                    }
                    Glide.with(CoachSettleActivity.this).load(qiniu_id_card_rev).into(id_card_rev);
                    List<CoachSettleQualicfication> list=new ArrayList<>();
                    if(dragCoachRequest.getCertifications()!=null && dragCoachRequest.getCertifications().size()>0){
                        for (String coachSettleQualicfication : dragCoachRequest.getCertifications()) {
                            CoachSettleQualicfication coachSettleQualicfication1=new CoachSettleQualicfication();
                            coachSettleQualicfication1.setUrl(coachSettleQualicfication);
                            coachSettleQualicfication1.setLocalPic(false);
                            list.add(coachSettleQualicfication1);
                        }
                        // The list field is replaced by a new list here, and the adapter receives
                        // it through setUrl.
                        qualification_list=list;
                        if(qualification_list.size()==8){
                            footer.setVisibility(View.GONE);
                        }
                        qualificationCertificateGridRecyclerAdapter.setUrl(qualification_list);
                    }
                    if(dragCoachRequest.getLabels()!=null&& dragCoachRequest.getLabels().size() > 0){
                        coachLabelAdapter.levelListBeans =dragCoachRequest.getLabels();
                        coachLabelAdapter.notifyDataSetChanged();
                    }
                    SpManager.getInstence().setDraft(CoachSettleActivity.this.getClass().getSimpleName(), null);
                }
            }
        }
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The hardware back key goes through the same draft logic as the back button, and
        // returning true stops the default finish.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
            back();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
    @OnClick(R.id.commit)
    public  void   commit(){
        // Ignored while the form is locked. Fields are checked in a fixed order, and only the
        // first problem is shown: name, phone, email presence and then format, price, at least one
        // label, cover, introduction, work history, ID front, ID back, and at least one
        // certificate. For example, an empty name with everything else filled shows only the name
        // prompt.
        if(!commit.isSelected()) {
            if ("".equals(name.getText().toString())) {
                ToastUtils.showToast("请输入真实姓名");
            } else if ("".equals(phone.getText().toString())) {
                ToastUtils.showToast("请输入电话号码");
            } else if ("".equals(email.getText().toString())) {
                ToastUtils.showToast("请输入你的邮箱");
            } else if (!PhoneUtil.isEmail(email.getText().toString())) {
                ToastUtils.showToast("邮箱格式不正确");
            }else if ("".equals(coach_toll.getText().toString())) {
                ToastUtils.showToast("请输入教练定价");
            } else if (coachLabelAdapter.levelListBeans==null) {
                ToastUtils.showToast("请选择教练标签");
            } else if (coachLabelAdapter.levelListBeans.size()==0) {
                ToastUtils.showToast("请选择教练标签");
            } else if ("".equals(qiniu_cover_img)) {
                ToastUtils.showToast("请上传海报封面");
            } else if ("".equals(content.getText().toString())) {
                ToastUtils.showToast("请输入个人介绍");
            } else if ("".equals(experience.getText().toString())) {
                ToastUtils.showToast("请输入工作经历");
            } else if ("".equals(qiniu_id_card_pos)) {
                ToastUtils.showToast("请选择身份证正面照片");
            } else if ("".equals(qiniu_id_card_rev)) {
                ToastUtils.showToast("请选择身份证反面照片");
            } else if (qualification_list.size() == 0) {
                ToastUtils.showToast("请上传资质证明");
            } else {
                listenter_upload();
            }
        }
    }
    /**
     * Shows a confirmation dialog whose positive callback has an empty body. The negative callback
     * dismisses the dialog, gathers every field and uploaded URL into a request with level 2 for
     * professional or 1 for trainee, and submits it.
     */
    public  void  listenter_upload(){
       DialogUI.getInstance().Coach_settle(this, new DialogUI.DialogListener() {
            @Override
            public void onPositiveListener(Dialog dialog) {
                //编辑
            }

            @Override
            public void onNagtiveListener(Dialog dialog) {
                //提交
                dialog.dismiss();
                CoachSettleRequest coachSettleRequest=new CoachSettleRequest();
                coachSettleRequest.setName(name.getText().toString());
                coachSettleRequest.setEmail(email.getText().toString());
                coachSettleRequest.setCellphone(phone.getText().toString());
                coachSettleRequest.setPrice(coach_toll.getText().toString());
                coachSettleRequest.setCoverUrl(qiniu_cover_img);
                coachSettleRequest.setIdentityFrontPhoto(qiniu_id_card_pos);
                coachSettleRequest.setIdentityBackPhoto(qiniu_id_card_rev);
                List<String> coach_certificate_list=new ArrayList<>();
                for(CoachSettleQualicfication coachSettleQualicfication:qualification_list){
                    coach_certificate_list.add(coachSettleQualicfication.getUrl());
                }
                coachSettleRequest.setLabels(coachLabelAdapter.levelListBeans);
                coachSettleRequest.setCertifications(coach_certificate_list);
                coachSettleRequest.setWorkHistory(experience.getText().toString());
                coachSettleRequest.setIntroduction(content.getText().toString());
                // The level follows iscoach, which a licence level of 2 may have switched on after
                // launch.
                coachSettleRequest.setLevel(iscoach?2:1);
                Log.e("settle", "iscoach: " + iscoach);
                coachSettlePresenter.coach_settle(coachSettleRequest);
            }
        }).show();
    }

    /**
     * Locks the form for a submitted application. The fields lose focus and touch focus, the
     * delete buttons, add placeholders and add tile are hidden, label selection is turned off, and
     * commit is marked selected, which commit() and startCamera treat as the lock.
     */
    public void  not_editable(){
        name.clearFocus();
        email.clearFocus();
        coach_toll.clearFocus();
        content.clearFocus();
        experience.clearFocus();
        name.setFocusableInTouchMode(false);
        email.setFocusableInTouchMode(false);
        coach_toll.setFocusableInTouchMode(false);
        content.setFocusableInTouchMode(false);
        experience.setFocusableInTouchMode(false);

        delete_pic_btn.setVisibility(View.GONE);
        delete_id_card_pos_btn.setVisibility(View.GONE);
        delete_id_card_rev_btn.setVisibility(View.GONE);
        pic_icon.setVisibility(View.GONE);
        add_id_card_pos_layout.setVisibility(View.GONE);
        add_id_card_rev_layout.setVisibility(View.GONE);
        qualificationCertificateGridRecyclerAdapter.not_edit();
        footer.setVisibility(View.GONE);
        title.setText("教练入驻");
        commit.setText("审核中");
        commit.setBackgroundColor(getResources().getColor(R.color.coach_settle_commit_pre));
        commit.setSelected(true);
        coachLabelAdapter.setCanSelect(false);
    }
    /**
     * Reverses the lock, but it shows all three delete buttons and hides the placeholders, which
     * matches a form whose three images the licence response has already filled. The add tile
     * comes back only while there are fewer than eight certificates.
     */
    public void  can_editable(){
        name.clearFocus();
        email.clearFocus();
        coach_toll.clearFocus();
        content.clearFocus();
        experience.clearFocus();
        name.setFocusableInTouchMode(true);
        email.setFocusableInTouchMode(true);
        coach_toll.setFocusableInTouchMode(true);
        content.setFocusableInTouchMode(true);
        experience.setFocusableInTouchMode(true);
        delete_pic_btn.setVisibility(View.VISIBLE);
        delete_id_card_pos_btn.setVisibility(View.VISIBLE);
        delete_id_card_rev_btn.setVisibility(View.VISIBLE);
        pic_icon.setVisibility(View.GONE);
        add_id_card_pos_layout.setVisibility(View.GONE);
        add_id_card_rev_layout.setVisibility(View.GONE);
        qualificationCertificateGridRecyclerAdapter.can_edit();
        if (qualification_list.size() < 8) {
            footer.setVisibility(View.VISIBLE);
        } else {
            footer.setVisibility(View.GONE);
        }
        commit.setBackgroundColor(getResources().getColor(R.color.coach_settle_commit));
        commit.setSelected(false);
    }

    @Override
    public void GetQiniuTokenSuccess(GetQiniuTokenResponse getQiniuTokenResponse) {
        // Every later upload passes this token.
        qiniu_token = getQiniuTokenResponse.data;
    }

    @Override
    public void GetQiniuTokenFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void CoachSettleSuccess(BaseResponse baseResponse) {
        ToastUtils.showToast("提交成功");
        finished();
        if(SpManager.getInstence().getUserInfoDetails().isIsCoach()){
            Intent intent=new Intent();
            intent.putExtra("id",SpManager.getInstence().getUserInfoDetails().getId());
            startActivity(CoachDetailsEditActivity.class,intent);
        }else {
            if(getIntent().getStringExtra("type")==null){
                Intent intent=new Intent();
                if(iscoach){
                    intent.putExtra("type","2");
                }else {
                    intent.putExtra("type","1");
                }
                startActivity(CoachSettleActivity.class,intent);
            }
        }

    }

    @Override
    public void CoachSettleFailed(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void GetPersonalBasicInfoSuccess(GetPersonalBasicInfoResponse getPersonalBasicInfoResponse) {
        // Appending the empty string turns the cellphone value into text whatever its type.
        phone.setText(getPersonalBasicInfoResponse.getData().getCellphone()+"");
    }

    @Override
    public void GetPersonalBasicInfoFailed(String message) {
        ToastUtils.showToast(message);
    }

    @BindView(R.id.refuse_content_tv)
    TextView refuse_content_tv;
    @BindView(R.id.refuse_content_layout)
    LinearLayout refuse_content_layout;
    /**
     * Level from the licence response; a value of 2 switches the screen to professional.
     */
    int level;
    @Override
    public void CoachGetLicenceSuccess(CoachGetLicenceResponse baseResponse) {
        // Stores the response for back(), shows any refusal reason (which must not be null here)
        // and upgrades to professional on level 2; iscoach is never set back to false in this
        // method.
        this.baseResponse=baseResponse;
        level=baseResponse.getData().getLevel();
        if(baseResponse.getData().getRefuseContent().isEmpty()){
            refuse_content_layout.setVisibility(View.GONE);
        }else {
            refuse_content_layout.setVisibility(View.VISIBLE);
            refuse_content_tv.setText(baseResponse.getData().getRefuseContent());
        }
        if(level==2){
            iscoach=true;
        }
        //设置最大值
        CashierInputFilter cashierInputFilter=new CashierInputFilter();
        // Trainees get a price cap of 500 on the filter, and professionals keep the filter's own
        // limit. setFilters replaces every filter already on the field rather than adding to them.
        if(!iscoach){
            cashierInputFilter.MAX_VALUE=500;
        }
        InputFilter[] filters={cashierInputFilter};
        coach_toll.setFilters(filters);
        if(iscoach){
            prompt_tv.setVisibility(View.GONE);
        }else {
            prompt_tv.setVisibility(View.VISIBLE);
        }
        // Only statuses 1, 3 and 9 fill the form from the server; other statuses leave whatever
        // initView and a restored draft put there. Each image URL goes into both the path field
        // and the URL field of its slot.
        if (baseResponse.getData().getStatus() == 1||baseResponse.getData().getStatus() == 3||baseResponse.getData().getStatus() == 9) {
            name.setText(baseResponse.getData().getName());
            email.setText(baseResponse.getData().getEmail());
            coach_toll.setText(baseResponse.getData().getPrice()+"");
            content.setText(baseResponse.getData().getIntroduction()+"");
            experience.setText(baseResponse.getData().getWorkHistory()+"");
            cover_img_path=baseResponse.getData().getCoverUrl();
            qiniu_cover_img=baseResponse.getData().getCoverUrl();
            id_card_pos_path=baseResponse.getData().getIdentityFrontPhoto();
            qiniu_id_card_pos=baseResponse.getData().getIdentityFrontPhoto();
            id_card_rev_path=baseResponse.getData().getIdentityBackPhoto();
            qiniu_id_card_rev=baseResponse.getData().getIdentityBackPhoto();
            // Loaded through the application context, with a default drawable shown when a URL
            // fails to load.
            Glide.with(getApplicationContext()).load(baseResponse.getData().getCoverUrl()).error(R.drawable.item_sharon_default).into(cover_img);
            Glide.with(getApplicationContext()).load(baseResponse.getData().getIdentityFrontPhoto()).error(R.drawable.item_sharon_default).into(id_card_pos);
            Glide.with(getApplicationContext()).load(baseResponse.getData().getIdentityBackPhoto()).error(R.drawable.item_sharon_default).into(id_card_rev);
            qualification_list.clear();
            // Marks the application's labels as selected in the label adapter.
            coachLabelAdapter.addSelectAll(baseResponse.getData().getLabels());
            for (String s : baseResponse.getData().getCertifications()) {
                CoachSettleQualicfication coachSettleQualicfication=new CoachSettleQualicfication();
                coachSettleQualicfication.setLocalPic(false);
                coachSettleQualicfication.setUrl(s);
                qualification_list.add(coachSettleQualicfication);
            }
            qualificationCertificateGridRecyclerAdapter.setUrl(qualification_list);
            Log.e("coach_settle","baseResponse.getData().getCertifications() "+baseResponse.getData().getCertifications().size());
            if(baseResponse.getData().getStatus() != 9&&baseResponse.getData().getStatus() != 3&&baseResponse.getData().getStatus() != 1){
                result_title.setVisibility(View.GONE);
                apply_cancel.setVisibility(View.GONE);
                apply_again.setVisibility(View.GONE);
                title.setText("填写入驻资料");
                commit.setVisibility(View.VISIBLE);
                can_editable();
            }else {
                result_title.setVisibility(View.GONE);
                // In edit mode the filled form stays editable, and the refusal reason shown above
                // is hidden again; the early return skips the locking below.
                if(isShowEdit){
                    title.setText("编辑教练资料");
                    can_editable();
                    commit.setVisibility(View.VISIBLE);
                    apply_cancel.setVisibility(View.GONE);
                    apply_again.setVisibility(View.GONE);
                    result_title.setVisibility(View.GONE);
                    refuse_content_layout.setVisibility(View.GONE);
                    return;
                }
                // Otherwise the form is locked, with cancel and reapply buttons in place of
                // commit. Status 9 only changes the title, status 1 also shows the review banner
                // worded for professional or trainee, and status 3 gets neither.
                not_editable();
                commit.setVisibility(View.GONE);
                apply_cancel.setVisibility(View.VISIBLE);
                apply_again.setVisibility(View.VISIBLE);
                not_editable();
                if(baseResponse.getData().getStatus() == 9){
                    title.setText("教练入驻");
                }else if(baseResponse.getData().getStatus() == 1){
                    result_title.setVisibility(View.VISIBLE);
                    if(iscoach){
                        title_tv.setText("职业教练资料审核中");
                    }else {
                        title_tv.setText("见习教练资料审核中");
                    }
                }
            }
        }
    }

    @Override
    public void CoachGetLicenceFailed(String message) {
        ToastUtils.showToast(message);
    }

    @BindView(R.id.result_title)
    LinearLayout result_title;

    @Override
    public void CoachApplyCancelSuccess(BaseResponse baseResponse) {
        finished();
    }

    @Override
    public void CoachApplyCancelFailed(String message) {
        ToastUtils.showToast(message);
    }
    /**
     * The check runs on each finger-down before the normal dispatch, so the touch still reaches
     * its target after the keyboard is hidden.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //触摸事件
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * True only when the focused view is an EditText and the touch falls outside its rectangle in
     * window coordinates; edges count as outside because the comparisons are strict. Example: a
     * field at left 40 and top 200, 300 wide and 80 high, covers x 40 to 340 and y 200 to 280, so
     * a touch at (100, 300) hides the keyboard and one at (100, 240) does not. No focus means
     * false.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * Hides the soft keyboard of the window the token belongs to.
     */
    private void hideKeyboard(android.os.IBinder token) {
        ((android.view.inputmethod.InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(token, android.view.inputmethod.InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @BindView(R.id.coach_label)
    RecyclerView coach_label;
    /**
     * Full label list from the server, given to the label adapter; the selected labels live in the
     * adapter's levelListBeans.
     */
    List<GetCoachLabelsResponse.DataBean> labels;
    @Override
    public void GetCoachLabelsSuccess(GetCoachLabelsResponse baseResponse) {
        labels=baseResponse.getData();
        coachLabelAdapter.setNewData(labels);
        coachLabelAdapter.notifyDataSetChanged();
        // Each label load also requests the licence; in edit mode, where onResume skips the fetch,
        // this is the only licence request.
        coachGetLicencePresenter.coach_get_licence();
    }

    @Override
    public void GetCoachLabelsFailed(String message) {
        ToastUtils.showToast(message);
    }
}
