// Stand-in for material-dialogs' MaterialDialog (obfuscated name ct), its Builder (ct.e) and callbacks; built on the framework AlertDialog.
package okhttp3.internal;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Unlike material-dialogs' MaterialDialog, which throws when a custom view is combined with
 * content or items, this stub puts every requested part (progress, input, list, custom view,
 * checkbox) into one vertical layout under the message.
 */
public class ct extends AlertDialog {

    private final e b;
    private ListView list;
    private EditText input;
    private ProgressBar progress;
    private TextView progressText;

    private ct(final e b) {
        super(b.context);
        this.b = b;
        Context context = b.context;
        if (b.title != null) {
            setTitle(b.title);
        }
        if (b.content != null) {
            setMessage(b.content);
        }
        setCancelable(b.cancelable);
        setOnCancelListener(b.cancelListener);
        setOnDismissListener(b.dismissListener);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad / 2, pad, 0);
        if (b.showProgress) {
            boolean horizontal = b.horizontalProgress || !b.indeterminate;
            progress = new ProgressBar(context, null, horizontal ? android.R.attr.progressBarStyleHorizontal : android.R.attr.progressBarStyle);
            progress.setIndeterminate(b.indeterminate);
            progress.setMax(b.progressMax);
            layout.addView(progress);
            if (b.showMinMax) {
                progressText = new TextView(context);
                layout.addView(progressText);
                E(0);
            }
        }
        if (b.inputCallback != null) {
            input = new EditText(context);
            input.setHint(b.inputHint);
            input.setText(b.inputPrefill);
            if (b.inputType != -1) {
                input.setInputType(b.inputType);
            }
            layout.addView(input);
        }
        if (b.items != null) {
            layout.addView(list(context));
        }
        if (b.customView != null) {
            View view = b.customView;
            if (b.wrapInScroll) {
                ScrollView scroll = new ScrollView(context);
                scroll.addView(view);
                view = scroll;
            }
            layout.addView(view);
        }
        if (b.checkBoxText != null) {
            CheckBox box = new CheckBox(context);
            box.setText(b.checkBoxText);
            box.setChecked(b.checkBoxChecked);
            box.setOnCheckedChangeListener(b.checkBoxListener);
            layout.addView(box);
        }
        if (layout.getChildCount() > 0) {
            setView(layout);
        }

        CharSequence positive = b.positiveText;
        if (positive == null && b.inputCallback != null) {
            positive = context.getText(android.R.string.ok);
        }
        button(BUTTON_POSITIVE, positive, kd.POSITIVE);
        button(BUTTON_NEUTRAL, b.neutralText, kd.NEUTRAL);
        button(BUTTON_NEGATIVE, b.negativeText, kd.NEGATIVE);
    }

    private ListView list(Context context) {
        list = new ListView(context);
        int layout = android.R.layout.simple_list_item_1;
        if (b.singleChoiceCallback != null) {
            list.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            layout = android.R.layout.simple_list_item_single_choice;
        } else if (b.multiChoiceCallback != null) {
            list.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
            layout = android.R.layout.simple_list_item_multiple_choice;
        }
        list.setAdapter(new ArrayAdapter<>(context, layout, b.items));
        if (b.singleChoiceCallback != null && b.selectedIndex >= 0) {
            list.setItemChecked(b.selectedIndex, true);
        }
        if (b.multiChoiceCallback != null && b.selectedIndices != null) {
            for (Integer i : b.selectedIndices) {
                list.setItemChecked(i, true);
            }
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (b.listCallback != null) {
                    b.listCallback.a(ct.this, view, position, b.items.get(position));
                    dismiss();
                } else if (b.singleChoiceCallback != null && b.positiveText == null) {
                    b.singleChoiceCallback.a(ct.this, view, position, b.items.get(position));
                    dismiss();
                } else if (b.multiChoiceCallback != null && b.alwaysCallMultiChoice) {
                    sendMultiChoice();
                }
            }
        });
        return list;
    }

    private void sendMultiChoice() {
        List<Integer> which = new ArrayList<>();
        List<CharSequence> texts = new ArrayList<>();
        for (int i = 0; i < b.items.size(); i++) {
            if (list.isItemChecked(i)) {
                which.add(i);
                texts.add(b.items.get(i));
            }
        }
        b.multiChoiceCallback.a(this, which.toArray(new Integer[0]), texts.toArray(new CharSequence[0]));
    }

    private void button(int whichButton, CharSequence text, final kd action) {
        if (text == null) {
            return;
        }
        setButton(whichButton, text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Neutral clicks reach only onAny here; material-dialogs also has an onNeutral
                // callback, which this stub lacks.
                if (action == kd.POSITIVE) {
                    // With allowEmpty false, an empty input only skips the callback and the dialog
                    // still closes, whereas material-dialogs disables the positive button while
                    // the input is empty.
                    if (input != null && (b.inputAllowEmpty || input.length() > 0)) {
                        b.inputCallback.a(ct.this, input.getText());
                    }
                    int checked = list == null ? -1 : list.getCheckedItemPosition();
                    if (b.singleChoiceCallback != null && checked >= 0) {
                        b.singleChoiceCallback.a(ct.this, null, checked, b.items.get(checked));
                    }
                    if (b.multiChoiceCallback != null) {
                        sendMultiChoice();
                    }
                    if (b.onPositive != null) {
                        b.onPositive.a(ct.this, action);
                    }
                } else if (action == kd.NEGATIVE && b.onNegative != null) {
                    b.onNegative.a(ct.this, action);
                }
                if (b.onAny != null) {
                    b.onAny.a(ct.this, action);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        View negative = getButton(BUTTON_NEGATIVE);
        if (b.negativeColor != 0 && negative != null) {
            ((TextView) negative).setTextColor(getContext().getResources().getColor(b.negativeColor));
        }
    }

    /** setProgress(progress) */
    public void E(int value) {
        if (progress != null) {
            progress.setProgress(value);
        }
        if (progressText != null) {
            // Shows only value/max; material-dialogs also shows a percentage label for determinate
            // progress.
            progressText.setText(value + "/" + b.progressMax);
        }
    }

    /** MaterialDialog.Builder. */
    public static class e {

        final Context context;
        CharSequence title;
        CharSequence content;
        List<CharSequence> items;
        CharSequence positiveText;
        CharSequence negativeText;
        CharSequence neutralText;
        int negativeColor;
        n onPositive;
        n onNegative;
        n onAny;
        i listCallback;
        k singleChoiceCallback;
        int selectedIndex = -1;
        j multiChoiceCallback;
        Integer[] selectedIndices;
        boolean alwaysCallMultiChoice;
        h inputCallback;
        CharSequence inputHint;
        CharSequence inputPrefill;
        boolean inputAllowEmpty;
        int inputType = -1;
        boolean showProgress;
        boolean indeterminate;
        int progressMax;
        boolean showMinMax;
        boolean horizontalProgress;
        View customView;
        boolean wrapInScroll;
        CharSequence checkBoxText;
        boolean checkBoxChecked;
        CompoundButton.OnCheckedChangeListener checkBoxListener;
        boolean cancelable = true;
        DialogInterface.OnCancelListener cancelListener;
        DialogInterface.OnDismissListener dismissListener;

        public e(Context context) {
            this.context = context;
        }

        /** title(res) */
        public e M(int titleRes) {
            return N(context.getText(titleRes));
        }

        /** title(text) */
        public e N(CharSequence title) {
            this.title = title;
            return this;
        }

        /** content(res) */
        public e i(int contentRes) {
            return k(context.getText(contentRes));
        }

        /** content(text) */
        public e k(CharSequence content) {
            this.content = content;
            return this;
        }

        /** items(arrayRes) */
        public e q(int itemsRes) {
            return s(context.getResources().getTextArray(itemsRes));
        }

        /** items(collection) */
        public e r(Collection<?> collection) {
            List<CharSequence> texts = new ArrayList<>();
            for (Object item : collection) {
                texts.add(item.toString());
            }
            items = texts;
            return this;
        }

        /** items(array) */
        public e s(CharSequence... array) {
            items = new ArrayList<>(java.util.Arrays.asList(array));
            return this;
        }

        /** itemsCallback(callback) */
        public e t(i callback) {
            listCallback = callback;
            return this;
        }

        /** itemsCallbackSingleChoice(selectedIndex, callback) */
        public e v(int selectedIndex, k callback) {
            this.selectedIndex = selectedIndex;
            singleChoiceCallback = callback;
            return this;
        }

        /** itemsCallbackMultiChoice(selectedIndices, callback) */
        public e u(Integer[] selectedIndices, j callback) {
            this.selectedIndices = selectedIndices;
            multiChoiceCallback = callback;
            return this;
        }

        /** alwaysCallMultiChoiceCallback() */
        public e a() {
            alwaysCallMultiChoice = true;
            return this;
        }

        /** positiveText(res) */
        public e G(int textRes) {
            positiveText = context.getText(textRes);
            return this;
        }

        /** negativeText(res) */
        public e z(int textRes) {
            return A(context.getText(textRes));
        }

        /** negativeText(text) */
        public e A(CharSequence text) {
            negativeText = text;
            return this;
        }

        /** neutralText(res) */
        public e B(int textRes) {
            neutralText = context.getText(textRes);
            return this;
        }

        /** negativeColorRes(res) */
        public e y(int colorRes) {
            negativeColor = colorRes;
            return this;
        }

        /** onPositive(callback) */
        public e F(n callback) {
            onPositive = callback;
            return this;
        }

        /** onNegative(callback) */
        public e E(n callback) {
            onNegative = callback;
            return this;
        }

        /** onAny(callback) */
        public e D(n callback) {
            onAny = callback;
            return this;
        }

        /** input(hint, prefill, allowEmpty, callback) */
        public e o(CharSequence hint, CharSequence prefill, boolean allowEmpty, h callback) {
            inputHint = hint;
            inputPrefill = prefill;
            inputAllowEmpty = allowEmpty;
            inputCallback = callback;
            return this;
        }

        /** inputType(type) */
        public e p(int type) {
            inputType = type;
            return this;
        }

        /** progress(indeterminate, max) */
        public e I(boolean indeterminate, int max) {
            showProgress = true;
            this.indeterminate = indeterminate;
            progressMax = max;
            return this;
        }

        /** progress(indeterminate, max, showMinMax) */
        public e J(boolean indeterminate, int max, boolean showMinMax) {
            this.showMinMax = showMinMax;
            return I(indeterminate, max);
        }

        /** progressIndeterminateStyle(horizontal) */
        public e K(boolean horizontal) {
            horizontalProgress = horizontal;
            return this;
        }

        /** customView(view, wrapInScrollView) */
        public e l(View view, boolean wrapInScrollView) {
            customView = view;
            wrapInScroll = wrapInScrollView;
            return this;
        }

        /** checkBoxPrompt(text, checked, listener) */
        public e f(CharSequence text, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
            checkBoxText = text;
            checkBoxChecked = checked;
            checkBoxListener = listener;
            return this;
        }

        /** cancelable(cancelable) */
        public e e(boolean cancelable) {
            // Only cancelability is set; in material-dialogs this call also sets whether a touch
            // outside the dialog cancels it.
            this.cancelable = cancelable;
            return this;
        }

        /** cancelListener(listener) */
        public e d(DialogInterface.OnCancelListener listener) {
            cancelListener = listener;
            return this;
        }

        /** dismissListener(listener) */
        public e m(DialogInterface.OnDismissListener listener) {
            dismissListener = listener;
            return this;
        }

        /** build() */
        public ct c() {
            return new ct(this);
        }

        /** show() */
        public ct L() {
            ct dialog = c();
            dialog.show();
            return dialog;
        }
    }

    /** SingleButtonCallback. */
    public interface n {
        void a(ct dialog, kd which);
    }

    /** ListCallback. */
    public interface i {
        void a(ct dialog, View itemView, int position, CharSequence text);
    }

    /** ListCallbackSingleChoice. */
    public interface k {
        /**
         * This stub ignores the boolean that this callback and j return, whereas material-dialogs
         * uses it to accept or refuse the selection.
         */
        boolean a(ct dialog, View itemView, int which, CharSequence text);
    }

    /** ListCallbackMultiChoice. */
    public interface j {
        boolean a(ct dialog, Integer[] which, CharSequence[] text);
    }

    /** InputCallback. */
    public interface h {
        void a(ct dialog, CharSequence input);
    }
}
