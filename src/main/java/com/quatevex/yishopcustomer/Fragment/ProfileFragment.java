/*
 * Loads the user's profile from the network each time the view is created and each time
 * EVENT_REFRESH_USER_INFO arrives, fills the rows, and keeps the info and the birthday-edit flag
 * for the click handlers. Row clicks open editor or other screens. A birthday change and logging
 * out send server requests whose replies are told apart by HttpRequestType in
 * handleResponseSucceed. A successful edit reloads the profile and broadcasts the refresh event.
 * The cache row shows the recursive size of the app cache directory and empties it on demand.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quatevex.yishopcustomer.Activity.AccountSecurityActivity;
import com.quatevex.yishopcustomer.Activity.AccountSecurityStepActivity;
import com.quatevex.yishopcustomer.Activity.ShellActivity;
import com.quatevex.yishopcustomer.ResponseModel.CommonModel;
import com.quatevex.yishopcustomer.ResponseModel.ProfileModel.InfoModel;
import com.quatevex.yishopcustomer.ResponseModel.ProfileModel.Model;
import com.quatevex.yishopcustomer.Util.AppState;
import com.quatevex.yishopcustomer.Util.ImagePickerDialog;
import com.quatevex.yishopcustomer.Util.ImageUploadUtils;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.SharedPreferencesUtil;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.AppConfig;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.quatevex.yishopcustomer.constants.ViewType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.CacheMode;
import com.zhongcizx.www.R;

import java.io.File;
import java.util.Calendar;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;
import app.resources.util.StringUtil;

/**
 * Profile and settings: avatar, nickname, sex and birthday of the user, the way to the password,
 * real-name, security and address screens, about, cache, version, the debug build's test URL and
 * logging out.
 */
public class ProfileFragment extends YSCBaseFragment {
    @BindView(R.id.item_user_info_title_relativalayout)
    LinearLayout mTitleRelativeLayout;
    @BindView(R.id.item_user_info_username_relativalayout)
    LinearLayout mUserNameRelativeLayout;
    @BindView(R.id.item_user_info_nickname_relativalayout)
    LinearLayout mNicknameRelativeLayout;
    @BindView(R.id.item_user_info_sex_relativalayout)
    LinearLayout mGenderRelativeLayout;
    @BindView(R.id.item_user_info_birthday_relativalayout)
    LinearLayout mBirthdayRelativeLayout;
    @BindView(R.id.item_user_info_edit_password_layout)
    LinearLayout mEditPasswordLayout;
    @BindView(R.id.item_user_info_certification_layout)
    LinearLayout certificationLayout;
    @BindView(R.id.item_user_info_avatar_imageView)
    RoundedImageView mAvatarImageView;
    @BindView(R.id.item_user_info_username_textView)
    TextView mUserNameTextView;
    @BindView(R.id.item_user_info_nickname_textView)
    TextView mNicknameTextView;
    @BindView(R.id.item_user_info_sex_textView)
    TextView mGenderTextView;
    @BindView(R.id.item_user_info_birthday_textView)
    TextView mBirthdayTextView;
    @BindView(R.id.item_user_info_account_security)
    View item_user_info_account_security;
    @BindView(R.id.item_user_info_address_manager)
    View item_user_info_address_manager;
    @BindView(R.id.relativeLayoutAbout)
    View mCblogbutton;
    @BindView(R.id.fragment_setup_clear_number)
    TextView mSettingCache;
    @BindView(R.id.fragment_setup_clear)
    View mClear;
    @BindView(R.id.fragment_setup_version)
    TextView mVersion;
    @BindView(R.id.linearLayoutParent)
    View linearLayoutParent;
    @BindView(R.id.fragment_set_testurl)
    View fragment_set_testurl;
    @BindView(R.id.editTextTestUrl)
    EditText editTextTestUrl;
    @BindView(R.id.fragment_setup_tv_about)
    TextView tvAbout;
    @BindView(R.id.relativeLayoutLogOff)
    View logOffLayout;
    @BindView(R.id.fragment_setup_recommend)
    ImageView recommendView;

    /**
     * Set when the server allows the birthday to be changed ("1").
     */
    private boolean canEditBirthday;
    /**
     * Null until the first profile reply arrives; the nickname and sex handlers fall back to ""
     * and "0" while it is null.
     */
    private InfoModel info;
    /**
     * Created on the first avatar click and reused for every later click.
     */
    private ImagePickerDialog imagePicker;

    /**
     * Opens ShellActivity with this fragment's name as a string extra, so the shell knows which
     * fragment to host.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ShellActivity.class);
        intent.putExtra(RequestKey.KEY_FRAGMENT_NAME.getValue(), "ProfileFragment");
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, which runs before onCreateView calls super.onCreateView.
        layoutResId = R.layout.fragment_profile;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Every clickable row shares this fragment as its listener, and onClick tells them apart
        // by id. The username row is not in the array, so it gets no click handling.
        for (View row : new View[]{mTitleRelativeLayout, mNicknameRelativeLayout, mGenderRelativeLayout, mBirthdayRelativeLayout,
                mEditPasswordLayout, certificationLayout, item_user_info_account_security, item_user_info_address_manager,
                mCblogbutton, mClear, logOffLayout, recommendView}) {
            row.setOnClickListener(this);
        }
        mVersion.setText(StringUtil.getVersionName(getContext()));
        // Sums every file under the cache directory with folderSize, then turns the byte count
        // into text with formatSize.
        mSettingCache.setText(formatSize(folderSize(getContext().getCacheDir())));
        // The preference defaults to "1", and any stored value other than "0" shows the switch as
        // on; onClick writes back only "1" or "0".
        recommendView.setSelected(!"0".equals(SharedPreferencesUtil.getSharedValue(getContext(), "recommend", "1")));
        // The test base URL can be changed in debug builds only; AppConfig reads it on the next start.
        fragment_set_testurl.setVisibility(AppConfig.DEBUG ? View.VISIBLE : View.GONE);
        // Shows the stored test URL, or an empty field if none has been saved.
        editTextTestUrl.setText(SharedPreferencesUtil.getSharedValue(getContext(), "var_test_url", ""));
        refreshData();
        return view;
    }

    @Override
    public void refreshData() {
        HttpRequest request = new HttpRequest(ApiUrls.API_USER_PROFILE, HttpRequestType.HTTP_USER.getCode());
        // ONLY_REQUEST_NETWORK makes each load fetch fresh data rather than a cached reply.
        requestWithCache(request, CacheMode.ONLY_REQUEST_NETWORK);
    }

    private void showInfo(InfoModel info) {
        // Kept for onClick, which passes the current nickname and sex to the editor screens.
        this.info = info;
        ViewUtils.loadAvatar(getContext(), info.headimg, mAvatarImageView);
        mUserNameTextView.setText(info.user_name);
        mNicknameTextView.setText(info.nickname);
        mGenderTextView.setText(sexName(info.sex));
        mBirthdayTextView.setText(info.birthday);
    }

    /**
     * Maps "1" to 男 and "2" to 女; every other value, including null, gives 保密, because
     * "1".equals(null) is false.
     */
    static String sexName(String sex) {
        if ("1".equals(sex)) {
            return "男";
        } else if ("2".equals(sex)) {
            return "女";
        }
        return "保密";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_user_info_title_relativalayout:
                if (imagePicker == null) {
                    // Only the first picked image is uploaded, and an empty result does nothing.
                    imagePicker = new ImagePickerDialog(getContext(), this, images -> {
                        if (!images.isEmpty()) {
                            uploadAvatar(images.get(0).getUri());
                        }
                    });
                }
                imagePicker.showDialog(1);
                break;
            case R.id.item_user_info_nickname_relativalayout:
                // Passes the current nickname, or "" before the profile has loaded.
                ChangeNickNameFragment.start(getContext(), info == null ? "" : info.nickname);
                break;
            case R.id.item_user_info_sex_relativalayout:
                ChangeSexFragment.start(getContext(), info == null ? "0" : info.sex);
                break;
            case R.id.item_user_info_birthday_relativalayout:
                // Taps do nothing unless the last profile reply set edit_birthday to "1".
                if (canEditBirthday) {
                    pickBirthday();
                }
                break;
            case R.id.item_user_info_edit_password_layout:
                startActivity(new Intent(getContext(), AccountSecurityStepActivity.class).putExtra("type_step", 0));
                break;
            case R.id.item_user_info_certification_layout:
                CertificationFragment.start(getContext());
                break;
            case R.id.item_user_info_account_security:
                startActivityWithLoginCheck(AccountSecurityActivity.class);
                break;
            case R.id.item_user_info_address_manager:
                AddressListFragment.createIntent(getContext(), 2, 2, false);
                break;
            case R.id.relativeLayoutAbout:
                ShellActivity.launch(getContext(), AboutAppFragment.class);
                break;
            case R.id.fragment_setup_clear:
                // Removes the contents but keeps the cache directory itself. The size is then
                // measured again, so the label shows whatever could not be deleted.
                deleteContents(getContext().getCacheDir());
                mSettingCache.setText(formatSize(folderSize(getContext().getCacheDir())));
                showToast("清除成功");
                break;
            case R.id.fragment_setup_recommend:
                recommendView.setSelected(!recommendView.isSelected());
                // Writes "1" or "0", the two values that onCreateView reads back.
                SharedPreferencesUtil.putSharedValue(getContext(), "recommend", recommendView.isSelected() ? "1" : "0");
                break;
            case R.id.relativeLayoutLogOff:
                // The VIEW_TYPE_LOGOUT ordinal is passed as the request code, and
                // onConfirmDialogConfirmed matches it to send the sign-off request.
                showConfirmDialog(R.string.confirmSignOff, ViewType.VIEW_TYPE_LOGOUT.ordinal());
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * The test-URL button: keeps the URL for AppConfig.resolveBaseUrl.
     */
    public void onButtonClick(View view) {
        // The text is trimmed before it is stored, so surrounding spaces never reach the saved
        // URL.
        SharedPreferencesUtil.putSharedValue(getContext(), "var_test_url", editTextTestUrl.getText().toString().trim());
        showToast("重启应用后生效");
    }

    @Override
    public void onConfirmDialogConfirmed(int requestCode, int arg1, int arg2) {
        // Only the logout confirmation is handled here; other confirmations go to the base class.
        if (requestCode == ViewType.VIEW_TYPE_LOGOUT.ordinal()) {
            HttpRequest request = new HttpRequest(ApiUrls.API_SIGN_OFF, HttpRequestType.HTTP_SIGN_OFF.getCode(), RequestMethod.POST);
            requestWithCache(request, CacheMode.ONLY_REQUEST_NETWORK);
        } else {
            super.onConfirmDialogConfirmed(requestCode, arg1, arg2);
        }
    }

    private void pickBirthday() {
        Calendar calendar = Calendar.getInstance();
        // The dialog opens on today's date, not on the stored birthday.
        new DatePickerDialog(getContext(), (picker, year, month, day) -> {
            // Calendar months start at zero, hence the +1: picking 5 March 1990 gives year 1990,
            // month 2, day 5, which becomes "1990-03-05".
            String birthday = String.format("%04d-%02d-%02d", year, month + 1, day);
            HttpRequest request = new HttpRequest(ApiUrls.API_USER_PROFILE_EDIT, HttpRequestType.HTTP_UPDATE.getCode(), RequestMethod.POST);
            request.add("birthday", birthday);
            // The reply lands in the HTTP_UPDATE branch, which shows a toast, reloads the profile
            // and broadcasts the refresh event.
            addRequest(request);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void uploadAvatar(android.net.Uri uri) {
        ImageUploadUtils.compressAndUploadUserHeader(getContext(), uri, new ImageUploadUtils.UploadCallback() {
            @Override
            public void onSuccess(String resultPath) {
                // Shows the uploaded image at once. The posted event is the same one that onEvent
                // below answers with refreshData.
                ViewUtils.loadAvatar(getContext(), resultPath, mAvatarImageView);
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_USER_INFO.getValue()));
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    protected void handleResponseSucceed(int requestId, String responseString) {
        switch (HttpRequestType.fromCode(requestId)) {
            case HTTP_USER:
                ResponseParser.parse(responseString, Model.class, new ResponseParser.ResponseCallback<Model>() {
                    @Override
                    public void onSuccess(Model model) {
                        // The flag is updated on every profile load, before the rows are filled.
                        canEditBirthday = "1".equals(model.data.edit_birthday);
                        showInfo(model.data.info);
                    }
                }, true);
                break;
            case HTTP_UPDATE:
                ResponseParser.parse(responseString, CommonModel.class, new ResponseParser.ResponseCallback<CommonModel>() {
                    @Override
                    public void onSuccess(CommonModel model) {
                        showToast(model.message);
                        // Reloads this screen's own data and then tells other listeners the user
                        // info changed.
                        refreshData();
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_USER_INFO.getValue()));
                    }
                }, true);
                break;
            case HTTP_SIGN_OFF:
                ResponseParser.parse(responseString, CommonModel.class, new ResponseParser.ResponseCallback<CommonModel>() {
                    @Override
                    public void onSuccess(CommonModel model) {
                        // User tags are cleared only while the app still reports a login, and this
                        // check runs before ViewUtils.logout.
                        if (AppState.getInstance().isLoggedIn()) {
                            ViewUtils.clearUserTags(getContext());
                        }
                        showToast(model.message);
                        ViewUtils.logout(getContext());
                        // Closes the hosting activity once the logout has been handled.
                        getActivity().finish();
                    }
                }, true);
                break;
            default:
                super.handleResponseSucceed(requestId, responseString);
                break;
        }
    }

    @Override
    public void onEvent(EventMessage message) {
        // The nickname and sex screens report their changes with this event.
        if (EventType.fromValue(message.getType()) == EventType.EVENT_REFRESH_USER_INFO) {
            refreshData();
        } else {
            super.onEvent(message);
        }
    }

    /**
     * Adds up file lengths recursively, and directories count only through their contents. A null
     * directory, or a listing that returns null, counts as 0.
     */
    private static long folderSize(File dir) {
        long size = 0;
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? folderSize(file) : file.length();
            }
        }
        return size;
    }

    /**
     * Empties subdirectories before deleting them, because File.delete removes only empty
     * directories. The starting directory itself is left in place.
     */
    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteContents(file);
                }
                // Whether the delete succeeded is not checked, so a file that stays is still
                // counted by the next folderSize call.
                file.delete();
            }
        }
    }

    /**
     * Uses whole bytes below 1024, then one decimal of KB or MB: 1023 gives "1023B", 1536 gives
     * "1.5KB" and 3145728 gives "3.0MB".
     */
    private static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        } else if (bytes < 1024 * 1024) {
            return String.format("%.1fKB", bytes / 1024f);
        }
        return String.format("%.1fMB", bytes / 1024f / 1024f);
    }
}
