/*
 * Base for fragments that inflate a layout chosen by the subclass, bind its views with ButterKnife
 * and then give the subclass a hook once the views exist.
 */
package cz.mitalor.mpizza.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

abstract public class BaseFragment extends Fragment {
    protected View rootView = null;

    public BaseFragment() {
    }

    public abstract int getTitleId();

    public abstract String getTitle();

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        // Runs after binding, so overrides can already use the bound view fields.
        onViewReady();
        return rootView;
    }

    public void onViewReady() {
    }

}
