/*
 * Shows a grid of image URLs, with a trailing "add_image_item" sentinel cell that opens the image
 * picker. Picked items are compressed and uploaded one at a time. onImageSelected resets
 * currentIndex, uploadNext uploads the current item, and finishOrUploadNext either advances or,
 * after the last item, closes the progress dialog and reports the URLs through UploadListener.
 * Each successful upload is placed before the sentinel, and deleting a cell restores the sentinel.
 * setFragment has to be called before the add cell is tapped, because the picker and the progress
 * dialog are created there.
 */
package com.quatevex.yishopcustomer.View.PictureDisplay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatevex.common.View.CustomProgressDialog;
import com.quatevex.yishopcustomer.Util.ImagePickerDialog;
import com.quatevex.yishopcustomer.Util.ImageUploadUtils;
import com.quatevex.yishopcustomer.Util.ImageUtils;
import com.quatevex.yishopcustomer.Util.ViewUtils;
import com.quatevex.yishopcustomer.constants.ShowMode;
import com.zhongcizx.www.R;

import java.util.ArrayList;
import java.util.List;

public class PictureDisplayView extends RelativeLayout {
    /*当前显示模式*/
    private ShowMode displayMode;
    /*最大图片显示数量*/
    private int maxCount;
    /*RecyclerView*/
    private RecyclerView recyclerView;
    /*UploadImageAdapter 适配器*/
    private UploadImageAdapter adapter;
    /**
     * Created in initPicker through setFragment, and null until then.
     */
    private ImagePickerDialog imagePicker;
    private Fragment fragment;
    /**
     * Items from the latest picker selection, walked in order by the upload chain.
     */
    private ArrayList<com.ypx.imagepicker.bean.ImageItem> mediaItems;
    /**
     * Index into mediaItems of the item being uploaded, reset to 0 for each new selection.
     */
    private int currentIndex = 0;
    private CustomProgressDialog progressDialog;
    /**
     * The last list reported or set. getImageListString reads this cached list, not the adapter.
     */
    private ArrayList<String> imageList;
    private UploadListener uploadListener;

    public interface UploadListener {
        void onUploadFinished(ArrayList<String> images);
    }

    public PictureDisplayView(Context context) {
        this(context, null);
    }

    public PictureDisplayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read first because initRecyclerView uses maxCount for the grid span and
        // copies displayMode and maxCount into the adapter.
        parseAttributes(context, attrs);
        initRecyclerView();

    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.quatevex.yishopcustomer.R.styleable.picture_display_style);
        // The maximum count defaults to 3 and the mode code to 0.
        maxCount = typedArray.getInteger(com.quatevex.yishopcustomer.R.styleable.picture_display_style_pdMaxCount, 3);
        int mode = typedArray.getInteger(com.quatevex.yishopcustomer.R.styleable.picture_display_style_pdMode, 0);
        displayMode = ShowMode.fromCode(mode);
        typedArray.recycle();
    }

    private void initPicker() {
        progressDialog = new CustomProgressDialog(getContext());
        // The user cannot dismiss the dialog, so it stays up until finishOrUploadNext closes it
        // after the last item.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        imagePicker = new ImagePickerDialog(getContext(), fragment, new ImagePickerDialog.OnImageSelectedListener() {
            @Override
            public void onImageSelected(ArrayList<com.ypx.imagepicker.bean.ImageItem> list) {

                PictureDisplayView.this.mediaItems = list;
                PictureDisplayView.this.currentIndex = 0;
                PictureDisplayView.this.progressDialog.show();
                uploadNext();
            }
        });
    }

    private void initRecyclerView() {
        recyclerView = new RecyclerView(getContext());
        recyclerView.setPadding(5, 5, 5, 5);
        addView(recyclerView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // The span equals maxCount, so with the default of 3, three cells fill a row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), maxCount));
        adapter = new UploadImageAdapter();
        adapter.displayMode = displayMode;
        adapter.maxCount = maxCount;
        // Only taps on a cell's delete button reach the child-click listener below.
        adapter.addChildClickViewIds(R.id.view_delete_action);
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            // Removes the tapped cell, then appends the sentinel when the list is empty or ends in
            // an image. For example, with maxCount 3 and cells [a, b, c], deleting b leaves [a, c]
            // and then gives [a, c, add]. The new list is cached and reported the same way a
            // finished upload is.
            adapter.getData().remove(position);
            if (adapter.getData().isEmpty() || !("add_image_item".equals(adapter.getItem(adapter.getData().size() - 1)))) {
                adapter.getData().add("add_image_item");
            }
            adapter.notifyDataSetChanged();
            ArrayList<String> imageList = getImageList();
            PictureDisplayView.this.imageList = imageList;
            if (uploadListener != null) {
                uploadListener.onUploadFinished(imageList);
            }
        });

        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // Rapid repeat taps are ignored.
            if (ViewUtils.isFastClick()) {
                return;
            }

            // The picker is limited to the free slots, so maxCount 3 with one image allows 2 more.
            // Any other cell opens a preview at its position, which matches its index in
            // getImageList because the sentinel is always the last cell.
            if ("add_image_item".equals(adapter.getItem(position))) {
                imagePicker.showDialog(maxCount - getImageList().size());
            } else {
                ImageUtils.startImagePreviewList(getContext(), getImageList(), position);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void uploadNext() {

        // Uploads the Uri of the current item. The callbacks continue the chain, so items go up
        // strictly one after another.
        ImageUploadUtils.compressAndUploadImage(getContext(), mediaItems.get(currentIndex).getUri(), new ImageUploadUtils.UploadCallback() {
            @Override
            public void onFailure(String imagePath) {
                // A failed item adds nothing to the grid but does not stop the batch.
                finishOrUploadNext();
            }

            @Override
            public void onSuccess(String imagePath) {
                // A size equal to maxCount means maxCount-1 images plus the sentinel, so this
                // upload fills the last slot: the sentinel is dropped and the image appended, and
                // [a, b, add] with maxCount 3 becomes [a, b, c]. Otherwise the image goes just
                // before the trailing sentinel, so [a, add] becomes [a, c, add].
                if (adapter.getData().size() == maxCount) {
                    adapter.getData().remove("add_image_item");
                    adapter.getData().add(imagePath);
                } else {
                    adapter.getData().add(adapter.getData().size() - 1, imagePath);
                }
                adapter.notifyDataSetChanged();
                finishOrUploadNext();
            }
        });
    }

    private void finishOrUploadNext() {
        // After the last selected item, uploaded or not, the batch is reported; otherwise the chain
        // moves on to the next item.
        if (currentIndex == mediaItems.size() - 1) {
            progressDialog.dismiss();
            imageList = getImageList();
            if (uploadListener != null) {
                uploadListener.onUploadFinished(imageList);
            }
        } else {
            currentIndex++;
            uploadNext();
        }
    }

    public ArrayList<String> getImageList() {
        // Builds a new list of the adapter's cells in order, without the sentinel, so changing the
        // result does not touch the adapter.
        ArrayList<String> list = new ArrayList<>();
        List<String> data = adapter.getData();
        for (String item : data) {
            if (!("add_image_item".equals(item))) {
                list.add(item);
            }
        }
        return list;
    }

    public String getImageListString() {
        // Joins the cached imageList, which is refreshed by setImages, by deletions and at the end
        // of a batch, not after each single upload.
        return ImageUtils.joinNonEmpty(imageList);
    }

    public void setHorizontalLayout() {
        // Switches to one horizontal row with cells a fifth of the screen wide, for example 216 px
        // on a 1080 px screen. The width applies only to view holders created from then on.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        setItemWidth(ViewUtils.getScreenWidth(getContext()) / 5);
    }

    public void setFragment(Fragment fragment) {
        // Only the first non-null fragment is kept. Later calls neither replace it nor rebuild the
        // picker.
        if (this.fragment != null) {
            return;
        }
        this.fragment = fragment;
        initPicker();
    }

    public void setImages(ArrayList<String> images) {
        imageList = images;
        adapter.setList(images);

        // Only in ADD mode with room left is the sentinel appended, and only when the last cell is
        // not one already. A list that already holds maxCount images gets no add cell.
        if (displayMode == ShowMode.ADD && (adapter.getData().size() < maxCount)) {
            if (adapter.getData().size() == 0) {
                adapter.addData("add_image_item");
            } else if (!"add_image_item".equals(adapter.getItem(adapter.getData().size() - 1))) {
                adapter.addData("add_image_item");
            }
        }
    }

    public void setItemWidth(int width) {
        adapter.itemWidth = width;
    }

    public void setMaxCount(int maxCount) {
        if (this.maxCount == maxCount) {
            return;
        } else {
            this.maxCount = maxCount;
        }
        // The grid is rebuilt with the new span only when a grid is in use, so a layout from
        // setHorizontalLayout is kept. Existing cells and the sentinel are left as they are.
        if (recyclerView.getLayoutManager() != null && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), maxCount));
        }
        if (adapter != null) {
            adapter.maxCount = this.maxCount;
        }
    }

    public void setUploadListener(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }
}
