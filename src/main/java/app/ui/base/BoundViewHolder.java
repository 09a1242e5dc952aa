/*
 * Stores a view and binds the subclass's annotated fields to it through ButterKnife, at
 * construction and on each later bindView call.
 */
package app.ui.base;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Базовый класс холдера, привязывающего View через ButterKnife.
 */
public abstract class BoundViewHolder {

    public View view;

    public BoundViewHolder(View view) {
        bindView(view);
    }

    public void bindView(View view) {
        this.view = view;
        ButterKnife.bind(this, view);
    }

}
