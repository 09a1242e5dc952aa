/*
 * Collects and posts a review of one order item. newInstance passes the order id and the item as
 * JSON, and onCreate parses that JSON into a GoodsBean. onCreateView loads the item image and sets
 * up a five-star bar that scores by touch, a character counter, an anonymous toggle and a
 * horizontal picture picker capped at five images. publish rejects a blank comment, then posts the
 * order, item, stars, text, anonymous flag and images. On success the form is locked and
 * EVENT_REFRESH_ORDER_LIST is posted on EventBus.
 */
package com.quatevex.yishopcustomer.Fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.quatevex.yishopcustomer.ResponseModel.CommonModel;
import com.quatevex.yishopcustomer.ResponseModel.Review.Model;
import com.quatevex.yishopcustomer.Util.ResponseParser;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.View.PictureDisplay.PictureDisplayView;
import com.quatevex.yishopcustomer.View.RatingBar;
import com.quatevex.yishopcustomer.constants.ApiUrls;
import com.quatevex.yishopcustomer.constants.EventType;
import com.quatevex.yishopcustomer.constants.HttpRequestType;
import com.quatevex.yishopcustomer.constants.RequestKey;
import com.yanzhenjie.nohttp.RequestMethod;
import com.zhongcizx.www.R;

import app.resources.base.EventMessage;
import app.resources.base.HttpRequest;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 评价一件商品：星级（1-5）、评价内容、晒单图片、匿名，发表后不可再改。
 */
public class ReviewFragment extends YSCBaseFragment {
    /**
     * Labels indexed by score minus one, so the score must be between 1 and 5; setScore clamps it
     * into that range before indexing.
     */
    private static final String[] SCORE_DESC = {"非常差", "差", "一般", "好", "非常好"};
    /**
     * Used only to build the counter text, for example 12/500.
     */
    private static final int MAX_LENGTH = 500;

    @BindView(R.id.fragment_evaluate_share_order_edit_editText)
    EditText mEvaluateShareOrderEditText;
    @BindView(R.id.fragement_edit_count_textView)
    TextView mEditCountTextView;
    @BindView(R.id.evaluate_share_order_ratingBar)
    RatingBar mEvaluateShareOrderRatingBar;
    @BindView(R.id.image_checkbox)
    ImageView mAnonymousEvaluateImageView;
    @BindView(R.id.fragment_evaluate_share_order_goods_img_imageView)
    ImageView mGoodsImgImageView;
    @BindView(R.id.fragment_score_textView)
    TextView mScoreTextView;
    @BindView(R.id.fragment_review_anonymous_relativeLayout)
    LinearLayout mAnonymousRelativeLayout;
    @BindView(R.id.fragment_review_publish_review_textView)
    TextView mPublishReviewTextView;
    @BindView(R.id.frgment_review_anonymous_evaluate_textView)
    TextView mAnonymousTextView;
    @BindView(R.id.fragment_review_line_View)
    View mLineView;
    @BindView(R.id.picture_display_view)
    PictureDisplayView pictureDisplayView;
    @BindView(R.id.linearlayoutAnonymous)
    View linearlayoutAnonymous;

    private String orderId;
    private Model.GoodsBean goods;

    public static ReviewFragment newInstance(String orderId, String goodsJson) {
        ReviewFragment fragment = new ReviewFragment();
        Bundle arguments = new Bundle();
        arguments.putString(RequestKey.KEY_ORDER_ID.getValue(), orderId);
        arguments.putString(RequestKey.KEY_DATA.getValue(), goodsJson);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutResId = R.layout.fragment_review;
        orderId = getArguments().getString(RequestKey.KEY_ORDER_ID.getValue());
        // The item is parsed once from the JSON argument; record_id, goods_id and goods_image are
        // read from it later.
        goods = JSON.parseObject(getArguments().getString(RequestKey.KEY_DATA.getValue()), Model.GoodsBean.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ViewUtils.loadImage(getContext(), ViewUtils.getImageUrl(goods.goods_image), mGoodsImgImageView);
        // The bar starts with five stars, all selected, showing the highest label.
        mEvaluateShareOrderRatingBar.setStarCount(5);
        setScore(5);
        // Touching the bar picks the star under the finger.
        mEvaluateShareOrderRatingBar.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                // The score is the touch x position scaled to five slots and rounded up. Example:
                // width 500 and x 230 give 230 * 5 / 500 = 2.3, which becomes 3. An x of 0 gives
                // 0, clamped to 1, and a drag past the right edge clamps to 5. Math.max(1, width)
                // avoids dividing by zero before layout.
                setScore((int) Math.ceil(event.getX() * 5 / Math.max(1, v.getWidth())));
            }
            // Returning true consumes every touch event, so the bar's own touch handling never
            // runs.
            return true;
        });
        mEvaluateShareOrderEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is only written after the first edit and shows the current length,
                // not the remaining room.
                mEditCountTextView.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        // The checkbox image uses the parent's drawableManager selector, so its selected state
        // both looks checked and serves as the anonymous flag.
        mAnonymousEvaluateImageView.setImageDrawable(drawableManager.createCheckSelector());
        mAnonymousRelativeLayout.setOnClickListener(this);
        mPublishReviewTextView.setOnClickListener(this);
        pictureDisplayView.setHorizontalLayout();
        pictureDisplayView.setFragment(this);
        pictureDisplayView.setMaxCount(5);
        // Starts with an empty image list, and at most five pictures can be added.
        pictureDisplayView.setImages(new ArrayList<>());
        return view;
    }

    private void setScore(int score) {
        score = Math.max(1, Math.min(5, score));
        mEvaluateShareOrderRatingBar.setStar(score);
        mScoreTextView.setText(SCORE_DESC[score - 1]);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_review_anonymous_relativeLayout:
                // Toggling the selected state is all the anonymous option does; publish reads it
                // back.
                mAnonymousEvaluateImageView.setSelected(!mAnonymousEvaluateImageView.isSelected());
                break;
            case R.id.fragment_review_publish_review_textView:
                publish();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void publish() {
        String comment = mEvaluateShareOrderEditText.getText().toString().trim();
        // A whitespace-only comment is trimmed to empty and rejected with a toast, and the trimmed
        // text is what gets sent.
        if (comment.isEmpty()) {
            showToast("请填写评价内容");
            return;
        }
        // showLoading is set on the request before it is queued.
        HttpRequest request = new HttpRequest(ApiUrls.API_EVALUATE_SHARE_ORDER, HttpRequestType.HTTP_PUBLISH_SHARE_ORDER.getCode(), RequestMethod.POST);
        request.add("order_id", orderId);
        request.add("record_id", goods.record_id);
        request.add("goods_id", goods.goods_id);
        // The score is read back from the bar and truncated to an int, so the value sent is
        // whatever setScore last set.
        request.add("desc_mark", (int) mEvaluateShareOrderRatingBar.getStarMark());
        request.add("comment", comment);
        // The anonymous flag is sent as 1 when the checkbox is selected and 0 otherwise.
        request.add("is_anonymous", mAnonymousEvaluateImageView.isSelected() ? 1 : 0);
        // The images go as the single string that PictureDisplayView builds from its list.
        request.add("images", pictureDisplayView.getImageListString());
        request.showLoading = true;
        addRequest(request);
    }

    @Override
    protected void handleResponseSucceed(int what, String response) {
        if (HttpRequestType.fromCode(what) != HttpRequestType.HTTP_PUBLISH_SHARE_ORDER) {
            super.handleResponseSucceed(what, response);
            return;
        }
        ResponseParser.parse(response, CommonModel.class, new ResponseParser.ResponseCallback<CommonModel>() {
            @Override
            public void onSuccess(CommonModel model) {
                showToast(model.message);
                // A published review can't be changed.
                mPublishReviewTextView.setEnabled(false);
                mPublishReviewTextView.setText("已评价");
                mEvaluateShareOrderEditText.setEnabled(false);
                linearlayoutAnonymous.setEnabled(false);
                mAnonymousRelativeLayout.setEnabled(false);
                // The touch listener is replaced with one that consumes every event without
                // scoring, which freezes the rating.
                mEvaluateShareOrderRatingBar.setOnTouchListener((v, event) -> true);
                // Posts the refresh event so any order list listening on EventBus can reload after
                // the review.
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_ORDER_LIST.getValue()));
            }
        }, true);
    }
}
