/*
 * Contract for a view that switches between a loading indicator and a state panel, where show,
 * hide and dismiss act on the whole container.
 */
package com.android.ext.app.biz.theme.widget.state;

import android.view.View;

public interface IStateViewController {

    public void show();

    public void hide();

    public void dismiss();

    public void showLoadingView();

    public void showLoadingViewOnly();

    public void hideLoadingView();

    public void showStateView();

    public void hideStateView();

    void setBtnStateView(int resId, String textContent, String btnStr, View.OnClickListener listener);
}
