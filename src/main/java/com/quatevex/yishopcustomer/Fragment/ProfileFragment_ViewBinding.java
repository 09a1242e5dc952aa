/*
 * Binds a ProfileFragment's view fields to views found in a root view, wires one click handler,
 * and undoes both on request. The constructor looks up each view by id, assigns it to a field of
 * the fragment, and attaches a debounced click listener to one button. unbind is meant to run
 * once, after the fragment's views are no longer needed. It nulls every field the constructor set
 * and detaches the listener.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zhongcizx.www.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fragment. Setting it to null on unbind marks the binding as
   * cleared.
   */
  private ProfileFragment target;

  /**
   * Kept only so unbind can remove the click listener. The anonymous listener captures target, so
   * leaving it attached would keep the fragment reachable from this view.
   */
  private View viewButtonXiuGai;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view has another type,
    // and the quoted string names the field in that message. So source must be the inflated layout
    // that holds every one of these ids.
    target.mTitleRelativeLayout = Utils.findRequiredViewAsType(source, R.id.item_user_info_title_relativalayout, "field 'mTitleRelativeLayout'", LinearLayout.class);
    target.mUserNameRelativeLayout = Utils.findRequiredViewAsType(source, R.id.item_user_info_username_relativalayout, "field 'mUserNameRelativeLayout'", LinearLayout.class);
    target.mNicknameRelativeLayout = Utils.findRequiredViewAsType(source, R.id.item_user_info_nickname_relativalayout, "field 'mNicknameRelativeLayout'", LinearLayout.class);
    target.mGenderRelativeLayout = Utils.findRequiredViewAsType(source, R.id.item_user_info_sex_relativalayout, "field 'mGenderRelativeLayout'", LinearLayout.class);
    target.mBirthdayRelativeLayout = Utils.findRequiredViewAsType(source, R.id.item_user_info_birthday_relativalayout, "field 'mBirthdayRelativeLayout'", LinearLayout.class);
    target.mEditPasswordLayout = Utils.findRequiredViewAsType(source, R.id.item_user_info_edit_password_layout, "field 'mEditPasswordLayout'", LinearLayout.class);
    target.certificationLayout = Utils.findRequiredViewAsType(source, R.id.item_user_info_certification_layout, "field 'certificationLayout'", LinearLayout.class);
    target.mAvatarImageView = Utils.findRequiredViewAsType(source, R.id.item_user_info_avatar_imageView, "field 'mAvatarImageView'", RoundedImageView.class);
    target.mUserNameTextView = Utils.findRequiredViewAsType(source, R.id.item_user_info_username_textView, "field 'mUserNameTextView'", TextView.class);
    target.mNicknameTextView = Utils.findRequiredViewAsType(source, R.id.item_user_info_nickname_textView, "field 'mNicknameTextView'", TextView.class);
    target.mGenderTextView = Utils.findRequiredViewAsType(source, R.id.item_user_info_sex_textView, "field 'mGenderTextView'", TextView.class);
    target.mBirthdayTextView = Utils.findRequiredViewAsType(source, R.id.item_user_info_birthday_textView, "field 'mBirthdayTextView'", TextView.class);
    // Lookups without a type bind as plain View, for fields used only as containers or click
    // targets.
    target.item_user_info_account_security = Utils.findRequiredView(source, R.id.item_user_info_account_security, "field 'item_user_info_account_security'");
    target.item_user_info_address_manager = Utils.findRequiredView(source, R.id.item_user_info_address_manager, "field 'item_user_info_address_manager'");
    target.mCblogbutton = Utils.findRequiredView(source, R.id.relativeLayoutAbout, "field 'mCblogbutton'");
    target.mSettingCache = Utils.findRequiredViewAsType(source, R.id.fragment_setup_clear_number, "field 'mSettingCache'", TextView.class);
    target.mClear = Utils.findRequiredView(source, R.id.fragment_setup_clear, "field 'mClear'");
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.fragment_setup_version, "field 'mVersion'", TextView.class);
    target.linearLayoutParent = Utils.findRequiredView(source, R.id.linearLayoutParent, "field 'linearLayoutParent'");
    target.fragment_set_testurl = Utils.findRequiredView(source, R.id.fragment_set_testurl, "field 'fragment_set_testurl'");
    target.editTextTestUrl = Utils.findRequiredViewAsType(source, R.id.editTextTestUrl, "field 'editTextTestUrl'", EditText.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.fragment_setup_tv_about, "field 'tvAbout'", TextView.class);
    target.logOffLayout = Utils.findRequiredView(source, R.id.relativeLayoutLogOff, "field 'logOffLayout'");
    target.recommendView = Utils.findRequiredViewAsType(source, R.id.fragment_setup_recommend, "field 'recommendView'", ImageView.class);
    // The description names a method rather than a field because this view is not stored on the
    // fragment; only its click is routed there.
    view = Utils.findRequiredView(source, R.id.buttonXiuGai, "method 'onButtonClick'");
    viewButtonXiuGai = view;
    // The debouncing listener ignores further clicks until a re-enable, posted after the current
    // click, has run on the main thread, so a quick double tap reaches onButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding counts as spent, while the local copy is still used
    // below.
    this.target = null;

    target.mTitleRelativeLayout = null;
    target.mUserNameRelativeLayout = null;
    target.mNicknameRelativeLayout = null;
    target.mGenderRelativeLayout = null;
    target.mBirthdayRelativeLayout = null;
    target.mEditPasswordLayout = null;
    target.certificationLayout = null;
    target.mAvatarImageView = null;
    target.mUserNameTextView = null;
    target.mNicknameTextView = null;
    target.mGenderTextView = null;
    target.mBirthdayTextView = null;
    target.item_user_info_account_security = null;
    target.item_user_info_address_manager = null;
    target.mCblogbutton = null;
    target.mSettingCache = null;
    target.mClear = null;
    target.mVersion = null;
    target.linearLayoutParent = null;
    target.fragment_set_testurl = null;
    target.editTextTestUrl = null;
    target.tvAbout = null;
    target.logOffLayout = null;
    target.recommendView = null;

    // Detaching the listener stops the view from referencing the fragment through the anonymous
    // class.
    viewButtonXiuGai.setOnClickListener(null);
    viewButtonXiuGai = null;
  }
}
