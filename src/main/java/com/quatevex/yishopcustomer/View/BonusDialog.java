/*
 * Presents a full-screen dialog that announces a bonus count, a total value and a tip, placed into
 * three text views from the constructor arguments. Both image buttons post an EVENT_LOGIN message
 * and then an EVENT_CLOSE message on the default EventBus, and then dismiss the dialog. The check
 * button first opens the bonus page for bonusId. Touching outside the dialog does not cancel it.
 */
package com.quatevex.yishopcustomer.View;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.yishopcustomer.Fragment.BonusFragment;
import com.quatevex.yishopcustomer.constants.EventType;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;

import org.greenrobot.eventbus.EventBus;

public class BonusDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.close_button)
    ImageView mCloseButton;
    @BindView(R.id.check_bonus_button)
    ImageView mCheckBonusButton;
    @BindView(R.id.register_bonus_tip)
    TextView mRegisterBonusTip;
    @BindView(R.id.register_bonus_value)
    TextView mRegisterBonusValue;
    @BindView(R.id.register_bonus_value_tip)
    TextView mRegisterBonusValueTip;

    private Context context;
    private String message;
    private String bonusValue;
    private String bonusTip;
    private int bonusId;

    /**
     * context must be an Activity, because onCreate casts it. bonusCount is only joined into the
     * message text, so any string is accepted.
     */
    public BonusDialog(Context context, String bonusCount, String bonusValue, String bonusTip, int bonusId) {
        super(context, R.style.dialog);
        this.context = context;
        // The message is built once here from a fixed prefix, bonusCount and a fixed suffix.
        // bonusValue is shown in its own text view right after it.
        this.message = "恭喜您！获得" + bonusCount + "张总价值为";
        this.bonusValue = bonusValue;
        this.bonusTip = bonusTip;
        this.bonusId = bonusId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_register_bonus);
        ButterKnife.bind(this);

        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();

        Point size = new Point();
        d.getSize(size);
        // Width and height are both set to the display size, so the window covers the screen. For
        // a 1080 by 1920 display, they become 1080 and 1920.
        p.width = size.x;
        p.height = size.y;
        getWindow().setAttributes(p);
        setCanceledOnTouchOutside(false);

        mRegisterBonusValue.setText(bonusValue);
        mRegisterBonusTip.setText(message);
        // The tip line repeats bonusValue and joins it to bonusTip with a fixed connector
        // character.
        mRegisterBonusValueTip.setText(bonusValue + "的" + bonusTip);

        mCloseButton.setOnClickListener(this);
        mCheckBonusButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_button:
                // In both branches the login event is posted before the close event, so
                // subscribers on the posting thread receive them in that order, and both are
                // posted before dismiss.
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_LOGIN.getValue()));
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_CLOSE.getValue()));
                dismiss();
                break;
            case R.id.check_bonus_button:
                // The bonus page is opened before the events are posted and the dialog is
                // dismissed.
                openBonusPage();
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_LOGIN.getValue()));
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_CLOSE.getValue()));
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the bonus page for this dialog's bonusId. The third argument is always 0 here.
     */
    private void openBonusPage() {
        BonusFragment.open(getContext(), bonusId, 0);
    }
}
