// Stand-in for AndroidX Fragment, built on the framework Fragment so a <fragment class="..."> tag works.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Carries the readable lifecycle names and the obfuscated twins the app overrides: r0 =
 * onCreateView, h0 = onActivityCreated, D0 = onPause, I0 = onResume; m() = getActivity(),
 * t() = getContext(), U() = requireView(). The framework calls the readable name, which hands on
 * to the twin; the twin's base body does the framework's work, so an override of either name runs
 * and super calls end in the framework without looping. getContext() is the host activity, also
 * below API 23 where the framework Fragment lacks it.
 */
public class Fragment extends android.app.Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return r0(inflater, container, savedInstanceState);
    }

    public View r0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        h0(savedInstanceState);
    }

    public void h0(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onPause() {
        D0();
    }

    public void D0() {
        super.onPause();
    }

    @Override
    public void onResume() {
        I0();
    }

    public void I0() {
        super.onResume();
    }

    public final Activity m() {
        return getActivity();
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    public final Context t() {
        return getContext();
    }

    public final View U() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView");
        }
        return view;
    }
}
