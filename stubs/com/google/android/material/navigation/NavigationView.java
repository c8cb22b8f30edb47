// Stand-in for Material's NavigationView: a list of the items of a real Menu, inflated from app:menu.
package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu comes from the layout attribute app:menu="@menu/...". Rows show the visible items
 * (a sub-menu as a header over its items), disabled items greyed and the checked item activated;
 * they are rebuilt from the menu whenever the view is shown and after each click.
 */
public class NavigationView extends ListView {

    private final Menu menu;
    private final List<MenuItem> rows = new ArrayList<>();
    private OnNavigationItemSelectedListener listener;
    private Drawable itemBackground;

    /**
     * Only this two-argument constructor exists here, while Material's NavigationView also has a
     * Context-only one and one taking a default style attribute.
     */
    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menu = new PopupMenu(context, this).getMenu();
        // Only app:menu is read; attributes such as app:headerLayout, app:itemIconTint and
        // app:itemTextColor are ignored here, unlike Material, which applies them.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                new MenuInflater(context).inflate(attrs.getAttributeResourceValue(i, 0), menu);
            }
        }
        if (getBackground() == null) {
            TypedValue color = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.colorBackground, color, true);
            setBackgroundColor(color.data);
        }
        // Material's NavigationView is a FrameLayout whose menu sits in a RecyclerView; here the
        // view is itself a ListView fed by this adapter.
        setAdapter(new RowAdapter());
        setOnItemClickListener((parent, view, position, id) -> {
            MenuItem item = rows.get(position);
            if (listener != null && listener.onNavigationItemSelected(item) && item.isCheckable()) {
                item.setChecked(true);
            }
            refresh();
        });
        refresh();
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setItemBackground(Drawable background) {
        itemBackground = background;
        refresh();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE && menu != null) {
            refresh();
        }
    }

    private void refresh() {
        rows.clear();
        addRows(menu);
        ((BaseAdapter) getAdapter()).notifyDataSetChanged();
    }

    private void addRows(Menu from) {
        for (int i = 0; i < from.size(); i++) {
            MenuItem item = from.getItem(i);
            if (item.isVisible()) {
                rows.add(item);
                if (item.hasSubMenu()) {
                    addRows(item.getSubMenu());
                }
            }
        }
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private class RowAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public MenuItem getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return rows.get(position).getItemId();
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return !rows.get(position).hasSubMenu() && rows.get(position).isEnabled();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuItem item = rows.get(position);
            TextView row = new TextView(getContext());
            float dp = getResources().getDisplayMetrics().density;
            row.setMinHeight((int) (48 * dp));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding((int) (16 * dp), 0, (int) (16 * dp), 0);
            row.setCompoundDrawablePadding((int) (32 * dp));
            row.setText(item.getTitle());
            if (item.hasSubMenu()) {
                row.setTypeface(Typeface.DEFAULT_BOLD);
                return row;
            }
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setEnabled(item.isEnabled());
            row.setAlpha(item.isEnabled() ? 1f : 0.4f);
            if (itemBackground != null) {
                row.setBackground(itemBackground.getConstantState().newDrawable(getResources()));
            } else {
                TypedArray a = getContext().obtainStyledAttributes(new int[] {android.R.attr.activatedBackgroundIndicator});
                row.setBackground(a.getDrawable(0));
                a.recycle();
            }
            row.setActivated(item.isChecked());
            return row;
        }
    }
}
